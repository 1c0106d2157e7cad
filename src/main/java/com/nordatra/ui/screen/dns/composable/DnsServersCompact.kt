package com.nordatra.ui.screen.dns.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordatra.domain.model.dnserver.DnsServer

/**
 * Emits one DnsServerCompact per entry, in list order, spaced 16dp apart. An empty list gives an
 * empty column. Every row shares the same listener instance.
 */
@Composable
internal fun ColumnScope.DnsServersCompact(
    dnsServers: List<DnsServer>,
    setHostVisibilityClickListener: (dnsServer: DnsServer) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
) {

    dnsServers.forEach { host ->
        DnsServerCompact(
            host = host,
            setHostVisibilityClickListener = setHostVisibilityClickListener
        )
    }

}

@PreviewWithBothThemes
@DevicePreviews
@Composable
private fun DnsServerComposeCompactPreview() = NordatraTheme { _, _ ->
    Surface {
        // The padding comes after verticalScroll, so the scaffold insets pad the scrolled content
        // rather than the viewport.
        Scaffold(
            topBar = {
                DnsTopBarCompact { }
            }
        ) { insets ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(insets),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Six identical entries make the list long enough to scroll on small preview
                // devices.
                DnsServersCompact(
                    listOf(
                        DnsServer("255.255.255.255"),
                        DnsServer("255.255.255.255"),
                        DnsServer("255.255.255.255"),
                        DnsServer("255.255.255.255"),
                        DnsServer("255.255.255.255"),
                        DnsServer("255.255.255.255"),
                    ),
                    { }
                )
            }
        }
    }
}
