/*
 * Four states for loading IP addresses: undefined, processing, success with the loaded list, or
 * failure.
 */
package com.nordatra.ui.screen.settings.state

import com.nordatra.domain.model.ip.IpAddress

sealed class SettingsIpAddressesState {
    object Undefined : SettingsIpAddressesState()
    object Processing : SettingsIpAddressesState()
    data class Success(val data: List<IpAddress>) : SettingsIpAddressesState()
    /**
     * The failure cause may be null.
     */
    data class Failure(val throwable: Throwable?) : SettingsIpAddressesState()
}
