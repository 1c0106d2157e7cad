/*
 * Wraps a navigation callback as a function object that only calls it.
 */
package com.nordatra.ui.screen.settings.content

class GoToApplicationsAction(private val goToApplications: () -> Unit) : () -> Unit {
    override fun invoke() {
        goToApplications()
    }
}
