/*
 * Suspend store of IP address strings as IpAddressEntity records. Insert returns the entity, and
 * find and delete may return null.
 */
package com.nordatra.data.repository

import com.nordatra.data.entity.IpAddressEntity

interface IpAddressesRepository {
    suspend fun insert(ipAddress: String): IpAddressEntity
    suspend fun find(ipAddress: String): IpAddressEntity?
    suspend fun delete(ipAddress: String): IpAddressEntity?
    suspend fun all(): List<IpAddressEntity>
}
