/*
 * Room access to the servers table: list all rows, insert or replace, update in place, find by
 * host, or delete.
 */
package com.nordatra.lib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nordatra.data.entity.ServerEntity

@Dao
interface ServersDao {

    @Query("SELECT * FROM servers")
    suspend fun all(): List<ServerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ServerEntity)

    @Update
    suspend fun update(entity: ServerEntity)

    @Query("SELECT * FROM servers WHERE host = :host")
    suspend fun find(host: String): ServerEntity?

    @Delete
    suspend fun delete(entity: ServerEntity)
}
