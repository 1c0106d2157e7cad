package com.nordatra.ui.screen.home.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.murgupluoglu.flagkit.FlagKit
import com.nordatra.R
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.theme.NordaTraVPNTheme
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import kotlinx.coroutines.launch

/**
 * Chooses between the loaded header and the loading placeholder. Only server decides the branch: a
 * non-null server with a null servers list still takes the success path, which then shows a
 * spinner when the list is opened. Being a BoxScope extension lets both branches call align on the
 * parent Box, so callers must place it inside a Box.
 */
@Composable
internal fun BoxScope.HomeLocationsCompact(
    server: Server?, servers: List<Server>?,
    connect: (Server) -> Unit, disconnect: () -> Unit
) {
    when {
        server != null -> HomeLocationsSuccessCompact(
            server, servers,
            connect, disconnect
        )

        else -> HomeLocationsProcessingCompact()
    }
}

@Composable
private fun BoxScope.HomeLocationsSuccessCompact(
    server: Server, list: List<Server>?,
    connect: (Server) -> Unit, disconnect: () -> Unit
) {
    // FlagKit needs a Context to load the flag drawable for the header.
    val context = LocalContext.current
    // Connection state comes from the shared processor, not from a parameter, so this view
    // recomposes whenever that flow emits. Only a Connected value yields a server for the
    // clusters; any other state passes null, so no row shows the disconnect icon.
    val connectionState by ConnectionStateProcessor.connectionState.collectAsState()
    // Not keyed on the server, so the open or closed state of the list survives a change of server
    // and resets only when this composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Starts at 0 for each server, so the header reads "0ms" until its first ping arrives.
    val pingState = remember(server.host) {
        mutableStateOf(0L)
    }
    // Reading through the delegate makes the ping Text recompose each time the poller writes a new
    // value into pingState.
    var ping by pingState
    // Looked up again on every recomposition from the server's isoCode, and then wrapped by
    // rememberDrawablePainter in the Image below.
    val flagDrawable = FlagKit.getDrawable(context, server.isoCode)

    // The list card is declared before the header card, so inside the Box the header draws over
    // the top of the list. The list's 56dp offset and its leading 24dp spacer keep the first
    // cluster below the header. The wider 36dp side padding makes the list a little narrower than
    // the 32dp-padded header.
    if (expanded) {
        // The handler exists only while the list is open, so back closes the list first, and at
        // other times back falls through to the screen's normal handling.
        BackHandler { expanded = false }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 36.dp)
                .align(Alignment.TopCenter)
                .offset(y = 56.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            ),
        ) {
            // A null list means the servers are not loaded yet. A 400dp box with a centred spinner
            // is shown instead, which matches the list's 400dp height cap.
            list?.let {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // groupBy keeps keys in order of first appearance and keeps each group in the
                    // original order. For example, servers [A in Germany, B in France, C in
                    // Germany] give a Germany cluster [A, C] and then a France cluster [B].
                    // Selecting a server connects and also closes the list. Disconnect is passed
                    // through unchanged, so the list stays open after a disconnect.
                    list.groupBy { it.countryName }.values.forEach { servers ->
                        HomeLocationsCluster(
                            (connectionState as? ConnectionState.Connected)?.data, servers,
                            { connect(it); expanded = false }, disconnect
                        )
                    }
                }
            } ?: Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
    // Tapping anywhere on the header toggles the list, the same as the arrow button at its end.
    Card(
        onClick = { expanded = !expanded },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.TopCenter)
            .padding(horizontal = 32.dp, vertical = 16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        ),

        ) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 6.dp)
        ) {
            Image(
                modifier = Modifier
                    .width(42.dp)
                    .height(32.dp)
                    .clip(MaterialTheme.shapes.small)
                    .align(Alignment.CenterVertically),
                painter = rememberDrawablePainter(flagDrawable),
                contentDescription = server.countryName,
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1F)
                    .wrapContentHeight()
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = server.countryName,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = server.cityName,
                    style = MaterialTheme.typography.labelSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Maps load onto nine drawables. A load of 50 falls in 46..60 and gives orange_high,
            // and a load of 88 gives red_medium. Any value above 90 or below 0 matches no range
            // and falls to red_low.
            val quality = when (server.load) {
                in 0..15 -> R.drawable.ic_quality_green_high
                in 16..30 -> R.drawable.ic_quality_green_medium
                in 31..45 -> R.drawable.ic_quality_green_low
                in 46..60 -> R.drawable.ic_quality_orange_high
                in 61..70 -> R.drawable.ic_quality_orange_medium
                in 71..80 -> R.drawable.ic_quality_orange_low
                in 81..85 -> R.drawable.ic_quality_red_high
                in 86..90 -> R.drawable.ic_quality_red_medium
                else -> R.drawable.ic_quality_red_low
            }
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = quality),
                contentDescription = "${server.load}%"
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                text = "${ping}ms",
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The arrow snaps between 0 and -90 degrees with no animation. Both it and the card
            // toggle the same expanded flag.
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rotate(
                        when (expanded) {
                            true -> -90F
                            false -> 0F
                        }
                    ),
                onClick = { expanded = !expanded }) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
    }
    // Keyed on the host, so this restarts for a newly chosen server and is cancelled when it
    // leaves. The poller writes into the remembered ping state.
    LaunchedEffect(key1 = server.host) {
        // The inner launch is a child of the effect's coroutine. It is therefore cancelled
        // together with the effect when the host changes or the header leaves composition.
        launch {
            pollServerPing(server, pingState)
        }
    }
}

