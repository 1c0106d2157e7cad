package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Same 18.dp padding and SemiBold weight as Connect, so only text length changes the size.
 */
internal val ComposableSingletons_HomeStateCompactKt_28: @Composable RowScope.() -> Unit = {
    Text(text = "Retry",modifier = Modifier.padding(18.dp),fontWeight = FontWeight.SemiBold)
}
