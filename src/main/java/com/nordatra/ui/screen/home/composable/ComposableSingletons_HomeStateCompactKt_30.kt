package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.Composable

/**
 * Both HomeTopBarCompact callbacks are no-ops, so taps here do nothing.
 */
internal val ComposableSingletons_HomeStateCompactKt_30: @Composable () -> Unit = {
    HomeTopBarCompact({}, {})
}
