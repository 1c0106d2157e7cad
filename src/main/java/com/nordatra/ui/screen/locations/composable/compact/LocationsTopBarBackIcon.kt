/*
 * Back arrow of the locations top bar, drawn by calling the object like a function through its
 * invoke operator.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Draws a white left arrow, which screen readers announce through its content description.
 */
@Suppress("unused")
internal object LocationsTopBarBackIcon {

    @Composable
    operator fun invoke() {
        // The white tint is fixed, so it ignores the theme's content colour.
        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = "Go back",
            tint = Color.White
        )
    }
}
