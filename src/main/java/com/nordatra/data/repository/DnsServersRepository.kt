/*
 * Suspend store of DNS server IP strings as DnsServerEntity records. Insert returns the entity,
 * and find and delete may return null.
 */
package com.nordatra.data.repository

import com.nordatra.data.entity.DnsServerEntity

interface DnsServersRepository {
    suspend fun insert(ipAddress: String): DnsServerEntity
    suspend fun find(ipAddress: String): DnsServerEntity?
    suspend fun delete(ipAddress: String): DnsServerEntity?
    suspend fun all(): List<DnsServerEntity>
}
