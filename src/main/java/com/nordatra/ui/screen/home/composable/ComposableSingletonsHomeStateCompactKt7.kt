package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

internal object ComposableSingletonsHomeStateCompactKt7 {
  /**
   * Both arguments are ignored, so neither changes what this surface draws.
   */
  val `lambda-15`: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
    Surface(content = ComposableSingletonsHomeStateCompactKt6.`lambda-14`)
  }
}
