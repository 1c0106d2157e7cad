package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold content takes PaddingValues, so lambda_29 must accept that inset.
 */
internal val ComposableSingletons_HomeStateCompactKt_24: @Composable () -> Unit = {
    Scaffold(
        topBar = ComposableSingletonsHomeStateCompactKt.lambda_28,
        content = ComposableSingletonsHomeStateCompactKt.lambda_29
    )
}
