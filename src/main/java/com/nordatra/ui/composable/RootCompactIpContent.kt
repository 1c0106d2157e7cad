/*
 * Shows the IP screen as a navigation destination, using the activity-scoped IpViewModel,
 * colouring the system bars in an inline effect and passing a navigate-up callback.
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
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.screen.ip.IpScreen
import com.nordatra.ui.screen.ip.viewmodel.IpViewModel
import com.nordatra.ui.theme.themeMode

internal class RootCompactIpContent(
    private val activity: ComponentActivity,
    private val systemUiController: SystemUiController,
    private val darkTheme: Boolean,
    private val surfaceColor: Color,
    private val navController: NavHostController,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel by activity.viewModels<IpViewModel>()

        // Reruns only when the controller or darkTheme changes; themeMode is read when the effect
        // runs and is not a key.
        DisposableEffect(systemUiController, darkTheme) {
            systemUiController.setSystemBarsColor(
                color = surfaceColor,
                darkIcons = if (themeMode.value == ThemeMode.System) {
                    // In System mode the icons follow the platform theme, so darkTheme true gives
                    // darkIcons false.
                    !darkTheme
                } else {
                    // For an explicit mode, Dark gives darkIcons false and any other mode gives
                    // true.
                    themeMode.value != ThemeMode.Dark
                },
            )
            // Nothing is restored on dispose, so the bars keep these colours.
            onDispose {}
        }

        IpScreen(
            viewModel = viewModel,
            goBack = { navController.navigateUp() },
        )
    }
}
