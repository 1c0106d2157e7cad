package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.Composable

/**
 * Shows the compact top bar with both click handlers as no-ops, so taps do nothing.
 */
@Composable
internal fun HomeStateCompactLambda17() {
    HomeTopBarCompact(
        goToLocations = {},
        goToSettings = {}
    )
}
