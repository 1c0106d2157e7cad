package com.nordatra.ui.screen.settings.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.nordatra.ui.screen.settings.composable.SettingsSwitchOptionCompact

/**
 * A settings row that opens something on tap, with its icon at the end.
 */
@Composable
fun SettingItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    trailingIcon: ImageVector,
) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .clip(shape = MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp)
    ) {
        Column(
            modifier = Modifier.weight(1.0f).wrapContentHeight()
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            imageVector = trailingIcon,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * A settings row with a switch; the same row as SettingsSwitchOptionCompact.
 */
@Composable
fun SettingBoolean(
    title: String,
    subtitle: String,
    value: Boolean,
    onChanged: (Boolean) -> Unit,
) = SettingsSwitchOptionCompact(
    title = title,
    description = subtitle,
    checked = value,
    onCheckedChange = onChanged,
)
