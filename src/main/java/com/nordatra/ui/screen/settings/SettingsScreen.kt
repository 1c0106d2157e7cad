/*
 * Shows the settings screen by handing the view model and navigation callbacks to
 * SettingsContentCompact, and sends the system back press to the same goBack callback.
 */
package com.nordatra.ui.screen.settings

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.settings.content.SettingsContentCompact
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    goToDnsServers: () -> Unit,
    goToIpAddresses: () -> Unit,
    goToApplications: () -> Unit,
    goBack: () -> Unit
) {
    SettingsContentCompact(
        viewModel = viewModel,
        goToDnsServers = goToDnsServers,
        goToIpAddresses = goToIpAddresses,
        goToApplications = goToApplications,
        goBack = goBack
    )

    // Intercepts the system back press so it calls goBack instead of the default back handling.
    BackHandler {
        goBack()
    }
}
