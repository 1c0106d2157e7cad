package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.Composable

/**
 * Both callbacks are empty lambdas, so taps do nothing here.
 */
@Composable
private fun HomeStateCompactPreview4() = HomeTopBarCompact(
    goToLocations = {},
    goToSettings = {},
)
