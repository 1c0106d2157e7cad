/*
 * Lists every stage a locations search can be in, so a when check can cover all of them.
 */
package com.nordatra.ui.screen.locations.state

import com.nordatra.domain.model.server.Server

sealed class LocationsSearchState {

    object Undefined : LocationsSearchState()

    object Processing : LocationsSearchState()

    data class Success(
        val data: List<Server>,
    ) : LocationsSearchState()

    /**
     * The cause is nullable, so a failure may arrive without one.
     */
    data class Failure(
        val data: Throwable?,
    ) : LocationsSearchState()
}
