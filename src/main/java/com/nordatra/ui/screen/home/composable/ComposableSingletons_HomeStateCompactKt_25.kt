package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Both arguments are ignored. The content is always lambda_30, whatever the Boolean is.
 */
internal val ComposableSingletons_HomeStateCompactKt_25: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
    Surface(
        content = ComposableSingletonsHomeStateCompactKt.lambda_30
    )
}
