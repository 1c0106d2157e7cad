package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun HomeStateCompactLambda19() {
    // Top bar and body come from lambda24 and lambda25, so layout changes belong there.
    Scaffold(topBar = ComposableSingletons_HomeStateCompactKt.lambda24, content = ComposableSingletons_HomeStateCompactKt.lambda25)
}
