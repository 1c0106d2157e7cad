/*
 * Adapts a nav controller into a callback that navigates up one level.
 */
package com.nordatra.ui.composable

import androidx.navigation.NavHostController

internal class NavigateUpAction(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.navigateUp()
    }
}
