/*
 * Gives callers domain DnsServer objects, keyed by an IP address string, by passing each
 * repository record through the visitor. Listing, creating and deleting each make exactly one
 * repository call.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.DnsServersRepository
import com.nordatra.domain.model.dnserver.DnsServer
import com.nordatra.domain.usecase.DnsServersUseCase
import com.nordatra.domain.visitor.DnsServerVisitor
import javax.inject.Inject

class DnsServersUseCaseImpl @Inject constructor(
    private val dnsServersRepository: DnsServersRepository,
    private val dnsServerVisitor: DnsServerVisitor
) : DnsServersUseCase {

    override suspend fun all(): List<DnsServer> {
        return dnsServersRepository.all().map { dnsServerEntity -> dnsServerVisitor.visit(dnsServerEntity) }
    }

    override suspend fun create(ipAddress: String): DnsServer {
        return dnsServersRepository.insert(ipAddress).let { dnsServerVisitor.visit(it) }
    }

    override suspend fun delete(ipAddress: String): DnsServer? {
        // A null from the repository's delete skips the visitor and is returned as it is.
        return dnsServersRepository.delete(ipAddress)?.let { dnsServerVisitor.visit(it) }
    }
}
