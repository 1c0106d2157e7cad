/*
 * Maps a stored IP address entity to the domain IpAddress model.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.entity.IpAddressEntity
import com.nordatra.domain.model.ip.IpAddress

interface IpAddressVisitor {
    fun visit(input: IpAddressEntity): IpAddress
}
