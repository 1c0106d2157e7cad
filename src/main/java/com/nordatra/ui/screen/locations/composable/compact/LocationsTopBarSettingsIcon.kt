/*
 * Settings icon of the locations top bar, called like a function through invoke.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Draws a white Settings icon with a content description, so screen readers announce it.
 */
@Suppress("unused")
internal object LocationsTopBarSettingsIcon {

    @Composable
    operator fun invoke() {
        // The white is fixed and matches the back arrow, so both top-bar icons ignore the theme's
        // content colour.
        Icon(
            Icons.Default.Settings,
            contentDescription = "Settings",
            tint = Color.White
        )
    }
}
