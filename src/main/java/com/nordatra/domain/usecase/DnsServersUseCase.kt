/*
 * Lists, creates and deletes DnsServer records by IP string; delete returns a nullable result.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.dnserver.DnsServer

interface DnsServersUseCase {
    suspend fun all(): List<DnsServer>
    suspend fun create(ipAddress: String): DnsServer
    suspend fun delete(ipAddress: String): DnsServer?
}
