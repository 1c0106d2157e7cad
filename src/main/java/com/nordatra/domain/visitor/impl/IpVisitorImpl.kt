/*
 * Implements IpVisitor by copying the response's ip field into the domain Ip model.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.pojo.ip.IpResponse
import com.nordatra.domain.model.ip.Ip
import com.nordatra.domain.visitor.IpVisitor

import javax.inject.Inject

class IpVisitorImpl @Inject constructor() : IpVisitor {
    override fun visit(input: IpResponse): Ip {
        return Ip(
            ip = input.ip,
        )
    }
}
