/*
 * Draws the centre of the home screen for each connection state inside a parent Box.
 * HomeStateCompact switches on the ConnectionState subtype and hands it to one private composable
 * per state. A disconnected state with no server shows shimmering placeholder shapes instead. Each
 * state stacks layers in the Box: a large circular image that acts as the tap target, an optional
 * progress ring and status badge, and a bottom column with a status label and one action button.
 * Wherever there is a button, the circle and the button call the same callback. The connected
 * state also runs an elapsed-time counter.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.nordatra.R
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.state.ConnectionState
import com.nordatra.ui.theme.NordaTraVPNTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// ── Connection state action buttons ───────────────────────────────────────────

val disconnectButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Disconnect",
        modifier = Modifier.padding(18.dp),
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * VPN Dashboard Compact State
 */
@Composable
internal fun BoxScope.HomeStateCompact(
    state: ConnectionState,
    connect: (Server) -> Unit,
    reconnect: (Server) -> Unit,
    disconnect: () -> Unit,
    invite: () -> Unit
) = with(state) {
    // Five subtypes are handled here. Any other state falls through to else -> Unit and draws
    // nothing. Being a BoxScope extension lets every branch use align against the parent Box.
    when (this) {
        is ConnectionState.Failure -> HomeCenterFailureStateCompact(
            failure = this,
            reconnect = reconnect
        )
        is ConnectionState.Reconnecting -> HomeCenterReconnectingStateCompact(
            reconnecting = this,
            disconnect = disconnect
        )
        is ConnectionState.Connected -> HomeCenterConnectedStateCompact(
            connected = this,
            disconnect = disconnect
        )
        is ConnectionState.Connecting -> HomeCenterConnectingStateCompact(
            connecting = this,
            disconnect = disconnect
        )
        is ConnectionState.Disconnected -> {
            // data is the server used for connecting. The null check here is the precondition that
            // lets the disconnected layout use data!! safely; until a server is present,
            // placeholder shapes are drawn instead.
            if (data != null) HomeCenterDisconnectedStateCompact(
                disconnected = this,
                connect = connect,
                invite = invite
            ) else HomeCenterPlaceholderCompact()
        }
        else -> Unit
    }
}

/**
 * Layers, in draw order: the elapsed-time header above centre, the circle image, a point marker, a
 * status badge with the country name and IP address, and the bottom status column with Disconnect.
 */
