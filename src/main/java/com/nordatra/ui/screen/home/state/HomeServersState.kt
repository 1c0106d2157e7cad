/*
 * Holds the home screen's server-list result in four states, where Success wraps the list.
 */
package com.nordatra.ui.screen.home.state

import com.nordatra.domain.model.server.Server

sealed class HomeServersState {
    object Undefined : HomeServersState()

    object Processing : HomeServersState()

    data class Success(
        val data: List<Server>,
    ) : HomeServersState()

    data class Failure(val throwable: Throwable?) : HomeServersState()
}
