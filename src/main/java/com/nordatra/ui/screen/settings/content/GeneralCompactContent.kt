/*
 * Lays out three compact settings rows in a column, separated by 12 dp spacers: a theme row that
 * shows the current theme name, a row for the "VPN is off" notification, and a vibration switch.
 * Callers run it inside a ColumnScope with with(...) and invoke(). Clicks and switch changes go to
 * small action objects built from the shared MutableState holders or from the Context.
 */
package com.nordatra.ui.screen.settings.content

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordatra.ui.screen.settings.composable.SettingsGoOptionCompact
import com.nordatra.ui.screen.settings.composable.SettingsSwitchOptionCompact

class GeneralCompactContent(
    private val displayTheme: String,
    private val themeSelection: MutableState<Boolean>,
    private val vibrateDefault: Boolean,
    private val vibrate: MutableState<Boolean>,
    private val context: Context
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The theme action is remembered and keyed on the themeSelection holder. The same action
        // object is reused across recompositions until a different holder is passed in.
        SettingsGoOptionCompact(
            title = "Theme",
            description = "Choose a theme that suits you",
            additional = displayTheme,
            additionalEnabled = true,
            click = remember(themeSelection) { ThemeSelectionAction(themeSelection) }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Unlike the rows around it, this action is not remembered, so a new one is built on each
        // recomposition.
        SettingsGoOptionCompact(
            title = "Hide \"VPN is off\" notification",
            click = HideVpnOffNotificationAction(context)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The switch position comes from the fixed vibrateDefault, not from vibrate.value. Changes
        // are passed to an action built around the vibrate holder.
        SettingsSwitchOptionCompact(
            title = "Vibration",
            description = "Vibrate when connected to VPN",
            checked = vibrateDefault,
            onCheckedChange = remember(vibrate) { VibrationToggleAction(vibrate) }
        )
    }
}
