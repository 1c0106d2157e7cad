/*
 * A single suspend call that takes no input and returns an IpResponse.
 */
package com.nordatra.data.repository

import com.nordatra.data.pojo.ip.IpResponse

interface IpRepository {
    suspend fun ip(): IpResponse
}
