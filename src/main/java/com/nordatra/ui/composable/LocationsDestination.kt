/*
 * Renders the locations route with an activity-scoped view model, sets the system bar colours
 * through a remembered SystemBarsEffect, and shows LocationsScreen wired to navigation.
 */
package com.nordatra.ui.composable

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.ui.definition.Routes
import com.nordatra.ui.screen.locations.LocationsScreen
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel

internal class LocationsDestination(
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
        // The view model is scoped to the activity, so every visit to this route gets the same
        // instance, and it outlives leaving the route.
        val viewModel: LocationsViewModel by activity.viewModels()

        // The effect is rebuilt only when one of these keys changes, so the same effect object is
        // reused across recompositions.
        val systemBarsEffect = remember(systemUiController, surfaceColor, darkTheme) {
            SystemBarsEffect(
                systemUiController,
                surfaceColor,
                darkTheme
            )
        }

        // The effect object is itself a key, so building a new one restarts the effect; themeMode
        // is not a key and is read only when the effect runs.
        DisposableEffect(systemUiController, darkTheme, systemBarsEffect, effect = systemBarsEffect)

        LocationsScreen(
            viewModel = viewModel,
            goSettings = { navController.navigate(Routes.Settings.route()) },
            goBack = NavigateUpAction(navController)
        )
    }

}
