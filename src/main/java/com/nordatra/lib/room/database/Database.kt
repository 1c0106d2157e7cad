package com.nordatra.lib.room.database

import androidx.room.RoomDatabase
import com.nordatra.lib.room.dao.AndroidPackagesDao
import com.nordatra.lib.room.dao.DnsServersDao
import com.nordatra.lib.room.dao.IpAddressesDao
import com.nordatra.lib.room.dao.ServersDao

/**
 * Room generates the concrete database class and the DAO implementations returned by these
 * abstract accessors.
 */
abstract class Database : RoomDatabase() {
    abstract fun dnsServers(): DnsServersDao
    abstract fun servers(): ServersDao
    abstract fun androidPackages(): AndroidPackagesDao
    abstract fun ipAddresses(): IpAddressesDao
}
