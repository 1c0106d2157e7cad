/*
 * Exposes four DAOs to injection, each taken from the Database that DatabasesModule builds, so a
 * class can ask for a single DAO instead of the whole database.
 */
package com.nordatra.di.module

import com.nordatra.lib.room.dao.AndroidPackagesDao
import com.nordatra.lib.room.dao.DnsServersDao
import com.nordatra.lib.room.dao.IpAddressesDao
import com.nordatra.lib.room.dao.ServersDao
import com.nordatra.lib.room.database.Database
import dagger.Module
import dagger.Provides

@Module
object DaosModule {
    @Provides
    fun provideAndroidPackagesDao(database: Database): AndroidPackagesDao {
        return database.androidPackages()
    }

    @Provides
    fun provideDnsServersDao(database: Database): DnsServersDao {
        return database.dnsServers()
    }

    @Provides
    fun provideIpAddressesDao(database: Database): IpAddressesDao {
        return database.ipAddresses()
    }

    @Provides
    fun provideServersDao(database: Database): ServersDao {
        // ServersDao is the DAO ServersRepositoryImpl takes for its local table.
        return database.servers()
    }
}
