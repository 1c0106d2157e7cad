/*
 * Draws the settings screen's top bar: the title sits centred in the theme's titleLarge style, and
 * the back arrow is the bar's navigation icon, with navigation left wholly to the caller's goBack.
 */
package com.nordatra.ui.screen.settings.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Stateless like the other screens' top bars: the arrow runs goBack on every tap.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SettingsTopBarCompact(
    goBack: () -> Unit
) {
    // CenterAlignedTopAppBar is still experimental in Material 3, which is why the function opts
    // in. The auto-mirrored arrow flips in right-to-left layouts, and its content description is
    // what accessibility services read for the button.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = "Settings",
                style = MaterialTheme.typography.titleLarge
            )
        },
        navigationIcon = {
            IconButton(
                onClick = goBack,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = "Go back"
                    )
                }
            )
        }
    )
}
