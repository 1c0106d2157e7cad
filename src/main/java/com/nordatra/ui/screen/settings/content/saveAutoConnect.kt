/*
 * Stores the auto-connect flag under "is_auto_connect"; apply() writes asynchronously and returns
 * at once.
 */
package com.nordatra.ui.screen.settings.content

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

fun saveAutoConnect(
    sharedPreferences: SharedPreferences,
    autoConnect: MutableState<Boolean>,
) {
    sharedPreferences
        .edit()
        .putBoolean("is_auto_connect", autoConnect.value)
        .apply()
}