/**
 * Draws one collapsible group of servers that share a country. For each row, it compares the row's
 * host with connectedServer's host to decide whether a tap disconnects or selects.
 */
@Composable
private fun HomeLocationsCluster(
    connectedServer: Server?, list: List<Server>,
    onSelect: (Server) -> Unit, onDisconnect: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // This state is remembered by position among the clusters emitted in the caller's forEach,
        // because no key is given there.
        var expanded by remember { mutableStateOf(false) }
        Card(
            onClick = { expanded = !expanded },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                // random() can pick a different member on each recomposition. All members share
                // countryName through the caller's groupBy, so the name stays the same, but the
                // flag comes from whichever member is picked. random() throws on an empty list,
                // and groupBy never produces an empty group.
                val randomServer = list.random()
                val flagDrawable = FlagKit.getDrawable(context, randomServer.isoCode)
                Image(
                    modifier = Modifier
                        .width(42.dp)
                        .height(32.dp)
                        .align(Alignment.CenterVertically)
                        .clip(MaterialTheme.shapes.extraSmall),
                    painter = rememberDrawablePainter(flagDrawable),
                    contentDescription = randomServer.countryName
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1F)
                        .wrapContentHeight()
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = randomServer.countryName,
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = "${list.size} Locations",
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .rotate(
                            when (expanded) {
                                true -> -90F
                                false -> 0F
                            }
                        ),
                    onClick = { expanded = !expanded }) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }
            // The rows sit inside the same Card after the header row, so opening the cluster makes
            // the card taller in place, and the outer scrolling Column takes up the extra height.
            if (expanded) {
                // index is the position within this country's group, starting at 0. Labels such as
                // "Germany#0" and "Germany#1" therefore follow list order and do not depend on the
                // host.
                list.forEachIndexed { index, item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                            // The connected server disconnects, any other one is selected
                            .clickable { if (connectedServer?.host == item.host) onDisconnect() else onSelect(item) }
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1F)
                                .wrapContentHeight()
                        ) {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                text = "${item.countryName}#$index",
                                style = MaterialTheme.typography.labelLarge,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                text = item.cityName,
                                style = MaterialTheme.typography.labelSmall,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            text = "${item.load}%",
                            style = MaterialTheme.typography.labelSmall,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // This scale is coarser than the header's nine levels: 0..45 is high,
                        // 46..80 is medium, and anything else is low. A load of 70 shows as medium
                        // here and as orange_medium in the header.
                        val quality = when (item.load) {
                            in 0..45 -> R.drawable.ic_quality_high
                            in 46..80 -> R.drawable.ic_quality_medium
                            else -> R.drawable.ic_quality_low
                        }
                        Image(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            painter = painterResource(id = quality),
                            contentDescription = null
                        )
                        // Uses the same host comparison as the row click. The connected server
                        // shows Close and disconnects, and every other row shows PlayArrow and
                        // selects. A null connectedServer makes every row a select.
                        IconButton(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            onClick = { if (connectedServer?.host == item.host) onDisconnect() else onSelect(item) }
                        ) {
                            Icon(
                                imageVector = if (connectedServer?.host == item.host) Icons.Default.Close else Icons.Default.PlayArrow,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shown while no server is present. It is a Spacer with the header's placement and a permanently
 * visible shimmer. Padding comes after height, so of the 96dp only the inner 64dp area, inside
 * 16dp top and bottom, is drawn as the grey block.
 */
@Composable
private fun BoxScope.HomeLocationsProcessingCompact() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .align(Alignment.TopCenter)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.25F),
                shape = MaterialTheme.shapes.medium,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White.copy(alpha = 0.5F)
                )
            )
    )
}

/**
 * Renders the loading state alone inside a full-size Box, which gives
 * HomeLocationsProcessingCompact the BoxScope it needs. The Scaffold's inner padding is applied to
 * that Box.
 */
@MyPreviewDevices
@MyPreviewFontScales
@Composable
private fun PreviewHomeLocationsCompactPlaceholder() {
    NordaTraVPNTheme {
        Scaffold {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                HomeLocationsProcessingCompact()
            }
        }
    }
}

@MyPreviewDevices
@MyPreviewFontScales
@Composable
private fun PreviewHomeLocationsCompact() {
    NordaTraVPNTheme {
        Scaffold {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // An empty ip is enough for the preview, which never connects.
                val server = Server(
                    host = "United Arab Emirates#20",
                    cityName = "Abu Dhabi",
                    countryName = "United Arab Emirates",
                    isoCode = "AE",
                    load = 20,
                    ip = "",
                    vip = false,
                    vipAccess = false
                )
                // The sample server has load 20, so the header picks the green_medium quality icon
                // with the description "20%".
                HomeLocationsSuccessCompact(
                    server = server, list = null,
                    connect = {}, disconnect = {}
                )
            }
        }
    }
}
