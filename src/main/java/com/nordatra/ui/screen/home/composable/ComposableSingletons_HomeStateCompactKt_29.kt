package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Longest of the three action labels. With 36.dp of total horizontal padding, it takes the widest
 * slot.
 */
internal val ComposableSingletons_HomeStateCompactKt_29: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel Connection",
        modifier = Modifier.padding(18.dp),
        fontWeight = FontWeight.SemiBold
    )
}
