/*
 * Represents each state of one server-deletion request: Undefined, Processing, Success with the
 * affected server, or Failure.
 */
package com.nordatra.ui.screen.dns.state

import com.nordatra.domain.model.dnserver.DnsServer

sealed class DnsDeleteServerState {
    object Undefined : DnsDeleteServerState()
    object Processing : DnsDeleteServerState()
    data class Success(val data: DnsServer) : DnsDeleteServerState()
    /**
     * The throwable is nullable, so a Failure may carry no cause.
     */
    data class Failure(val throwable: Throwable?) : DnsDeleteServerState()
}
