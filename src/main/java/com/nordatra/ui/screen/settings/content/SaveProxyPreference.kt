/*
 * Stores the proxy toggle's current value in SharedPreferences under the key is_proxy.
 */
package com.nordatra.ui.screen.settings.content

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.core.content.edit

private suspend fun saveProxyPreference(sharedPreferences: SharedPreferences, proxyState: MutableState<Boolean>) {
    // With edit's default apply, the disk write is asynchronous. The state value is read at call
    // time.
    sharedPreferences.edit { putBoolean("is_proxy", proxyState.value) }
}
