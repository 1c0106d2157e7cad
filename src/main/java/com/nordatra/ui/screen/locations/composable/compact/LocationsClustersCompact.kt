/*
 * Shows servers grouped by country as collapsible cards in one scrolling column, split into a
 * usable section and a locked premium section. LocationsClusterCompact filters and groups the
 * list, then calls LocationsCluster once for each country group. Each call emits a header card
 * and, while expanded, a second card listing every server of that group. The server passed in as
 * server is compared with each entry to choose connected or connect icons and to decide whether a
 * tap calls disconnect or connect. Both callbacks are only forwarded here, and the only state held
 * is each cluster's expanded flag.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.murgupluoglu.flagkit.FlagKit
import com.nordatra.R
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.theme.NordaTraVPNTheme

/**
 * The list is drawn only when both server and servers are non-null; if either is null, only a
 * centered progress indicator is shown, so a missing current server also keeps the list hidden.
 * expandByDefault is passed to every cluster and only sets its starting state.
 */
@Composable
fun LocationsClusterCompact(
    server: Server?,
    servers: List<Server>?,
    connect: (Server) -> Unit,
    disconnect: (Server) -> Unit,
    expandByDefault: Boolean = false,
    insets: PaddingValues,
) {
    // The insets are applied as padding on the outer box, so the spinner and the scrolling column
    // both sit inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(insets),
        contentAlignment = Alignment.TopStart
    ) {
        if (servers != null && server != null) {

            // Locked premium servers are listed separately from the usable ones
            val noVIPServers = servers.filterNot { it.vip && !it.vipAccess }
            // A server counts as locked only when vip is true and vipAccess is false; a vip server
            // with access stays in the first list, so every server lands in exactly one of the two
            // lists.
            val vipServers = servers.filter { it.vip && !it.vipAccess }

            // groupBy keeps keys in order of first appearance and servers in their input order, so
            // cluster order follows the incoming list. Servers with the same countryName share one
            // cluster even if their isoCode differs.
            val noVIPClusters = noVIPServers.groupBy { it.countryName }
            val vipClusters = vipServers.groupBy { it.countryName }


            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The count is of countries, not servers: five servers in two countries read Free
                // Locations (2).
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    text = "Free Locations (${noVIPClusters.size})",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f)
                )
                // Each group from groupBy holds at least one server, which LocationsCluster relies
                // on because it picks from the group with random().
                for ((_, items) in noVIPClusters) {
                    LocationsCluster(server, items, connect, disconnect, expandByDefault)
                }
                // vipServers being non-empty is the same as vipClusters being non-empty, so the
                // premium spacer and header appear only when there is at least one locked server.
                if (vipServers.isNotEmpty()){
                    Spacer(Modifier.height(24.dp))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 24.dp, vertical = 12.dp),
                        text = "Premium Locations (${vipClusters.size})",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f)
                    )

                    // Header connect buttons in these clusters are disabled, since every server
                    // here has vip set and vipAccess unset.
                    for ((_, items) in vipClusters) {
                        LocationsCluster(server, items, connect, disconnect, expandByDefault)
                    }
                }
            }
        } else {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * Emits up to two sibling cards into the caller's Column: a header that toggles expansion, then,
 * while expanded, the per-server list. servers must be non-empty, because random() throws on an
 * empty list.
 */
@Composable
private fun ColumnScope.LocationsCluster(
    server: Server,
    servers: List<Server>,
    connect: (Server) -> Unit,
    disconnect: (Server) -> Unit,
    expandByDefault: Boolean = false,
) {

    val context = LocalContext.current

    // remember has no key, so expandByDefault only sets the first value; later changes of that
    // argument do not reset a cluster that is already shown.
    var expanded by remember { mutableStateOf(expandByDefault) }

    // One server from the group is chosen at random to supply the flag, the country name and the
    // target of the header connect button.
    val clusterServer = servers.random()

    Card(
        onClick = { expanded = !expanded },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp, vertical = 4.dp)
            .zIndex(2f),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        // FlagKit maps the chosen server's isoCode to a drawable, which rememberDrawablePainter
        // wraps for Image.
        val drawable = FlagKit.getDrawable(context, clusterServer.isoCode)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = Modifier
                    .width(42.dp)
                    .height(32.dp)
                    .clip(MaterialTheme.shapes.small)
                    .align(Alignment.CenterVertically),
                painter = rememberDrawablePainter(drawable = drawable),
                contentScale = ContentScale.FillBounds,
                contentDescription = clusterServer.countryName
            )
            Spacer(modifier = Modifier.width(16.dp))

            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = clusterServer.countryName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Counts servers, not cities: a group of three servers reads 3 Locations.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = "${servers.size} Locations",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            Spacer(modifier = Modifier.width(16.dp))
            // The header shows connected when any server in the group shares a host with the
            // current server, even if the two are not equal objects.
            val isConnected = servers.any { countryServer -> countryServer.host == server.host }
            val connectionDrawableResId =
                if (isConnected) R.drawable.ic_home_connected else R.drawable.ic_home_connect

            // Tapping while connected disconnects the current server; otherwise it connects the
            // randomly chosen server, not a specific one. The lambda is remembered against every
            // value it reads, so it is rebuilt when any of them changes.
            IconButton(
                onClick = remember(isConnected, connect, server, disconnect, clusterServer) { {
                    if (isConnected) disconnect(server) else connect(clusterServer)
                } },
                enabled = !clusterServer.vip || clusterServer.vipAccess,
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                Image(
                    painter = painterResource(id = connectionDrawableResId),
                    contentDescription = null
                )
            }
            // The arrow button flips the same expanded flag as tapping the card, and is rotated by
            // -90 degrees while the list is open.
            val rotation = if (expanded) -90f else 0f
            IconButton(
                onClick = { expanded = !expanded },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rotate(rotation),
                content = ComposableSingletonsLocationsClustersCompact.expandArrow
            )
        }
    }

    if (expanded) {
        // The list card is shifted up 24dp and drawn at zIndex 1 under the header's zIndex 2, so
        // its top edge slides beneath the header card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .offset(y = (-24).dp)
                .zIndex(1f),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 6.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This 24dp spacer offsets the -24dp shift, so the first row is not hidden under
                // the header.
                Spacer(modifier = Modifier.height(24.dp))
                servers.forEachIndexed { index, countryServer ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                            .clickable {
                                // Row taps match on host like the header, and when matched they
                                // disconnect the current server rather than the row's entry.
                                if (server.host == countryServer.host) disconnect(server) else connect(
                                    countryServer
                                )
                            },
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                            // index is the zero-based position inside this group, so the first row
                            // reads countryName#0.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                text = "${countryServer.countryName}#${index}",
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.labelLarge
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                text = countryServer.cityName,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = "${countryServer.load}%",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Load picks the quality icon: 0 to 45 gives high, 46 to 80 medium, and
                        // anything else low. For example, 45 gives high, 46 medium and 81 low, and
                        // a negative load also falls to low.
                        val drawableId: Int = countryServer.load.let {
                            if (it in 0..45) {
                                R.drawable.ic_quality_high
                            } else if (it in 46..80) {
                                R.drawable.ic_quality_medium
                            } else {
                                R.drawable.ic_quality_low
                            }
                        }
                        Image(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            painter = painterResource(id = drawableId),
                            contentDescription = null
                        )

                        // Unlike the row tap, this button and its icon use full equality with the
                        // current server, so an entry that shares only the host shows connect and
                        // calls connect.
                        IconButton(
                            onClick = {
                                if (server == countryServer) disconnect(countryServer) else connect(countryServer)
                            },
                            enabled = !countryServer.vip || countryServer.vipAccess,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            Image(
                                painter = painterResource(id = if (server == countryServer) R.drawable.ic_home_connected else R.drawable.ic_home_connect),
                                contentDescription = null
                            )
                        }
                    }
                }

            }
        }
    }
}

@Preview
@Composable
private fun PreviewLocationsClusterCompactPlaceholder() {

    NordaTraVPNTheme {
    }
}

@Preview
@Composable
private fun PreviewLocationsClusterCompact() {
    NordaTraVPNTheme {
    }
}
