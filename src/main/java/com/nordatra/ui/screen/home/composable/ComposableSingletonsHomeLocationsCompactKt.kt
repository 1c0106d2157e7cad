package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The preview of HomeLocationsCompact, split the way its singleton pieces are: lambda_7 is the
 * top bar ($4), lambda_8 the body with no server and no list, and lambda_9 the scaffold ($10)
 * that the surface ($2) holds.
 */
internal object ComposableSingletonsHomeLocationsCompactKt {
  @JvmField
  val lambda_7: @Composable () -> Unit = `ComposableSingletons$HomeLocationsCompactKt$4`.lambda

  @JvmField
  val lambda_8: @Composable (PaddingValues) -> Unit = { insets ->
    Box(modifier = Modifier.fillMaxSize().padding(insets)) {
      HomeLocationsCompact(
        null,
        null,
        `ComposableSingletons$HomeLocationsCompactKt$5$1$1`.lambda,
        `ComposableSingletons$HomeLocationsCompactKt$5$1$2`.lambda,
      )
    }
  }

  @JvmField
  val lambda_9: @Composable () -> Unit = `ComposableSingletons$HomeLocationsCompactKt$10`.lambda
}
