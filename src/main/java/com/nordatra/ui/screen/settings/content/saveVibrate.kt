/*
 * Stores the vibrate flag under "is_vibrate"; apply() writes asynchronously without blocking the
 * caller.
 */
package com.nordatra.ui.screen.settings.content

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

fun saveVibrate(
    sharedPreferences: SharedPreferences,
    vibrate: MutableState<Boolean>,
) {
    sharedPreferences
        .edit()
        .putBoolean("is_vibrate", vibrate.value)
        .apply()
}
