/*
 * Shows the DNS screen as a navigation destination: each composition fetches the activity-scoped
 * DnsViewModel, repaints the system bars through RootCompactSystemBarsEffect, and gives DnsScreen
 * a RootCompactNavigateUp callback for leaving.
 */
package com.nordatra.ui.composable

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.ui.screen.dns.DnsScreen
import com.nordatra.ui.screen.dns.viewmodel.DnsViewModel

internal class RootCompactDnsContent(
    private val activity: ComponentActivity,
    private val systemUiController: SystemUiController,
    private val darkTheme: Boolean,
    private val surfaceColor: Color,
    private val navController: NavHostController,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Scoped to the activity, so the same DnsViewModel instance outlives this destination and
        // survives recomposition.
        val viewModel by activity.viewModels<DnsViewModel>()

        // Keyed on the controller and darkTheme only, so the bars are repainted whenever either of
        // them changes.
        DisposableEffect(systemUiController, darkTheme, RootCompactSystemBarsEffect(systemUiController, surfaceColor, darkTheme))

        DnsScreen(
            viewModel = viewModel,
            goBack = RootCompactNavigateUp(navController),
        )
    }
}
