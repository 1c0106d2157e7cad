/*
 * Mirrors the creation states for deleting an IP address, and Success again carries one IpAddress.
 */
package com.nordatra.ui.screen.ip.state

import com.nordatra.domain.model.ip.IpAddress

sealed class IpDeleteAddressState {

    object Undefined : IpDeleteAddressState()

    object Processing : IpDeleteAddressState()

    data class Success(
        val data: IpAddress,
    ) : IpDeleteAddressState()

    /**
     * The throwable may be null.
     */
    data class Failure(
        val data: Throwable?,
    ) : IpDeleteAddressState()
}
