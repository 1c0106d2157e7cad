/*
 * Has one suspending call that takes no arguments and returns one Ip value.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.ip.Ip

interface IpUseCase {
    suspend fun ip(): Ip
}
