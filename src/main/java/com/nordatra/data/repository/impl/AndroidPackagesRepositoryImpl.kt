/*
 * Keeps a stored list of Android package names through AndroidPackagesDao, with list, lookup,
 * insert and delete by package name. The repository holds no state of its own, and every method
 * goes straight to the DAO.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.entity.AndroidPackageEntity
import com.nordatra.data.repository.AndroidPackagesRepository
import com.nordatra.lib.room.dao.AndroidPackagesDao
import javax.inject.Inject

class AndroidPackagesRepositoryImpl @Inject constructor(
    private val androidPackagesDao: AndroidPackagesDao
) : AndroidPackagesRepository {

    override suspend fun all(): List<AndroidPackageEntity> = androidPackagesDao.all()

    override suspend fun find(packageName: String): AndroidPackageEntity? = androidPackagesDao.find(packageName)

    /**
     * Returns the entity built here rather than one read back from the store, so it carries only
     * the given packageName.
     */
    override suspend fun insert(packageName: String): AndroidPackageEntity {
        val androidPackageEntity = AndroidPackageEntity(packageName)
        androidPackagesDao.insert(androidPackageEntity)
        return androidPackageEntity
    }

    /**
     * Looks the row up first so the DAO's delete receives the stored entity; when nothing matches,
     * it returns null and makes no delete call.
     */
    override suspend fun delete(packageName: String): AndroidPackageEntity? {
        val androidPackageEntity = find(packageName)
        if (androidPackageEntity != null) {
            androidPackagesDao.delete(androidPackageEntity)
        }
        return androidPackageEntity
    }
}
