/*
 * Waits five seconds, then calls resetAndroidPackagesState on the view model and returns the Job
 * it produces.
 */
package com.nordatra.ui.screen.settings.content

import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun SettingsViewModel.retryAndroidPackages(): Job {
    // If the calling coroutine is cancelled during this wait, the reset never runs.
    delay(5.seconds)
    return resetAndroidPackagesState()
}
