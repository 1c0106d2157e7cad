package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * The RowScope receiver lets this fill a Row-based slot. labelSmall keeps the label compact.
 */
internal val ComposableSingletons_HomeStateCompactKt_23: @Composable RowScope.() -> Unit = {
    Text(text = "Invite a friend",style = MaterialTheme.typography.labelSmall)
}
