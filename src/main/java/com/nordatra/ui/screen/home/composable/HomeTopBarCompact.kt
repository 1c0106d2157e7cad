/*
 * Draws a compact, centered Material 3 top app bar for the home screen. It shows the fixed title
 * text, a leading menu icon and a trailing settings icon. The bar keeps no state and does no
 * navigation itself: each button passes its click straight to the lambda the caller supplies,
 * goToLocations for the menu and goToSettings for the settings icon.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The opt-in is required because CenterAlignedTopAppBar is marked experimental in Material 3. Both
 * icons use the onSurfaceVariant tint so they match each other against the bar's surface.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBarCompact(
    goToLocations: () -> Unit,
    goToSettings: () -> Unit
) = CenterAlignedTopAppBar(
    title = {
        Text(
            text = "NordaTra",
            modifier = Modifier
                .wrapContentSize(),
            style = MaterialTheme.typography.titleMedium
        )
    },
    navigationIcon = {
        IconButton(
            onClick = goToLocations,
            content = {
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        )
    },
    actions = {
        IconButton(
            onClick = goToSettings,
            content = {
                Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        )
    }
)
