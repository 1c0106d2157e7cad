/*
 * Gives the expanded layout its entry point for the locations screen, which has no layout of its
 * own.
 */
package com.nordatra.ui.screen.locations.content.expanded

import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.locations.content.compact.LocationsContentCompact
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel

@Composable
fun LocationsContentExpanded(
    viewModel: LocationsViewModel,
    goBack: () -> Unit,
    goSettings: () -> Unit,
) {
    // Passes every argument on unchanged, so any change to the compact content also appears here.
    LocationsContentCompact(
        viewModel = viewModel,
        goBack = goBack,
        goSettings = goSettings,
    )
}
