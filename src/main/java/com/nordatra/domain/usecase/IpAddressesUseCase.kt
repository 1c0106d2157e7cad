/*
 * Lists, creates and deletes IpAddress records by address string; delete returns a nullable
 * result.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.ip.IpAddress

interface IpAddressesUseCase {
    suspend fun all(): List<IpAddress>
    suspend fun create(ipAddress: String): IpAddress
    suspend fun delete(ipAddress: String): IpAddress?
}
