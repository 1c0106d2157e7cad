/*
 * Stores DNS server addresses through DnsServersDao, with list, lookup, insert and delete keyed by
 * the address string; every call goes straight to the DAO.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.entity.DnsServerEntity
import com.nordatra.data.repository.DnsServersRepository
import com.nordatra.lib.room.dao.DnsServersDao
import javax.inject.Inject

class DnsServersRepositoryImpl @Inject constructor(
    private val dnsServersDao: DnsServersDao
) : DnsServersRepository {

    override suspend fun all(): List<DnsServerEntity> = dnsServersDao.all()

    override suspend fun find(ipAddress: String): DnsServerEntity? = dnsServersDao.find(ipAddress)

    /**
     * The returned entity is the one built from ipAddress here, not a copy read back after the
     * insert.
     */
    override suspend fun insert(ipAddress: String): DnsServerEntity {
        val dnsServerEntity = DnsServerEntity(ipAddress)
        dnsServersDao.insert(dnsServerEntity)
        return dnsServerEntity
    }

    /**
     * Returns the entity found before deletion, or null without calling the DAO's delete when no
     * server has that address.
     */
    override suspend fun delete(ipAddress: String): DnsServerEntity? {
        val dnsServerEntity = find(ipAddress)
        if (dnsServerEntity != null) {
            dnsServersDao.delete(dnsServerEntity)
        }
        return dnsServerEntity
    }
}
