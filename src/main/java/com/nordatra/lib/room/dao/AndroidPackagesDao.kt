/*
 * Room access to the android_packages table: list every row, insert or replace one, look one up by
 * packageName, or delete one.
 */
package com.nordatra.lib.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nordatra.data.entity.AndroidPackageEntity

@Dao
interface AndroidPackagesDao {

    @Query("SELECT * FROM android_packages")
    suspend fun all(): List<AndroidPackageEntity>

    /**
     * With REPLACE, a row that clashes with an existing key or unique constraint replaces the old
     * row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AndroidPackageEntity)

    @Query("SELECT * FROM android_packages WHERE packageName = :packageName")
    suspend fun find(packageName: String): AndroidPackageEntity?

    @Delete
    suspend fun delete(entity: AndroidPackageEntity)
}
