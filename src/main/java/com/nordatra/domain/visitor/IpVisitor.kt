/*
 * Maps an IpResponse from the network to the domain Ip model.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.pojo.ip.IpResponse
import com.nordatra.domain.model.ip.Ip

interface IpVisitor {
    fun visit(input: IpResponse): Ip
}
