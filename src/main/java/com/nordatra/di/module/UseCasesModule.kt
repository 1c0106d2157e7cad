/*
 * Maps each of the ten use case interfaces to its implementation for Dagger. Each impl is built
 * through its own @Inject constructor, and any repository interface it asks for is resolved
 * through the bindings in RepositoriesModule. Removing a binding here makes every injection point
 * of that interface fail at compile time rather than at runtime.
 */
package com.nordatra.di.module

import com.nordatra.domain.usecase.AnalyticsUseCase
import com.nordatra.domain.usecase.AndroidPackagesUseCase
import com.nordatra.domain.usecase.ClientUseCase
import com.nordatra.domain.usecase.DnsServersUseCase
import com.nordatra.domain.usecase.InAppPushUseCase
import com.nordatra.domain.usecase.IpAddressesUseCase
import com.nordatra.domain.usecase.IpUseCase
import com.nordatra.domain.usecase.PollUseCase
import com.nordatra.domain.usecase.ReviewUseCase
import com.nordatra.domain.usecase.ServersUseCase
import com.nordatra.domain.usecase.impl.AnalyticsUseCaseImpl
import com.nordatra.domain.usecase.impl.AndroidPackagesUseCaseImpl
import com.nordatra.domain.usecase.impl.ClientUseCaseImpl
import com.nordatra.domain.usecase.impl.DnsServersUseCaseImpl
import com.nordatra.domain.usecase.impl.InAppPushUseCaseImpl
import com.nordatra.domain.usecase.impl.IpAddressesUseCaseImpl
import com.nordatra.domain.usecase.impl.IpUseCaseImpl
import com.nordatra.domain.usecase.impl.PollUseCaseImpl
import com.nordatra.domain.usecase.impl.ReviewUseCaseImpl
import com.nordatra.domain.usecase.impl.ServersUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class UseCasesModule {
    @Binds
    abstract fun bindAnalyticsUseCase(impl: AnalyticsUseCaseImpl): AnalyticsUseCase
    
    @Binds
    abstract fun bindAndroidPackagesUseCase(impl: AndroidPackagesUseCaseImpl): AndroidPackagesUseCase
    
    @Binds
    abstract fun bindClientUseCase(impl: ClientUseCaseImpl): ClientUseCase
    
    @Binds
    abstract fun bindDnsServersUseCase(impl: DnsServersUseCaseImpl): DnsServersUseCase
    
    @Binds
    abstract fun bindInAppPushUseCase(impl: InAppPushUseCaseImpl): InAppPushUseCase
    
    @Binds
    abstract fun bindIpAddressesUseCase(impl: IpAddressesUseCaseImpl): IpAddressesUseCase
    
    @Binds
    abstract fun bindIpUseCase(impl: IpUseCaseImpl): IpUseCase
    
    @Binds
    abstract fun bindPollUseCase(impl: PollUseCaseImpl): PollUseCase
    
    @Binds
    abstract fun bindReviewUseCase(impl: ReviewUseCaseImpl): ReviewUseCase
    
    /**
     * Listing order has no effect, since Dagger resolves bindings by type, so new entries can go
     * anywhere in the class.
     */
    @Binds
    abstract fun bindServersUseCase(impl: ServersUseCaseImpl): ServersUseCase
}
