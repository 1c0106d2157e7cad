package com.nordatra.ui.screen.home.composable

/**
 * The empty callback is one instance, so every use passes the same object.
 */
internal object `ComposableSingletons$HomeLocationsCompactKt$5$1$2` {
  @JvmField
  val lambda: Function0<Unit> = {
      // No-op
    }
}
