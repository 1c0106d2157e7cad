/*
 * Suspends for five seconds, then calls resetDnsServersState and returns the Job that call
 * produces.
 */
package com.nordatra.ui.screen.settings.content

import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun SettingsViewModel.retryDnsServers(): Job {
    // Cancelling the caller during this wait skips the reset entirely.
    delay(5.seconds)
    return resetDnsServersState()
}
