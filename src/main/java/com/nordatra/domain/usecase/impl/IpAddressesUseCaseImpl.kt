/*
 * Wraps the IP address repository so that every entity it lists, inserts or deletes is passed
 * through the visitor before it reaches callers.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.IpAddressesRepository
import com.nordatra.domain.usecase.IpAddressesUseCase
import com.nordatra.domain.visitor.IpAddressVisitor
import javax.inject.Inject

class IpAddressesUseCaseImpl @Inject constructor(
    private val ipAddressesRepository: IpAddressesRepository,
    private val ipAddressVisitor: IpAddressVisitor
) : IpAddressesUseCase {
    /**
     * An empty list from the repository maps to an empty list.
     */
    override suspend fun all() = ipAddressesRepository.all().map {
        ipAddressVisitor.visit(it)
    }

    override suspend fun create(ipAddress: String) =
        ipAddressesRepository.insert(ipAddress = ipAddress).let { ipAddressEntity ->
            ipAddressVisitor.visit(ipAddressEntity)
        }

    /**
     * If the repository's delete returns null, the visitor is skipped and null is returned.
     */
    override suspend fun delete(ipAddress: String) = ipAddressesRepository.delete(ipAddress)?.let {
        ipAddressEntity -> ipAddressVisitor.visit(ipAddressEntity)
    }
}
