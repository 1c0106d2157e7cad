/*
 * Suspend store of Android package names as AndroidPackageEntity records. Insert returns the
 * entity, while find and delete may return null.
 */
package com.nordatra.data.repository

import com.nordatra.data.entity.AndroidPackageEntity

interface AndroidPackagesRepository {
    suspend fun insert(packageName: String): AndroidPackageEntity
    suspend fun find(packageName: String): AndroidPackageEntity?
    suspend fun delete(packageName: String): AndroidPackageEntity?
    suspend fun all(): List<AndroidPackageEntity>
}
