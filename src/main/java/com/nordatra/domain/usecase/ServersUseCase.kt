/*
 * Lists Server entries for a uuid; invalidate takes the same uuid and returns nothing.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.server.Server

interface ServersUseCase {
    suspend fun all(uuid: String): List<Server>
    suspend fun invalidate(uuid: String)
}
