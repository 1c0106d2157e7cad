package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$HomeLocationsCompactKt$10` {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // Top bar and body are both shared lambdas, so this scaffold takes no input.
      Scaffold(topBar = ComposableSingletonsHomeLocationsCompactKt.lambda_7, content = ComposableSingletonsHomeLocationsCompactKt.lambda_8)
    }
}
