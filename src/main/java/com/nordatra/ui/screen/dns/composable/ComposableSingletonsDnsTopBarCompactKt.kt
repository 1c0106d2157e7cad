/*
 * Holds two composable lambdas, stored once as object fields, that supply the title and back icon
 * for a compact DNS top bar.
 */
package com.nordatra.ui.screen.dns.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsDnsTopBarCompactKt {

    /**
     * Applies bold weight over the theme's bodyMedium style, so it follows the active
     * MaterialTheme typography.
     */
    internal val title: @Composable () -> Unit = {
        Text(
            "Manage DNS",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * A null contentDescription makes accessibility services treat the arrow as decorative and not
     * announce it.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = null
        )
    }
}
