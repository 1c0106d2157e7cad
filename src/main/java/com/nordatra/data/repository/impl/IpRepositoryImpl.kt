/*
 * Returns the ApiService ip() result as received; there is no request body, caching or error
 * handling here.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.pojo.ip.IpResponse
import com.nordatra.data.repository.IpRepository
import com.nordatra.lib.retrofit.api.ApiService
import javax.inject.Inject

class IpRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : IpRepository {

    override suspend fun ip(): IpResponse = apiService.ip()
}
