/*
 * Shows the home screen by handing the view model and both navigation callbacks straight to
 * HomeContentCompact, with no other logic.
 */
package com.nordatra.ui.screen.home

import androidx.compose.runtime.Composable
import com.nordatra.ui.screen.home.content.HomeContentCompact
import com.nordatra.ui.screen.home.viewmodel.HomeViewModel

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    goToSettings: () -> Unit,
    goToLocations: () -> Unit
) {
    HomeContentCompact(viewModel, goToSettings, goToLocations)
}
