/*
 * Stores IP addresses through IpAddressesDao, with list, lookup, insert and delete keyed by the
 * address string; every call goes straight to the DAO.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.entity.IpAddressEntity
import com.nordatra.data.repository.IpAddressesRepository
import com.nordatra.lib.room.dao.IpAddressesDao
import javax.inject.Inject

class IpAddressesRepositoryImpl @Inject constructor(
    private val ipAddressesDao: IpAddressesDao
) : IpAddressesRepository {

    override suspend fun all(): List<IpAddressEntity> = ipAddressesDao.all()

    override suspend fun find(ipAddress: String): IpAddressEntity? = ipAddressesDao.find(ipAddress)

    /**
     * The returned entity is the one built from ipAddress here, not a copy read back after the
     * insert.
     */
    override suspend fun insert(ipAddress: String): IpAddressEntity {
        val ipAddressEntity = IpAddressEntity(ipAddress)
        ipAddressesDao.insert(ipAddressEntity)
        return ipAddressEntity
    }

    /**
     * Returns the entity found before deletion, or null without calling the DAO's delete when no
     * row has that address.
     */
    override suspend fun delete(ipAddress: String): IpAddressEntity? {
        val ipAddressEntity = find(ipAddress)
        if (ipAddressEntity != null) {
            ipAddressesDao.delete(ipAddressEntity)
        }
        return ipAddressEntity
    }
}
