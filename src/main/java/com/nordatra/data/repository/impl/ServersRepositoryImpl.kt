/*
 * Splits server data between two sources. load fetches the list from the HTTP API without saving
 * it, while the other methods read and change rows in the local Room table through ServersDao,
 * keyed by host. update and delete first look the row up with find, so they act only on a host
 * already stored and return null otherwise.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.entity.ServerEntity
import com.nordatra.data.pojo.servers.ServersResponse
import com.nordatra.data.repository.ServersRepository
import com.nordatra.lib.retrofit.api.ApiService
import com.nordatra.lib.room.dao.ServersDao
import javax.inject.Inject

/**
 * Implementation of [ServersRepository] using Room and Retrofit.
 */
class ServersRepositoryImpl @Inject constructor(
    private val serversDao: ServersDao,
    private val apiService: ApiService
) : ServersRepository {
    
    override suspend fun load(uuid: String): ServersResponse {
        return apiService.servers(uuid)
    }
    
    override suspend fun all(): List<ServerEntity> {
        return serversDao.all()
    }
    
    override suspend fun find(host: String): ServerEntity? {
        return serversDao.find(host)
    }
    
    override suspend fun insert(
        host: String,
        ip: String,
        load: Int,
        isoCode: String,
        countryName: String,
        cityName: String,
        vip: Boolean,
        vipAccess: Boolean
    ): ServerEntity {
        val server = ServerEntity(
            host = host,
            ip = ip,
            load = load,
            isoCode = isoCode,
            countryName = countryName,
            cityName = cityName,
            vip = vip,
            vipAccess = vipAccess
        )
        // The entity built above is returned as is, not read back from the table, so the caller
        // gets exactly the fields it passed in.
        serversDao.insert(server)
        return server
    }
    
    override suspend fun update(
        host: String,
        load: Int,
        vip: Boolean,
        vipAccess: Boolean
    ): ServerEntity? {
        // Only load and the two vip flags change; ip, isoCode and the names keep their stored
        // values.
        val server = find(host)
        if (server != null) {
            server.load = load
            server.vip = vip
            server.vipAccess = vipAccess
            serversDao.update(server)
            return server
        }
        return null
    }
    
    override suspend fun delete(host: String): ServerEntity? {
        val server = find(host)
        if (server != null) {
            serversDao.delete(server)
        }
        return server
    }
}
