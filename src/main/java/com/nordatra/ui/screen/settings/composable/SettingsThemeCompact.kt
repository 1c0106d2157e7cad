/*
 * Shows a dialog for choosing among three theme modes and hands the choice back through select.
 * The caller owns both visibility and the chosen mode. Picking a mode does not call dismiss, so
 * the caller must hide the dialog itself.
 */
package com.nordatra.ui.screen.settings.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.nordatra.ui.enums.ThemeMode

@Composable
fun SettingsThemeCompact(
    visible: Boolean,
    dismiss: () -> Unit,
    select: (ThemeMode) -> Unit
) {
    // Returning early takes the dialog out of composition, so the caller hides it by setting
    // visible to false.
    if (!visible) return
    // A back press or a tap outside calls dismiss only, and no mode is reported.
    Dialog(
        onDismissRequest = dismiss
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground
            )
        ) {
            // One entry per theme mode; each reports its mode to the caller.
            Column(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = { select(ThemeMode.System) }) {
                    // Labels show the enum constant's name as declared, for example "System",
                    // rather than localized text.
                    Text(text = ThemeMode.System.name)
                }
                TextButton(onClick = { select(ThemeMode.Light) }) {
                    Text(text = ThemeMode.Light.name)
                }
                TextButton(onClick = { select(ThemeMode.Dark) }) {
                    Text(text = ThemeMode.Dark.name)
                }
            }
        }
    }
}
