/*
 * Tracks the loading of the server list through a closed set of states, shaped like the search
 * states.
 */
package com.nordatra.ui.screen.locations.state

import com.nordatra.domain.model.server.Server

sealed class LocationsServersState {

    object Undefined : LocationsServersState()

    object Processing : LocationsServersState()

    data class Success(
        val data: List<Server>,
    ) : LocationsServersState()

    /**
     * The throwable is nullable, so callers must handle a failure with no cause.
     */
    data class Failure(
        val data: Throwable?,
    ) : LocationsServersState()
}
