/*
 * Draws a settings row whose text column takes all the width the switch leaves, with both centred
 * vertically. The switch shows checked as given and reports taps through onCheckedChange without
 * changing any state itself. The row therefore flips only when the caller passes the new value
 * back.
 */
package com.nordatra.ui.screen.settings.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Settings row with a switch, laid out like SettingsGoOptionCompact: title and optional
 * description, then the switch where the arrow would be. The caller owns the checked state.
 */
@Composable
fun SettingsSwitchOptionCompact(
    title: String,
    description: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // weight(1f) gives the column the width not used by the spacer and switch, so a long title
        // wraps instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1.0f).wrapContentHeight()
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.bodyLarge
            )
            // Without a description the spacer is skipped too, so no 2 dp gap is left under the
            // title.
            if (description != null) {
                Spacer(modifier = Modifier.height(2.dp))
                // Half alpha dims the description against the title while keeping the same colour
                // role.
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // A fixed 12 dp gap keeps the text from touching the switch.
        Spacer(modifier = Modifier.width(12.dp))
        // Centred on its own, so the switch stays level with the text whether or not a description
        // adds height.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
