package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.Composable

@Composable
internal fun HomeStateCompactLambda21() {
    // The same no-op top bar as HomeStateCompactLambda17; neither handler reacts to taps.
    HomeTopBarCompact(
        goToLocations = {},
        goToSettings = {}
    )
}
