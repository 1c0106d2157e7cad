package com.nordatra.ui.screen.home.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Uses labelSmall like the invite label, so both share one text style.
 */
internal val ComposableSingletons_HomeStateCompactKt_26: @Composable RowScope.() -> Unit = {
    Text(text = "Share",style = MaterialTheme.typography.labelSmall)
}
