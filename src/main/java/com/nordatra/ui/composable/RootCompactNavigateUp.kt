package com.nordatra.ui.composable

import androidx.navigation.NavHostController

/**
 * Navigates one level up in the back stack.
 */
internal class RootCompactNavigateUp(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The Boolean result is dropped, so a failed navigateUp goes unreported.
        navController.navigateUp()
    }
}
