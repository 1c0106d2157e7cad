package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

@Composable
internal fun HomeStateCompactLambda20(systemUiController: SystemUiController, darkTheme: Boolean) {
    // The Surface shows only what lambda26 supplies; this function adds nothing else inside it.
    Surface(
        content = ComposableSingletonsHomeStateCompactKt.lambda_26
    )
}
