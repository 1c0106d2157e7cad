/*
 * Tells Dagger which concrete class to supply for each of the eleven repository interfaces, so
 * callers depend only on the interface. @Binds adds no factory code of its own: Dagger builds the
 * impl through its @Inject constructor, as ReviewRepositoryImpl and ServersRepositoryImpl have,
 * and hands it out as the interface type. Binds must be abstract, which is why this module is an
 * abstract class while the provider modules are objects.
 */
package com.nordatra.di.module

import com.nordatra.data.repository.AnalyticsRepository
import com.nordatra.data.repository.AndroidPackagesRepository
import com.nordatra.data.repository.DnsServersRepository
import com.nordatra.data.repository.InAppPushRepository
import com.nordatra.data.repository.IpAddressesRepository
import com.nordatra.data.repository.IpRepository
import com.nordatra.data.repository.PeersRepository
import com.nordatra.data.repository.PollRepository
import com.nordatra.data.repository.RegistrationRepository
import com.nordatra.data.repository.ReviewRepository
import com.nordatra.data.repository.ServersRepository
import com.nordatra.data.repository.impl.AnalyticsRepositoryImpl
import com.nordatra.data.repository.impl.AndroidPackagesRepositoryImpl
import com.nordatra.data.repository.impl.DnsServersRepositoryImpl
import com.nordatra.data.repository.impl.InAppPushRepositoryImpl
import com.nordatra.data.repository.impl.IpAddressesRepositoryImpl
import com.nordatra.data.repository.impl.IpRepositoryImpl
import com.nordatra.data.repository.impl.PeersRepositoryImpl
import com.nordatra.data.repository.impl.PollRepositoryImpl
import com.nordatra.data.repository.impl.RegistrationRepositoryImpl
import com.nordatra.data.repository.impl.ReviewRepositoryImpl
import com.nordatra.data.repository.impl.ServersRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoriesModule {
    /**
     * The parameter type must implement the return type, or Dagger reports an error at compile
     * time; the same holds for every binding below.
     */
    @Binds
    abstract fun bindAnalyticsRepository(
        impl: AnalyticsRepositoryImpl
    ): AnalyticsRepository

    @Binds
    abstract fun bindAndroidPackagesRepository(
        impl: AndroidPackagesRepositoryImpl
    ): AndroidPackagesRepository

    @Binds
    abstract fun bindDnsServersRepository(
        impl: DnsServersRepositoryImpl
    ): DnsServersRepository

    @Binds
    abstract fun bindInAppPushRepository(
        impl: InAppPushRepositoryImpl
    ): InAppPushRepository

    @Binds
    abstract fun bindIpAddressesRepository(
        impl: IpAddressesRepositoryImpl
    ): IpAddressesRepository

    @Binds
    abstract fun bindIpRepository(
        impl: IpRepositoryImpl
    ): IpRepository

    @Binds
    abstract fun bindPeersRepository(
        impl: PeersRepositoryImpl
    ): PeersRepository

    @Binds
    abstract fun bindPollRepository(
        impl: PollRepositoryImpl
    ): PollRepository

    @Binds
    abstract fun bindRegistrationRepository(
        impl: RegistrationRepositoryImpl
    ): RegistrationRepository

    /**
     * ReviewRepositoryImpl needs only ApiService, which ApisModule supplies.
     */
    @Binds
    abstract fun bindReviewRepository(
        impl: ReviewRepositoryImpl
    ): ReviewRepository

    /**
     * ServersRepositoryImpl needs both ServersDao from DaosModule and ApiService, so this binding
     * pulls in the database and network graphs together.
     */
    @Binds
    abstract fun bindServersRepository(
        impl: ServersRepositoryImpl
    ): ServersRepository
}
