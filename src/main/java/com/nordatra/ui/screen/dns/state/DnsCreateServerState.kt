/*
 * Represents each state of one server-creation request: Undefined, Processing, Success with the
 * created server, or Failure.
 */
package com.nordatra.ui.screen.dns.state

import com.nordatra.domain.model.dnserver.DnsServer

sealed class DnsCreateServerState {
    object Undefined : DnsCreateServerState()
    object Processing : DnsCreateServerState()
    data class Success(val data: DnsServer) : DnsCreateServerState()
    /**
     * The throwable is nullable, so a Failure may carry no cause.
     */
    data class Failure(val throwable: Throwable?) : DnsCreateServerState()
}
