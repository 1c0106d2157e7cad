/*
 * Implements DnsServerVisitor by copying the single ipAddress field. The class is stateless and is
 * built by injection with no dependencies.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.entity.DnsServerEntity
import com.nordatra.domain.model.dnserver.DnsServer
import com.nordatra.domain.visitor.DnsServerVisitor

import javax.inject.Inject

class DnsServerVisitorImpl @Inject constructor() : DnsServerVisitor {
    override fun visit(input: DnsServerEntity): DnsServer {
        return DnsServer(
            ipAddress = input.ipAddress,
        )
    }
}
