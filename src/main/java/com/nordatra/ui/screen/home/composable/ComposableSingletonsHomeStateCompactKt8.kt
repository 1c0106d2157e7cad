package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeStateCompactKt8 {
  /**
   * Both callbacks are no-ops, so top bar actions do nothing here.
   */
  val `lambda-12`: @Composable () -> Unit = {
    HomeTopBarCompact({}, {})
  }
}
