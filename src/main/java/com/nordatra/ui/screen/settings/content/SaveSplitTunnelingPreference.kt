/*
 * Stores the split tunneling toggle's current value in SharedPreferences under the key
 * is_split_tunneling.
 */
package com.nordatra.ui.screen.settings.content

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.core.content.edit

private suspend fun saveSplitTunnelingPreference(sharedPreferences: SharedPreferences, splitTunnelingState: MutableState<Boolean>) {
    // With edit's default apply, the disk write is asynchronous. The state value is read at call
    // time, not later.
    sharedPreferences.edit { putBoolean("is_split_tunneling", splitTunnelingState.value) }
}
