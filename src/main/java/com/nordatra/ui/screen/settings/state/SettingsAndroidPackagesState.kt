/*
 * Four states for loading Android packages: undefined, processing, success with the loaded list,
 * or failure.
 */
package com.nordatra.ui.screen.settings.state

import com.nordatra.domain.model.androidpackage.AndroidPackage

sealed class SettingsAndroidPackagesState {
    object Undefined : SettingsAndroidPackagesState()
    object Processing : SettingsAndroidPackagesState()
    data class Success(val data: List<AndroidPackage>) : SettingsAndroidPackagesState()
    /**
     * The failure cause is never null here.
     */
    data class Failure(val data: Throwable) : SettingsAndroidPackagesState()
}
