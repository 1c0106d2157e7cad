/*
 * Tells Dagger which implementation to supply wherever one of the eight visitor interfaces is
 * injected. Each @Binds method maps an interface to its implementation class, so Dagger can supply
 * it only if it can build that class itself, for example through an @Inject constructor.
 */
package com.nordatra.di.module

import com.nordatra.domain.visitor.AndroidPackageVisitor
import com.nordatra.domain.visitor.ClientVisitor
import com.nordatra.domain.visitor.DnsServerVisitor
import com.nordatra.domain.visitor.InAppPushVisitor
import com.nordatra.domain.visitor.IpAddressVisitor
import com.nordatra.domain.visitor.IpVisitor
import com.nordatra.domain.visitor.PollVisitor
import com.nordatra.domain.visitor.ServerVisitor
import com.nordatra.domain.visitor.impl.AndroidPackageVisitorImpl
import com.nordatra.domain.visitor.impl.ClientVisitorImpl
import com.nordatra.domain.visitor.impl.DnsServerVisitorImpl
import com.nordatra.domain.visitor.impl.InAppPushVisitorImpl
import com.nordatra.domain.visitor.impl.IpAddressVisitorImpl
import com.nordatra.domain.visitor.impl.IpVisitorImpl
import com.nordatra.domain.visitor.impl.PollVisitorImpl
import com.nordatra.domain.visitor.impl.ServerVisitorImpl

import dagger.Binds
import dagger.Module

@Module
abstract class VisitorsModule {

    /**
     * Method names are never used for lookup; the return type alone decides which requests this
     * binding serves.
     */
    @Binds
    abstract fun bindInAppPushVisitor(impl: InAppPushVisitorImpl): InAppPushVisitor

    @Binds
    abstract fun bindClientVisitor(impl: ClientVisitorImpl): ClientVisitor

    @Binds
    abstract fun bindAndroidPackageVisitor(impl: AndroidPackageVisitorImpl): AndroidPackageVisitor

    @Binds
    abstract fun bindDnsServerVisitor(impl: DnsServerVisitorImpl): DnsServerVisitor

    @Binds
    abstract fun bindIpAddressVisitor(impl: IpAddressVisitorImpl): IpAddressVisitor

    @Binds
    abstract fun bindServerVisitor(impl: ServerVisitorImpl): ServerVisitor

    @Binds
    abstract fun bindPollVisitor(impl: PollVisitorImpl): PollVisitor

    @Binds
    abstract fun bindIpVisitor(impl: IpVisitorImpl): IpVisitor
}
