package com.nordatra.ui.screen.dns.state

import com.nordatra.domain.model.dnserver.DnsServer

/**
 * Represents each state of loading the server list: Undefined, Processing, Success with the
 * servers, or Failure.
 */
sealed class DnsServersState {
    object Undefined : DnsServersState()
    object Processing : DnsServersState()
    data class Success(val data: List<DnsServer>) : DnsServersState()
    /**
     * Here the error is stored in a field named data, and it may be null.
     */
    data class Failure(val data: Throwable?) : DnsServersState()
}
