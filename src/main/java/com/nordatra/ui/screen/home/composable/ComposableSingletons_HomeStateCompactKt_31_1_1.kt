package com.nordatra.ui.screen.home.composable

import com.nordatra.domain.model.server.Server

/**
 * Takes a Server and discards it, so calling it has no effect.
 */
internal val ComposableSingletons_HomeStateCompactKt_31_1_1: (Server) -> Unit = {
}
