/*
 * Builds the compact-layout navigation graph: a single NavHost maps each route string from Routes
 * to its screen and opens at defaultRoute. Most destinations receive the same activity, system UI
 * controller, theme flag, surface color and nav controller, so they share one navigation stack and
 * one bar styling.
 */
package com.nordatra.ui.composable

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.ui.definition.Routes
import com.nordatra.ui.screen.applications.ApplicationsScreen
import com.nordatra.ui.screen.applications.viemwodel.ApplicationsViewModel

@Composable
internal fun RootCompactContent(
    activity: ComponentActivity,
    systemUiController: SystemUiController,
    darkTheme: Boolean,
    surfaceColor: Color,
    defaultRoute: String,
) {
    // Remembered so the same controller survives recomposition; every destination below navigates
    // through it.
    val navController = rememberNavController()

    // defaultRoute should equal one of the route strings registered below, since NavHost uses it
    // as the start destination.
    NavHost(navController, defaultRoute) {
        composable(Routes.Home.route()) {
            home(activity, systemUiController, darkTheme, surfaceColor, navController)
        }

        composable(Routes.Locations.route()) {
            LocationsDestination(activity, systemUiController, darkTheme, surfaceColor, navController)(this, it)
        }

        composable(Routes.Settings.route()) {
            SettingsDestination(activity, systemUiController, darkTheme, surfaceColor, navController)(this, it)
        }

        composable(Routes.DnsServers.route()) {
            with(RootCompactDnsContent(activity, systemUiController, darkTheme, surfaceColor, navController)) { invoke(it) }
        }

        composable(Routes.IpAddresses.route()) {
            with(RootCompactIpContent(activity, systemUiController, darkTheme, surfaceColor, navController)) { invoke(it) }
        }

        composable(Routes.AndroidPackages.route()) {
            // Scoped to the activity rather than this back stack entry, so the view model and its
            // state outlive leaving and reopening this screen.
            val viewModel by activity.viewModels<ApplicationsViewModel>()

            // Re-applies the system bar colors whenever the controller or theme changes
            DisposableEffect(systemUiController, darkTheme) {
                RootCompactSystemBarsEffect(systemUiController, surfaceColor, darkTheme)(this)
            }

            ApplicationsScreen(viewModel, NavigateUpAction(navController))
        }
    }
}
