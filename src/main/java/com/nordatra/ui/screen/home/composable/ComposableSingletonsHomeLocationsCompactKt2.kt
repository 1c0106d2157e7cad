package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Both parameters are ignored, so the surface renders the same for any controller or flag.
 */
internal object `ComposableSingletons$HomeLocationsCompactKt$2` {
  @JvmField
  val lambda: @Composable() (SystemUiController, Boolean) -> Unit = @Composable { _: SystemUiController, _: Boolean ->
      Surface(content = ComposableSingletonsHomeLocationsCompactKt.lambda_9)
    }
}
