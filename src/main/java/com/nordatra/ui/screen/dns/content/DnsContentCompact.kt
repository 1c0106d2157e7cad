/*
 * Shows the DNS server list in a scrolling scaffold, with a floating button that opens a creation
 * dialog, and keeps the screen in step with three view model states. Listing, deleting and
 * creating servers all go through the view model, and three launched effects react as each state
 * changes. A create or delete blanks the local list while it is in progress, then resets the
 * servers state when it ends. A failed load waits five seconds before resetting the servers state.
 */
package com.nordatra.ui.screen.dns.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.nordatra.domain.model.dnserver.DnsServer
import com.nordatra.ui.screen.dns.composable.DnsServersCompact
import com.nordatra.ui.screen.dns.composable.DnsServersCreationCompact
import com.nordatra.ui.screen.dns.composable.DnsTopBarCompact
import com.nordatra.ui.screen.dns.state.DnsCreateServerState
import com.nordatra.ui.screen.dns.state.DnsDeleteServerState
import com.nordatra.ui.screen.dns.state.DnsServersState
import com.nordatra.ui.screen.dns.viewmodel.DnsViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@Composable
internal fun DnsContentCompact(
    viewModel: DnsViewModel,
    goBack: () -> Unit
) {
    // Null means there is no list to show: it starts null, takes the data from a servers Success,
    // and is set back to null while a create or delete is processing.
    var dnsServers by remember { mutableStateOf<List<DnsServer>?>(null) }
    // Set true by the floating button, and false by cancel or when a create ends, whether it
    // succeeded or failed.
    var createVisible by remember { mutableStateOf(false) }
    Scaffold(
        topBar = { DnsTopBarCompact(goBack) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { createVisible = true },
                content = {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null
                    )
                }
            )
        },
        content = { insets ->
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(insets)
            ) {
                // Deleting passes only the server's IP address to the view model, and the outcome
                // comes back through deleteServerState below.
                DnsServersCompact(
                    servers = dnsServers,
                    delete = { server -> viewModel.removeServer(server.ipAddress) }
                )
            }
        }
    )
    DnsServersCreationCompact(
        show = createVisible,
        showChange = {},
        create = { ipAddress -> viewModel.createServer(ipAddress) },
        cancel = { createVisible = false }
    )
    // Keyed on the state value, so the effect restarts each time the view model reports a
    // different servers state.
    LaunchedEffect(viewModel.serversState) {
        when (val state = viewModel.serversState) {
            is DnsServersState.Undefined -> {
                // A load starts whenever the observed servers state is Undefined.
                viewModel.loadServers()
            }

            is DnsServersState.Processing -> {
            }

            is DnsServersState.Success -> {
                dnsServers = state.data
            }

            is DnsServersState.Failure -> {
                // Retry loading after a short pause
                async {
                    // The wait suspends inside this effect, so if the servers state changes during
                    // the five seconds, the effect is cancelled and this reset never runs.
                    delay(5.toDuration(DurationUnit.SECONDS))
                    viewModel.resetServersState()
                }.await()
            }
        }
    }
    LaunchedEffect(viewModel.createServerState) {
        when (val state = viewModel.createServerState) {
            is DnsCreateServerState.Undefined -> {}

            is DnsCreateServerState.Processing -> {
                dnsServers = null
            }

            is DnsCreateServerState.Success -> {
                // The create state is reset first, then the servers state, so a new list is
                // fetched to replace the one cleared at Processing.
                viewModel.resetCreateServerState()
                viewModel.resetServersState()
                createVisible = false
            }

            is DnsCreateServerState.Failure -> {
                viewModel.resetServersState()
                createVisible = false
            }
        }
    }
    LaunchedEffect(viewModel.deleteServerState) {
        when (val state = viewModel.deleteServerState) {
            is DnsDeleteServerState.Undefined -> {}

            is DnsDeleteServerState.Processing -> {
                dnsServers = null
            }

            is DnsDeleteServerState.Success -> {
                // Success and Failure are handled alike, so either way the list cleared at
                // Processing is fetched again.
                viewModel.resetDeleteServerState()
                viewModel.resetServersState()
            }

            is DnsDeleteServerState.Failure -> {
                viewModel.resetDeleteServerState()
                viewModel.resetServersState()
            }
        }
    }
}
