package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun HomeStateCompactLambda2() {
    // Top bar and body come from lambda8 and lambda9, so layout changes belong there.
    Scaffold(topBar = ComposableSingletonsHomeStateCompactKt.lambda_8, content = ComposableSingletonsHomeStateCompactKt.lambda_9)
}
