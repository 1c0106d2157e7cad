package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Adds 18.dp on every side, 36.dp in each axis. Retry and Cancel Connection match it, so only the
 * text differs.
 */
internal val ComposableSingletons_HomeStateCompactKt_27: @Composable RowScope.() -> Unit = {
    Text(text = "Connect",modifier = Modifier.padding(18.dp),fontWeight = FontWeight.SemiBold)
}
