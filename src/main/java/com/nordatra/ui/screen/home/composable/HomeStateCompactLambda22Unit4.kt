package com.nordatra.ui.screen.home.composable

/**
 * No-argument handler that does nothing; one shared instance rather than a new lambda.
 */
internal val HomeStateCompactLambda22Unit4: () -> Unit = {}
