/*
 * Implements IpAddressVisitor by copying the ipAddress field into a new IpAddress. It is
 * stateless, so calls need no setup or order.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.entity.IpAddressEntity
import com.nordatra.domain.model.ip.IpAddress
import com.nordatra.domain.visitor.IpAddressVisitor

import javax.inject.Inject

class IpAddressVisitorImpl @Inject constructor() : IpAddressVisitor {
    override fun visit(input: IpAddressEntity): IpAddress {
        return IpAddress(
            ipAddress = input.ipAddress,
        )
    }
}
