/*
 * Renders the compact root UI inside the app theme and defines the home destination. The theme
 * block supplies the system UI controller and dark flag, which are passed down with the surface
 * color. The home destination binds the activity-scoped view model to HomeScreen, tints the system
 * bars and hooks up navigation.
 */
package com.nordatra.ui.composable

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.ui.definition.Routes
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.screen.home.HomeScreen
import com.nordatra.ui.screen.home.viewmodel.HomeViewModel
import com.nordatra.ui.theme.NordaTraVPNTheme
import com.nordatra.ui.theme.themeMode

@Composable
fun ComponentActivity.RootCompact(
    defaultRoute: String
) {
    NordaTraVPNTheme { systemUiController: SystemUiController, darkTheme: Boolean ->
        val surfaceColor = MaterialTheme.colorScheme.surface
        Surface {
            // defaultRoute must match one of the routes registered in RootCompactContent.
            RootCompactContent(this, systemUiController, darkTheme, surfaceColor, defaultRoute)
        }
    }
}

/**
 * The home destination of RootCompactContent.
 */
@Composable
internal fun home(
    activity: ComponentActivity,
    systemUiController: SystemUiController,
    darkTheme: Boolean,
    surfaceColor: Color,
    navController: NavHostController,
) {
    // Scoped to the activity, so the same instance survives recomposition and leaving this
    // destination.
    val homeViewModel by activity.viewModels<HomeViewModel>()
    // Reapplies only when the controller or darkTheme changes, not when surfaceColor or themeMode
    // changes alone. Example: with System mode and darkTheme true, darkIcons is false.
    DisposableEffect(systemUiController, darkTheme) {
        // Dark bar icons only when the effective theme is light
        systemUiController.setSystemBarsColor(
            surfaceColor,
            if (themeMode.value == ThemeMode.System) darkTheme.not() else themeMode.value != ThemeMode.Dark
        )

        // Nothing is undone, so the bar colors stay after home leaves.
        onDispose { }
    }
    // The lambdas are positional: the first opens Settings and the second opens Locations.
    HomeScreen(
        homeViewModel,
        { navController.navigate(Routes.Settings.route()) },
        { navController.navigate(Routes.Locations.route()) }
    )
}
