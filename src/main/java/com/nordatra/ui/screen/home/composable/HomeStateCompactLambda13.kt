package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.Composable

internal object HomeStateCompactLambda13 {
    @Composable
    operator fun invoke() {
        // Both top bar actions are empty lambdas, so taps do nothing.
        HomeTopBarCompact({}, {})
    }
}
