/*
 * Four states for loading DNS servers: undefined, processing, success with the loaded list, or
 * failure.
 */
package com.nordatra.ui.screen.settings.state

import com.nordatra.domain.model.dnserver.DnsServer

sealed class SettingsDnsServersState {
    object Undefined : SettingsDnsServersState()
    object Processing : SettingsDnsServersState()
    data class Success(val data: List<DnsServer>) : SettingsDnsServersState()
    /**
     * The failure cause may be null.
     */
    data class Failure(val data: Throwable?) : SettingsDnsServersState()
}
