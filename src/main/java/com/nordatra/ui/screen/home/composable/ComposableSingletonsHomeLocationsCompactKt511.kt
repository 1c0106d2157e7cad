package com.nordatra.ui.screen.home.composable

import com.nordatra.domain.model.server.Server

/**
 * Accepts any Server and ignores it, so selecting a location does nothing.
 */
internal object `ComposableSingletons$HomeLocationsCompactKt$5$1$1` {
  @JvmField
  val lambda: Function1<Server, Unit> = {  _: Server ->
      // No-op
    }
}
