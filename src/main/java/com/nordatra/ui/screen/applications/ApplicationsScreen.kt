/*
 * Shows the compact apps content and sends the system back gesture to the same goBack callback
 * that the content receives, so both exits behave alike.
 */
package com.nordatra.ui.screen.applications

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.applications.content.ApplicationsContentCompact
import com.nordatra.ui.screen.applications.viemwodel.ApplicationsViewModel

@Composable
internal fun ApplicationsScreen(
    viewModel: ApplicationsViewModel,
    goBack: () -> Unit,
) {
    ApplicationsContentCompact(viewModel = viewModel, goBack = goBack)
    BackHandler(onBack = { goBack() })
}
