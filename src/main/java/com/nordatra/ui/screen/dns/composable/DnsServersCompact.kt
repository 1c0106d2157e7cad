/*
 * Renders the DNS server list for a compact screen. DnsServersCompact chooses between a progress
 * indicator, an empty-list notice and a stack of cards, and DnsServerCompact draws one card per
 * server. The remove callback passes unchanged from the list into each card, whose button calls it
 * with that card's own server. The caller therefore owns the list and decides what removal does.
 * The previews at the end drive the same function with one server, an empty list, null, and a full
 * screen with a top bar and a scrolling column.
 */
package com.nordatra.ui.screen.dns.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nordatra.domain.model.dnserver.DnsServer
import com.nordatra.ui.theme.NordaTraVPNTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface

/**
 * Emits one DnsServerCompact per entry, in list order, spaced 16dp apart. An empty list gives an
 * empty column. Every row shares the same listener instance.
 *
 * Shows three states: null means the list is still loading, an empty list shows a notice, and
 * anything else shows one card per server. Being a ColumnScope extension, it must be called inside
 * a Column, and the cards stack in that Column.
 */
@Composable
fun ColumnScope.DnsServersCompact(
    servers: List<DnsServer>? = null,
    delete: (DnsServer) -> Unit
) {
    // Empty and non-empty lists share this branch, so an empty list still emits the inner Column,
    // which then has no children.
    if (servers != null) {
        // Spacing applies only between cards, and each card adds its own 6dp vertical padding
        // outside its surface, so neighbouring card surfaces end up 6 + 16 + 6 = 28dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Equal addresses each get their own card, because nothing here removes duplicates;
            // the last preview shows six identical entries.
            servers.forEach { server ->
                DnsServerCompact(server, delete)
            }
        }

        // This is checked after the Column, so the notice is placed below the empty Column in the
        // caller's ColumnScope.
        if (servers.isEmpty()) {
            // The fixed 400dp height matches the loading box, so going from loading to an empty
            // list does not change the area's height.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(400.dp), contentAlignment = Alignment.TopStart) {
                // align(Alignment.Center) on the Text overrides the Box's TopStart alignment and
                // centres the notice in the 400dp area, and the 0.5 alpha dims the onBackground
                // colour.
                Text(
                    text = "No DNS servers added",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(32.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    } else {
        // No list yet: show a loading indicator
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(400.dp), contentAlignment = Alignment.TopStart) {
            // wrapContentSize keeps the indicator at its own size, and align(Center) overrides
            // TopStart, so it sits in the middle of the 400dp box.
            CircularProgressIndicator(modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center))
        }
    }
}

/**
 * Draws one server as its address on a single line with a full-width Remove button beneath it,
 * both coloured from the theme's tertiary roles.
 */
@Composable
private fun DnsServerCompact(
    server: DnsServer,
    delete: (DnsServer) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // maxLines = 1 keeps a long address on one line, so every card's text row has the same
            // height.
            Text(
                text = server.ipAddress,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(12.dp))
            // The lambda captures this card's server, so a tap reports the entry that was drawn;
            // the callback runs only on click and never during composition.
            Button(
                onClick = { delete(server) },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onTertiary
                ),
                content = {
                    Text(
                        text = "Remove",
                        style = MaterialTheme.typography.headlineSmall
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewDnsServersCompact() {
    // Each preview wraps the call in a Column because DnsServersCompact is a ColumnScope extension
    // and cannot be called outside one.
    NordaTraVPNTheme {
        Column {
            DnsServersCompact(listOf(DnsServer("8.8.8.8")), {})
        }
    }
}

@Preview
@Composable
private fun PreviewDnsServersCompactEmpty() {
    NordaTraVPNTheme {
        Column {
            DnsServersCompact(emptyList(), {})
        }
    }
}

@Preview
@Composable
private fun PreviewDnsServersCompactPlaceholder() {
    NordaTraVPNTheme {
        Column {
            DnsServersCompact(null, {})
        }
    }
}

/**
 * In this screen-level preview, the padding from Scaffold's insets keeps the list below
 * DnsTopBarCompact, and verticalScroll lets the cards extend past the visible height.
 */
@PreviewWithBothThemes
@DevicePreviews
@Composable
private fun DnsServerComposeCompactPreview() = NordaTraVPNTheme { _, _ ->
    Surface {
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
