/*
 * Renders the IP and app-selection block of the settings screen. It has a row leading to the IP
 * address list, a row leading to the app list, and a button that switches between including and
 * excluding apps. excludeAndroidPackages.value is read during composition, so when the button
 * flips it, the block recomposes and the app row's title, its description and the button text all
 * change together. The row counts come from nullable list states, and navigation goes through the
 * callbacks passed in.
 */
package com.nordatra.ui.screen.settings.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordatra.domain.model.androidpackage.AndroidPackage
import com.nordatra.domain.model.ip.IpAddress
import com.nordatra.ui.screen.settings.composable.SettingsGoOptionCompact
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel

class IpAndApplicationsCompactContent(
    private val goToIpAddresses: () -> Unit,
    private val goToApplications: () -> Unit,
    private val ipAddresses: MutableState<List<IpAddress>?>,
    private val excludeAndroidPackages: MutableState<Boolean>,
    private val androidPackages: MutableState<List<AndroidPackage>?>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // additional is the list size as text, or null when the list is null. For example, two
        // addresses show "2".
        SettingsGoOptionCompact(
            title = "Allow IP addresses",
            description = "Only selected IP addresses are allowed for VPN traffic",
            additional = ipAddresses.value?.size?.toString(),
            additionalEnabled = true,
            click = remember(goToIpAddresses) { GoToIpAddressesAction(goToIpAddresses) }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // When the flag is true, the selected apps are treated as excluded. When it is false, they
        // are the only ones included, and the label and description follow that choice.
        val (label, description) = when (excludeAndroidPackages.value) {
            true -> Pair("Excluded apps", "Selected apps are excluded from VPN traffic")
            false -> Pair("Included apps", "Only selected apps use VPN")
        }
        // The count works the same way as for IP addresses: three packages show "3", and a null
        // list shows no count.
        SettingsGoOptionCompact(
            title = label,
            description = description,
            additional = androidPackages.value?.size?.toString(),
            additionalEnabled = true,
            click = remember(goToApplications) { GoToApplicationsAction(goToApplications) }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The button text names the opposite mode, the one a click switches to.
        val appsTunneling = when (excludeAndroidPackages.value) {
            true -> "Change to including apps"
            false -> "Change to apps excluding"
        }
        // A new toggle action is built on each recomposition. It flips the same holder that the
        // two when expressions above read.
        Button(
            onClick = ToggleExcludeAndroidPackagesAction(viewModel, excludeAndroidPackages),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.End),
            shape = MaterialTheme.shapes.medium,
            content = {
                with(ApplicationsTunnelingButtonLabel(appsTunneling)) { invoke() }
            }
        )
    }

}
