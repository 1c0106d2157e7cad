/*
 * Maps a stored DNS server entity to the domain DnsServer model.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.entity.DnsServerEntity
import com.nordatra.domain.model.dnserver.DnsServer

interface DnsServerVisitor {
    fun visit(input: DnsServerEntity): DnsServer
}
