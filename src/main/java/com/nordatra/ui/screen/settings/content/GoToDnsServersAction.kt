/*
 * Wraps a navigation callback as a function object that only calls it.
 */
package com.nordatra.ui.screen.settings.content

class GoToDnsServersAction(private val goToDnsServers: () -> Unit) : () -> Unit {
    override fun invoke() {
        goToDnsServers()
    }
}
