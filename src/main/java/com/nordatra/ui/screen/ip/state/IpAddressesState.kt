/*
 * Tracks loading a list of IP addresses through four states: not started, running, loaded or
 * failed.
 */
package com.nordatra.ui.screen.ip.state

import com.nordatra.domain.model.ip.IpAddress

sealed class IpAddressesState {

    object Undefined : IpAddressesState()

    object Processing : IpAddressesState()

    data class Success(
        val data: List<IpAddress>,
    ) : IpAddressesState()

    /**
     * The cause may be null.
     */
    data class Failure(
        val data: Throwable?,
    ) : IpAddressesState()
}
