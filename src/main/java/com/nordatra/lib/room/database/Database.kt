/*
 * Declares the Room database over four entity tables and gives one abstract DAO accessor per
 * table; the schema version comes from a build constant, so a change to the listed entities also
 * needs that constant raised.
 */
package com.nordatra.lib.room.database

import androidx.room.RoomDatabase
import com.nordatra.BuildConfig
import com.nordatra.data.entity.AndroidPackageEntity
import com.nordatra.data.entity.DnsServerEntity
import com.nordatra.data.entity.IpAddressEntity
import com.nordatra.data.entity.ServerEntity
import com.nordatra.lib.room.dao.AndroidPackagesDao
import com.nordatra.lib.room.dao.DnsServersDao
import com.nordatra.lib.room.dao.IpAddressesDao
import com.nordatra.lib.room.dao.ServersDao

@androidx.room.Database(
    entities = [
        ServerEntity::class,
        DnsServerEntity::class,
        IpAddressEntity::class,
        AndroidPackageEntity::class,
    ],
    version = BuildConfig.ROOM_DATABASE_VERSION,
    exportSchema = false,
)
/**
 * Abstract so Room can generate the subclass; each accessor returns a DAO bound to this database
 * instance.
 */
abstract class Database : RoomDatabase() {
    abstract fun dnsServers(): DnsServersDao
    abstract fun servers(): ServersDao
    abstract fun androidPackages(): AndroidPackagesDao
    abstract fun ipAddresses(): IpAddressesDao
}
