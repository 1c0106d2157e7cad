package com.nordatra.ui.screen.home.composable

import com.nordatra.domain.model.server.Server

/**
 * Ignores the Server it gets; one shared instance, since it is a top-level val.
 */
internal val HomeStateCompactLambda22Server1: (Server) -> Unit = {}
