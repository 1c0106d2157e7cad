package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object HomeStateCompactLambda12 {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // Runs inside a button's RowScope; the 18 dp padding on every side enlarges the label and
        // so the button.
        Text(text = "Cancel Connection", modifier = Modifier.padding(all = 18.dp), fontWeight = FontWeight.SemiBold)
    }
}
