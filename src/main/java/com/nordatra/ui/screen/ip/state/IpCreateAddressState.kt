/*
 * Tracks the steps of creating an IP address, where Success holds a single IpAddress.
 */
package com.nordatra.ui.screen.ip.state

import com.nordatra.domain.model.ip.IpAddress

sealed class IpCreateAddressState {

    object Undefined : IpCreateAddressState()

    object Processing : IpCreateAddressState()

    data class Success(
        val data: IpAddress,
    ) : IpCreateAddressState()

    /**
     * The failure's cause may be null.
     */
    data class Failure(
        val data: Throwable?,
    ) : IpCreateAddressState()
}
