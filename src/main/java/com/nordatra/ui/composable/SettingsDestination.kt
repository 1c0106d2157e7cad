/*
 * Renders the settings route with an activity-scoped view model, sets the system bar colours
 * inline from the theme, and shows SettingsScreen wired to open the DNS, IP or package routes or
 * to go back.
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
import com.nordatra.ui.definition.Routes
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.screen.settings.SettingsScreen
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel
import com.nordatra.ui.theme.themeMode

internal class SettingsDestination(
    private val activity: ComponentActivity,
    private val systemUiController: SystemUiController,
    private val darkTheme: Boolean,
    private val surfaceColor: Color,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Each visit gets the same activity-wide instance, so settings state outlives this route.
        val viewModel: SettingsViewModel by activity.viewModels()

        // surfaceColor follows the chosen theme, so as a key it repaints the bars at once when the
        // theme is picked here; themeMode is read when the effect runs.
        DisposableEffect(systemUiController, darkTheme, surfaceColor) {
            // With themeMode System and darkTheme false, the icons are dark. With themeMode Light
            // they are dark whatever darkTheme is, and with Dark they are light.
            systemUiController.setSystemBarsColor(
                color = surfaceColor,
                darkIcons = if (themeMode.value == ThemeMode.System) !darkTheme else themeMode.value != ThemeMode.Dark
            )

            // Nothing is restored on dispose, so the colours set here stay until another effect
            // changes them.
            onDispose {}
        }

        SettingsScreen(
            viewModel = viewModel,
            goToDnsServers = { navController.navigate(Routes.DnsServers.route()) },
            goToIpAddresses = { navController.navigate(Routes.IpAddresses.route()) },
            goToApplications = { navController.navigate(Routes.AndroidPackages.route()) },
            goBack = { navController.navigateUp() }
        )
    }

}
