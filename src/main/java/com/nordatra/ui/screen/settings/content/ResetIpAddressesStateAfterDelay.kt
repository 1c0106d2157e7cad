/*
 * Suspends for five seconds, then calls resetIpAddressesState and returns the Job that call
 * produces.
 */
package com.nordatra.ui.screen.settings.content

import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun SettingsViewModel.retryIpAddresses(): Job {
    // Cancelling the caller during this wait skips the reset entirely.
    delay(5.seconds)
    return resetIpAddressesState()
}
