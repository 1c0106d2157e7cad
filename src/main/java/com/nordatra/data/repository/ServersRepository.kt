/*
 * Suspend contract that pairs a remote server list, fetched per user uuid, with a local
 * ServerEntity store keyed by host.
 */
package com.nordatra.data.repository

import com.nordatra.data.entity.ServerEntity
import com.nordatra.data.pojo.servers.ServersResponse

interface ServersRepository {
    suspend fun load(uuid: String): ServersResponse

    /**
     * Insert takes every Server field, while update takes only host, load and the two vip flags,
     * so ip, isoCode and the location names are set only through insert.
     */
    suspend fun insert(
        host: String,
        ip: String,
        load: Int,
        isoCode: String,
        countryName: String,
        cityName: String,
        vip: Boolean,
        vipAccess: Boolean
    ): ServerEntity?

    suspend fun update(
        host: String,
        load: Int,
        vip: Boolean,
        vipAccess: Boolean
    ): ServerEntity?

    suspend fun find(host: String): ServerEntity?

    suspend fun delete(host: String): ServerEntity?

    suspend fun all(): List<ServerEntity>
}
