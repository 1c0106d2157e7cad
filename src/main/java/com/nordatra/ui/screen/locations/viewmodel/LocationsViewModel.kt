/*
 * Loads servers for a uuid through ServersUseCase and filters them for search. Each outcome goes
 * into one of two mutableStateOf properties that only this class can set, so composables reading
 * them recompose on change. A load runs as an async in viewModelScope that the caller awaits.
 * Resets and searches are launches whose Job is returned and need not be awaited.
 */
package com.nordatra.ui.screen.locations.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nordatra.domain.model.server.Server
import com.nordatra.domain.usecase.ServersUseCase
import com.nordatra.ui.screen.locations.state.LocationsSearchState
import com.nordatra.ui.screen.locations.state.LocationsServersState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Holds the locations screen's server list and search result as Compose state, like
 * HomeViewModel does for the home screen.
 */
@HiltViewModel
class LocationsViewModel @Inject constructor(
    private val serversUseCase: ServersUseCase,
) : ViewModel() {

    /**
     * Starts as Undefined; only loadServers and resetServersState change it.
     */
    var serversState by mutableStateOf<LocationsServersState>(LocationsServersState.Undefined)
        private set

    /**
     * Starts as Undefined; only search and resetSearchState change it.
     */
    var searchState by mutableStateOf<LocationsSearchState>(LocationsSearchState.Undefined)
        private set

    /**
     * viewModelScope runs on Dispatchers.Main.immediate, so a call from the main thread sets the
     * state at once.
     */
    fun resetServersState() = viewModelScope.launch {
        serversState = LocationsServersState.Undefined
    }

    fun resetSearchState() = viewModelScope.launch {
        searchState = LocationsSearchState.Undefined
    }

    /**
     * Suspends until the list is loaded and returns it, or null when loading failed, so that the
     * caller can leave the screen. The state stays Undefined until the result is known, because
     * the screen's effect that calls this is keyed on the state. The load runs in this view
     * model's scope, so the caller resumes on the main thread.
     */
    suspend fun loadServers(uuid: String): List<Server>? = viewModelScope.async {
        // Any Throwable from the use case becomes Failure, and the function then returns null.
        val state = try {
            LocationsServersState.Success(serversUseCase.all(uuid))
        } catch (throwable: Throwable) {
            LocationsServersState.Failure(throwable)
        }
        serversState = state
        (state as? LocationsServersState.Success)?.data
    }.await()

    /**
     * Matches the query against each server's country and city, ignoring case, as the search
     * field's placeholder says.
     */
    fun search(query: String, servers: List<Server>) = viewModelScope.launch {
        // Processing is set first, so the screen can show progress while the filter runs.
        searchState = LocationsSearchState.Processing
        // The async inherits the scope's main dispatcher, so the filtering itself runs on the main
        // thread.
        val searchStateDeferred = async {
            // Trimming drops surrounding spaces, so " par " becomes "par" and matches a server
            // whose city is "Paris".
            val text = query.trim()
            LocationsSearchState.Success(
                servers.filter {
                    // A server whose country and city both match is still listed once, and filter
                    // keeps the list's order.
                    it.countryName.contains(text, ignoreCase = true) ||
                        it.cityName.contains(text, ignoreCase = true)
                }
            )
        }
        searchState = searchStateDeferred.await()
    }
}
