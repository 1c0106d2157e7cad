/*
 * Room access to the ip_addresses table: read all rows, insert or replace one, find one by
 * ipAddress, or delete one.
 */
package com.nordatra.lib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nordatra.data.entity.IpAddressEntity

@Dao
interface IpAddressesDao {

    @Query("SELECT * FROM ip_addresses")
    suspend fun all(): List<IpAddressEntity>

    /**
     * A clash on a key or unique constraint replaces the existing row rather than throwing, so
     * repeated inserts are allowed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: IpAddressEntity)

    @Query("SELECT * FROM ip_addresses WHERE ipAddress = :ipAddress")
    suspend fun find(ipAddress: String): IpAddressEntity?

    @Delete
    suspend fun delete(entity: IpAddressEntity)
}
