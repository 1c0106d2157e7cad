package com.nordatra.ui.screen.applications.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Opts in because CenterAlignedTopAppBar is experimental Material 3 API. The expression body
 * simply emits that bar, titled with bold medium body text.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun ApplicationsTopBarCompact(goBack: () -> Unit) = CenterAlignedTopAppBar(
    title = {
        Text(
            text = "Apps manager",
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
        )
    },
    navigationIcon = {
        IconButton(onClick = goBack) {
            // Tapping this left arrow calls the caller's goBack unchanged, and it is the bar's
            // only action.
            Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null)
        }
    },
)
