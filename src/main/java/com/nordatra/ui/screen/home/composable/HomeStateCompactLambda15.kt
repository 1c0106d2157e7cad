package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal object HomeStateCompactLambda15 {
    @Composable
    operator fun invoke() {
        // Scaffold hands its inner padding to content, which must apply it.
        Scaffold(topBar = { HomeStateCompactLambda17() }, content = { insets -> HomeStateCompactLambda18(insets) })
    }
}
