/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package com.nordatra.ui.screen.settings.content

object EmptyAction: () -> Unit {
    override fun invoke() = Unit
}
