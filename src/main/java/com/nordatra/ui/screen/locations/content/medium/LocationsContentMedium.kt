/*
 * Gives the medium layout an entry point for the locations screen, drawing it with the compact
 * content.
 */
package com.nordatra.ui.screen.locations.content.medium

import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.locations.content.compact.LocationsContentCompact
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel

@Composable
fun LocationsContentMedium(
    viewModel: LocationsViewModel,
    goBack: () -> Unit,
    goSettings: () -> Unit,
) {
    // Passes the same view model and callbacks through unchanged.
    LocationsContentCompact(
        viewModel = viewModel,
        goBack = goBack,
        goSettings = goSettings,
    )
}
