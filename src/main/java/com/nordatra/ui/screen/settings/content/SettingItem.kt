package com.nordatra.ui.screen.settings.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.nordatra.ui.screen.settings.composable.SettingsGoOptionCompact
import com.nordatra.ui.screen.settings.composable.SettingsSwitchOptionCompact

/**
 * A settings row that opens something on tap, with its icon at the end; the same row as
 * SettingsGoOptionCompact, so a list's count shows where the blocks show it.
 */
@Composable
fun SettingItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    trailingIcon: ImageVector,
    additional: String? = null,
    additionalEnabled: Boolean = false,
) = SettingsGoOptionCompact(
    title = title,
    description = subtitle,
    additional = additional,
    additionalEnabled = additionalEnabled,
    click = onClick,
    icon = trailingIcon,
)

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
