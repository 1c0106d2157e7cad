/*
 * Builds the compact locations screen: a top bar that sends search queries to the view model, and
 * a cluster that lists servers and connects to or disconnects from one. Two effects, keyed on the
 * view model's search and server states, copy results into remembered local state. The full loaded
 * list, the list on show and the chosen server are kept apart so that clearing a search can
 * restore the full list. The chosen host persists in shared preferences under "host", and loading
 * servers needs the "uuid" stored in the same file.
 */
package com.nordatra.ui.screen.locations.content.compact

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.nordatra.BuildConfig
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.component.TouchScreenComponent
import com.nordatra.ui.screen.locations.composable.compact.LocationsClusterCompact
import com.nordatra.ui.screen.locations.composable.compact.LocationsTopBarCompact
import com.nordatra.ui.screen.locations.state.LocationsSearchState
import com.nordatra.ui.screen.locations.state.LocationsServersState
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun LocationsContentCompact(
    viewModel: LocationsViewModel,
    goBack: () -> Unit,
    goSettings: () -> Unit
) {
    val context = LocalContext.current
    val sharedPreferences = context.getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    var activeServer: Server? by remember { mutableStateOf(null) }
    // Full list from the last successful load; searches run over it, and it is restored when the
    // search state returns to Undefined.
    var activeServers: List<Server>? by remember { mutableStateOf(null) }
    // List passed to the cluster; null while a search is processing.
    var displayServers: List<Server>? by remember { mutableStateOf(null) }
    Scaffold(
        topBar = {
            LocationsTopBarCompact(
                goSettings = goSettings,
                goBack = goBack,
                search = { searchQuery ->
                    if (searchQuery.isNotBlank()) activeServers?.let {
                        // Searching does nothing until a load has succeeded, since activeServers
                        // is still null; a blank query clears the search instead.
                        viewModel.search(searchQuery, it)
                    }
                    else viewModel.resetSearchState()
                }
            )
        },
        content = { paddingValues ->
            LocationsClusterCompact(
                server = activeServer,
                servers = displayServers,
                connect = { server ->
                    activeServer = server
                    sharedPreferences.edit().putString("host", server.host).apply()
                    ConnectionStateProcessor.emit(ConnectionState.Connecting(server, System.currentTimeMillis()))
                    TouchScreenComponent.connectVPN(context)
                },
                disconnect = { server ->
                    ConnectionStateProcessor.emit(ConnectionState.Disconnected(server, System.currentTimeMillis()))
                    TouchScreenComponent.disconnectVPN(context)
                },
                insets = paddingValues
            )
        }
    )
    // Keyed on the state value, so the effect restarts each time the view model publishes a new
    // search state.
    LaunchedEffect(viewModel.searchState) {
        when (val state = viewModel.searchState) {
            is LocationsSearchState.Undefined -> displayServers = activeServers
            is LocationsSearchState.Processing -> displayServers = null
            is LocationsSearchState.Success -> displayServers = state.data
            is LocationsSearchState.Failure -> viewModel.resetSearchState()
        }
    }
    LaunchedEffect(viewModel.serversState) {
        when (val state = viewModel.serversState) {
            is LocationsServersState.Undefined -> with(sharedPreferences.getString("uuid", null)) {
                // With no stored uuid, or when loadServers returns null, the screen navigates back
                // instead of waiting.
                if (this == null || viewModel.loadServers(this) == null) goBack()
            }
            is LocationsServersState.Processing -> {}
            is LocationsServersState.Success -> {
                displayServers = state.data
                activeServers = state.data
                with(sharedPreferences.getString("host", null)) {
                    // If The User Has A Preferred Server
                    if (this != null) {
                        // The stored host is matched by host string; if no loaded server has that
                        // host, a random server replaces it and is saved.
                        val preferredServer = state.data.find { server -> server.host == this }
                        // If The User's Preferred Server Is Valid
                        if (preferredServer != null) {
                            activeServer = preferredServer
                        // Else Pick A Random Server
                        } else {
                            val server = state.data.random()
                            sharedPreferences.edit().putString("host", server.host).apply()
                            activeServer = server
                        }
                    // Else Pick A Random Server
                    } else {
                        // With no saved host, a random server is chosen and saved, so an active
                        // server exists once servers load.
                        val server = state.data.random()
                        sharedPreferences.edit().putString("host", server.host).apply()
                        activeServer = server
                    }
                }
            }
            is LocationsServersState.Failure -> async {
                // Waits five seconds after a failure before resetting the server state.
                delay(5.seconds)
                viewModel.resetServersState()
            }.await()
        }
    }
}
