/*
 * Stores the exclude-Android-packages toggle's current value in SharedPreferences under the key
 * is_wireguard_exclude_android_packages.
 */
package com.nordatra.ui.screen.settings.content

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.core.content.edit

private suspend fun saveExcludeAndroidPackagesPreference(sharedPreferences: SharedPreferences, excludeAndroidPackagesState: MutableState<Boolean>) {
    // edit applies by default, so memory updates at once and the disk write is asynchronous. The
    // state is read when this runs.
    sharedPreferences.edit { putBoolean("is_wireguard_exclude_android_packages", excludeAndroidPackagesState.value) }
}
