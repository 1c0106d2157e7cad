package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// ── Connection state action buttons ───────────────────────────────────────────

val disconnectButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Disconnect",
        modifier = Modifier.padding(18.dp),
        fontWeight = FontWeight.SemiBold,
    )
}
