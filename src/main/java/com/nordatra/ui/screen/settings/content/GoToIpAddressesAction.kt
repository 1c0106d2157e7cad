/*
 * Wraps a navigation callback as a function object that only calls it.
 */
package com.nordatra.ui.screen.settings.content

class GoToIpAddressesAction(private val goToIpAddresses: () -> Unit) : () -> Unit {
    override fun invoke() {
        goToIpAddresses()
    }
}
