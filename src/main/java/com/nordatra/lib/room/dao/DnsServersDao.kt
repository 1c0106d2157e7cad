/*
 * Room access to the dns_servers table: list all rows, insert or replace one, find one by
 * ipAddress, or delete one.
 */
package com.nordatra.lib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nordatra.data.entity.DnsServerEntity

@Dao
interface DnsServersDao {

    @Query("SELECT * FROM dns_servers")
    suspend fun all(): List<DnsServerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DnsServerEntity)

    /**
     * Returns null when no row has the given ipAddress, so callers must handle the missing case.
     */
    @Query("SELECT * FROM dns_servers WHERE ipAddress = :ipAddress")
    suspend fun find(ipAddress: String): DnsServerEntity?

    @Delete
    suspend fun delete(entity: DnsServerEntity)
}
