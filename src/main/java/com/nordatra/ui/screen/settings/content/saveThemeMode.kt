/*
 * Saves the chosen mode's present string under "theme", then emits the mode through themeMode. The
 * call suspends until that emit completes.
 */
package com.nordatra.ui.screen.settings.content

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.theme.themeMode

suspend fun saveThemeMode(
    sharedPreferences: SharedPreferences,
    currentThemeMode: MutableState<ThemeMode>,
) {
    sharedPreferences
        .edit()
        .putString("theme", currentThemeMode.value.present)
        .apply()
    themeMode.emit(currentThemeMode.value)
}
