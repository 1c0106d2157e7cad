package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Both arguments are ignored. The content is always lambda_10.
 */
internal val ComposableSingletons_HomeStateCompactKt_3: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
    Surface(content = ComposableSingletonsHomeStateCompactKt.lambda_10)
}
