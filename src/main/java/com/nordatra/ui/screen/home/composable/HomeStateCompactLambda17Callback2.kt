package com.nordatra.ui.screen.home.composable

/**
 * Shared () -> Unit object whose invocation never has any effect.
 */
internal object HomeStateCompactLambda17Callback2 : Function0<Unit> {
    override fun invoke() {
    }
}
