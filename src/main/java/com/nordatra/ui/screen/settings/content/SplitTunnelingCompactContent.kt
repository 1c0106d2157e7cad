/*
 * Renders the split tunneling block of the settings screen. It has a split tunneling switch, a row
 * that opens the system VPN settings, and a row leading to the DNS server list, separated by 12 dp
 * spacers. The switch writes to the shared splitTunneling holder and resets the view model's
 * change message. The DNS row shows how many servers the nullable list holds.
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
import com.nordatra.domain.model.dnserver.DnsServer
import com.nordatra.ui.screen.settings.composable.SettingsGoOptionCompact
import com.nordatra.ui.screen.settings.composable.SettingsSwitchOptionCompact
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel

class SplitTunnelingCompactContent(
    private val splitTunnelingDefault: Boolean,
    private val goToDnsServers: () -> Unit,
    private val viewModel: SettingsViewModel,
    private val splitTunneling: MutableState<Boolean>,
    private val context: Context,
    private val dnsServers: MutableState<List<DnsServer>?>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The switch position comes from the fixed splitTunnelingDefault, not from
        // splitTunneling.value, so that holder is only written here and never read.
        SettingsSwitchOptionCompact(
            title = "Split tunneling",
            description = "The split tunneling settings for advanced users",
            checked = splitTunnelingDefault,
            onCheckedChange = SplitTunnelingToggle(viewModel, splitTunneling)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // A new VpnSettingsAction is built on each recomposition. It tries several intents in turn
        // and swallows failures.
        SettingsGoOptionCompact(
            title = "Always-On VPN & Kill Switch",
            description = "Behavior settings for problems with VPN",
            click = VpnSettingsAction(context)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Two servers show "2"; a null list shows no count.
        SettingsGoOptionCompact(
            title = "DNS servers",
            description = "Add your DNS servers to access blocked content",
            additional = dnsServers.value?.size?.toString(),
            additionalEnabled = true,
            click = remember(goToDnsServers) { GoToDnsServersAction(goToDnsServers) }
        )
    }

}