@Composable
private fun BoxScope.HomeCenterConnectedStateCompact(
    connected: ConnectionState.Connected,
    disconnect: () -> Unit
) {
    // The column is aligned to the Box centre, then lifted 180dp so the timer sits above the
    // circle.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.Center)
            .offset(y = (-180).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kept as strings so each tick just assigns new text. They start at 00 and stay there for
        // the first second, because the loop waits before its first update. They reset to 00
        // whenever the connected state leaves composition and comes back.
        var hours by remember { mutableStateOf("00") }
        var minutes by remember { mutableStateOf("00") }
        var seconds by remember { mutableStateOf("00") }
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Connecting Time",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "$hours:$minutes:$seconds",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge
        )
        // Keyed on Unit, so the loop starts once when this state appears and is cancelled when it
        // leaves composition. While the state stays connected it keeps reading the timestamp of
        // the connected value it started with.
        LaunchedEffect(Unit) {
            delay(1.seconds)
            while (true) {
                // Elapsed milliseconds since the connection timestamp. Each unit below is taken
                // off this running remainder in turn.
                var timeInMillis = System.currentTimeMillis() - connected.timestamp
                // Example: 3,725,000 ms gives 1 hour, leaving 125,000 ms. That gives 2 minutes,
                // leaving 5,000 ms, which is 5 seconds, so the display reads 01:02:05.
                val millisecondsInHour: Long = 1000 * 60 * 60
                val millisecondsInMinute: Long = 1000 * 60
                val millisecondsInSecond: Long = 1000
                // Each part is zero-padded to two digits before it is shown
                hours = (timeInMillis / millisecondsInHour).also {
                    // Removing the whole hours first lets minutes and seconds be read from what is
                    // left.
                    timeInMillis -= millisecondsInHour * it
                }.toString().let { if (it.length < 2) "0$it" else it }
                minutes = (timeInMillis / millisecondsInMinute).also {
                    timeInMillis -= millisecondsInMinute * it
                }.toString().let { if (it.length < 2) "0$it" else it }
                // Seconds need no subtraction because nothing smaller is shown. Hours are not
                // capped, so 100 hours prints as 100.
                seconds = (timeInMillis / millisecondsInSecond).toString().let { if (it.length < 2) "0$it" else it }
                // Each pass recomputes from the timestamp rather than adding one second, so small
                // delays in waking up do not build into drift.
                delay(1.seconds)
            }
        }
    }
    // The 260dp circle is the large tap target in this state and calls disconnect, the same as the
    // button at the bottom.
    Image(
        modifier = Modifier
            .size(260.dp)
            .background(Color.Transparent, CircleShape)
            .clickable(onClick = disconnect)
            .background(Color.Transparent, CircleShape)
            .clip(CircleShape)
            .align(Alignment.Center)
            .clipToBounds(),
        painter = painterResource(R.drawable.img_home_background),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
    // Fixed offsets from the Box centre place the marker and the badge relative to the circle.
    // Changing the circle's size means retuning these numbers.
    Image(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.Center)
            .offset(x = 38.dp, y = 14.dp),
        painter = painterResource(R.drawable.ic_home_connected_point),
        contentDescription = null
    )
    // Badge image. The text column below shares its 90dp x offset and sits 5dp higher, so the
    // labels land on the badge.
    Image(
        modifier = Modifier
            .width(245.dp)
            .height(137.5.dp)
            .align(Alignment.Center)
            .offset(x = 90.dp, y = 60.dp),
        painter = painterResource(R.drawable.home_status_container),
        contentDescription = null
    )
    // Only 98dp wide, with single-line ellipsized labels, so a long country name is cut short
    // instead of spilling past the badge.
    Column(
        modifier = Modifier
            .width(98.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .offset(x = 90.dp, y = 55.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Country name taken from the connected state's data, shown black so it stays readable on
        // the badge.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = connected.data.countryName,
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(4.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = connected.data.ip,
            color = Color.Black.copy(0.5F),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    // Bottom-anchored status block with the same layout in each state: a Status caption, a
    // coloured state line and a full-width button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.BottomCenter)
            .padding(
                horizontal = 32.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Status",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        // Label and check icon are centred vertically on each other and share the secondary
        // colour.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically),
                text = "Connected",
                color = MaterialTheme.colorScheme.secondary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.width(8.dp))
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
        Spacer(Modifier.height(16.dp))
        // Primary colours mark this as the main action while connected.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = disconnect,
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            Text(
                text = "Disconnect",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Same badge and status layout as the connected state, but with no timer. The 195dp progress ring
 * is drawn first, so it sits beneath the 260dp circle image.
 */
@Composable
private fun BoxScope.HomeCenterConnectingStateCompact(
    connecting: ConnectionState.Connecting,
    disconnect: () -> Unit
) {
    CircularProgressIndicator(
        modifier = Modifier
            .size(195.dp)
            .align(Alignment.Center),
        color = MaterialTheme.colorScheme.secondary
    )
    // Tapping the circle while connecting calls disconnect, the same callback the bottom button
    // labels Cancel.
    Image(
        modifier = Modifier
            .size(260.dp)
            .background(Color.Transparent, CircleShape)
            .clip(CircleShape)
            .align(Alignment.Center)
            .clipToBounds()
            .clickable(onClick = disconnect),
        painter = painterResource(R.drawable.img_home_background),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
    // Uses the connecting marker drawable rather than the connected one, at the same offset.
    Image(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.Center)
            .offset(x = 38.dp, y = 14.dp),
        painter = painterResource(R.drawable.ic_home_connecting_point),
        contentDescription = null
    )
    Image(
        modifier = Modifier
            .width(245.dp)
            .height(137.5.dp)
            .align(Alignment.Center)
            .offset(x = 90.dp, y = 60.dp),
        painter = painterResource(R.drawable.home_status_container),
        contentDescription = null
    )
    // The badge shows fixed Initializing and Connection labels, because no server details are read
    // in this state.
    Column(
        modifier = Modifier
            .width(98.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .offset(x = 90.dp, y = 55.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = "Initializing",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(4.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = "Connection",
            color = Color.Black.copy(0.5F),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.BottomCenter)
            .padding(
                horizontal = 32.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Status",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Connecting...",
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(16.dp))
        // Cancel runs disconnect; the primary-container colours set it apart from the Disconnect
        // button of the connected state.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = disconnect,
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            Text(
                text = "Cancel",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Requires disconnected.data to be non-null, which HomeStateCompact checks before calling. Both
 * connect calls below depend on that through !!.
 */
@Composable
private fun BoxScope.HomeCenterDisconnectedStateCompact(
    disconnected: ConnectionState.Disconnected,
    connect: (Server) -> Unit,
    invite: () -> Unit
) {
    // Read here because the Share click lambda cannot read composition locals.
    val context = LocalContext.current
    // The invite prompt sits 180dp above centre, where the timer is in the connected state.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center)
            .offset(y = (-180).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 32.dp),
            text = "Do you want free access to VIP servers?",
            color = MaterialTheme.colorScheme.onBackground.copy(0.5F),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Inviting is left to the caller, while Share beside it builds its own intent.
            Button(onClick = invite) { Text("Invite a friend") }
            Spacer(Modifier.width(12.dp))
            // Sends plain text through createChooser with no title, so the system asks which app
            // to use each time rather than reusing a default.
            Button(onClick = {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "Hello! Have you downloaded NordaTra yet? Take the link! This is a very cool VPN!\n\nGoogle Play: https://play.google.com/store/apps/details?id=com.nordatra&hl=ru&gl=US")
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(intent, null)
                context.startActivity(shareIntent)
            }) { Text("Share") }
        }
    }
    // Tapping the circle connects to the stored server, the same as the Connect button below.
    Image(
        modifier = Modifier
            .size(260.dp)
            .clickable { connect(disconnected.data!!) }
            .background(Color.Transparent, CircleShape)
            .clip(CircleShape)
            .align(Alignment.Center)
            .clipToBounds(),
        painter = painterResource(R.drawable.img_home_background),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.BottomCenter)
            .padding(
                horizontal = 32.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Status",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Disconnected",
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(16.dp))
        // Secondary colours distinguish Connect from the primary-coloured Disconnect button of the
        // connected state.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = { connect(disconnected.data!!) },
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.onSecondary
            )
        ) {
            Text(
                text = "Connect",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Failure carries the server that failed. Both the circle and the Reconnect button pass it back to
 * reconnect, without needing a null check.
 */
@Composable
private fun BoxScope.HomeCenterFailureStateCompact(
    failure: ConnectionState.Failure,
    reconnect: (Server) -> Unit
) {
    Image(
        modifier = Modifier
            .size(260.dp)
            .clickable { reconnect(failure.data) }
            .background(Color.Transparent, CircleShape)
            .clip(CircleShape)
            .align(Alignment.Center)
            .clipToBounds(),
        painter = painterResource(R.drawable.img_home_background),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.BottomCenter)
            .padding(
                horizontal = 32.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Status",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Connection failed",
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(16.dp))
        // Error colours tie the button to the red Connection failed line above it.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = { reconnect(failure.data) },
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = MaterialTheme.colorScheme.onError
            )
        ) {
            Text(
                text = "Reconnect",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Mirrors the connecting layout, with error colours and Another attempt labels. Both the circle
 * and the Cancel button go through disconnect.
 */
@Composable
private fun BoxScope.HomeCenterReconnectingStateCompact(
    reconnecting: ConnectionState.Reconnecting,
    disconnect: () -> Unit
) {
    // The error-coloured ring sets a retry apart from the secondary-coloured ring used while
    // connecting.
    CircularProgressIndicator(
        modifier = Modifier
            .size(195.dp)
            .align(Alignment.Center),
        color = MaterialTheme.colorScheme.error
    )
    Image(
        modifier = Modifier
            .size(260.dp)
            .clickable(onClick = disconnect)
            .background(Color.Transparent, CircleShape)
            .clip(CircleShape)
            .align(Alignment.Center)
            .clipToBounds(),
        painter = painterResource(R.drawable.img_home_background),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
    Image(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.Center)
            .offset(x = 38.dp, y = 14.dp),
        painter = painterResource(R.drawable.ic_home_connecting_point),
        contentDescription = null
    )
    Image(
        modifier = Modifier
            .width(245.dp)
            .height(137.5.dp)
            .align(Alignment.Center)
            .offset(x = 90.dp, y = 60.dp),
        painter = painterResource(R.drawable.home_status_container),
        contentDescription = null
    )
    Column(
        modifier = Modifier
            .width(98.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .offset(x = 90.dp, y = 55.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = "Another attempt",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(4.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = "To connect",
            color = Color.Black.copy(0.5F),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.BottomCenter)
            .padding(
                horizontal = 32.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Status",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = "Reconnecting...",
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(16.dp))
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = disconnect,
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.errorContainer,
                contentColor = MaterialTheme.colorScheme.onErrorContainer
            )
        ) {
            Text(
                text = "Cancel",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Shown while disconnected with no server. Gray placeholder shapes occupy the places of the
 * circle, the status caption, the status line and the action button, so the layout keeps its
 * shape. None of them can be tapped.
 */
@Composable
private fun BoxScope.HomeCenterPlaceholderCompact() {
    // The circle uses a fade highlight, while the three bars below use a shimmer.
    Spacer(
        modifier = Modifier
            .size(185.dp)
            .align(Alignment.Center)
            .clip(CircleShape)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.25f),
                shape = CircleShape,
                highlight = PlaceholderHighlight.fade(
                    highlightColor = Color.White.copy(alpha = 0.5f),
                ),
            )
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.BottomCenter)
            .padding(
                horizontal = 32.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 64 by 12dp bar in the place of the Status caption.
        Spacer(
            modifier = Modifier
                .width(64.dp)
                .height(12.dp)
                .align(Alignment.CenterHorizontally)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.25f),
                    shape = MaterialTheme.shapes.medium,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White.copy(alpha = 0.5f),
                    ),
                )
        )
        Spacer(Modifier.height(8.dp))
        // 128 by 24dp bar in the place of the larger coloured status line.
        Spacer(
            modifier = Modifier
                .width(128.dp)
                .height(24.dp)
                .align(Alignment.CenterHorizontally)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.25f),
                    shape = MaterialTheme.shapes.medium,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White.copy(alpha = 0.5f),
                    ),
                )
        )
        Spacer(Modifier.height(16.dp))
        // Full-width 78dp block where the other states put their action button.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(78.dp)
                .align(Alignment.CenterHorizontally)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.25f),
                    shape = MaterialTheme.shapes.medium,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White.copy(alpha = 0.5f),
                    ),
                )
        )
    }
}

@Preview(showBackground = true, device = "spec:shape=Normal,width=420,height=720,dpi=640")
@Composable
private fun PreviewHomeStateCompactPlaceholder() {
    NordaTraVPNTheme {
        Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        }
    }
}

@Preview(showBackground = true, device = "spec:shape=Normal,width=420,height=720,dpi=640")
@Composable
private fun PreviewHomeStateCompactDisconnected() {
    NordaTraVPNTheme {
        Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        }
    }
}

@Preview(showBackground = true, device = "spec:shape=Normal,width=420,height=720,dpi=640")
@Composable
private fun PreviewHomeStateCompactConnecting() {
    NordaTraVPNTheme {
        Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        }
    }
}

@Preview(showBackground = true, device = "spec:shape=Normal,width=420,height=720,dpi=640")
@Composable
private fun PreviewHomeStateCompactConnected() {
    NordaTraVPNTheme {
        Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        }
    }
}

@Preview(showBackground = true, device = "spec:shape=Normal,width=420,height=720,dpi=640")
@Composable
private fun PreviewHomeStateCompactReconnecting() {
    NordaTraVPNTheme {
        Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        }
    }
}

@Preview(showBackground = true, device = "spec:shape=Normal,width=420,height=720,dpi=640")
@Composable
private fun PreviewHomeStateCompactFailure() {
    NordaTraVPNTheme {
        Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        }
    }
}
