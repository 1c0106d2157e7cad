package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun HomeStateCompactLambda19() {
    // Top bar and body come from lambda24 and lambda25, so layout changes belong there.
    Scaffold(topBar = ComposableSingletonsHomeStateCompactKt.lambda_24, content = ComposableSingletonsHomeStateCompactKt.lambda_25)
}
