package com.nordatra.ui.screen.home.composable

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$HomeLocationsCompactKt$4` {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // Both click handlers do nothing, so tapping the bar has no effect.
      HomeTopBarCompact(goToLocations = {
        // No-op
      }, goToSettings = {
        // No-op
      })
    }
}
