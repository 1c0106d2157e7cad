/*
 * Implements ServerVisitor by copying all eight server fields unchanged, from host, ip and load
 * through the location names to the two vip flags. Adding a field on either side needs a matching
 * line here.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.entity.ServerEntity
import com.nordatra.domain.model.server.Server
import com.nordatra.domain.visitor.ServerVisitor

import javax.inject.Inject

class ServerVisitorImpl @Inject constructor() : ServerVisitor {
    override fun visit(input: ServerEntity): Server {
        return Server(
            host = input.host,
            ip = input.ip,
            load = input.load,
            isoCode = input.isoCode,
            countryName = input.countryName,
            cityName = input.cityName,
            vip = input.vip,
            vipAccess = input.vipAccess,
        )
    }
}
