/*
 * Supplies the top bar's fixed title and back icon as composable lambdas, created once and reused.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsIpTopBarCompact {
    /**
     * The text takes the theme's bodyMedium style, with bold weight applied over it.
     */
    @JvmField
    val title: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = "IP addresses",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * A null contentDescription gives accessibility services no label for this icon.
     */
    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
        )
    }
}
