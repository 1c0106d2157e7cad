/*
 * Shows the compact locations content, passing the view model and both navigation callbacks
 * straight through.
 */
package com.nordatra.ui.screen.locations

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.locations.content.compact.LocationsContentCompact
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel

@Composable
fun LocationsScreen(
    viewModel: LocationsViewModel,
    goSettings: () -> Unit,
    goBack: () -> Unit,
) = LocationsContentCompact(
    viewModel = viewModel,
    goBack = goBack,
    goSettings = goSettings,
).also {
    // Routes the system back press to goBack while this screen is composed.
    BackHandler { goBack() }
}
