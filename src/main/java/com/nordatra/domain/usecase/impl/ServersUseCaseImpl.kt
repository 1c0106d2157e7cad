/*
 * Syncs locally stored servers with a remote response, matching by host, and returns the stored
 * rows as domain servers. all runs invalidate before reading, so callers get refreshed rows, or
 * the previous rows if loading failed.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.ServersRepository
import com.nordatra.domain.model.server.Server
import com.nordatra.domain.usecase.ServersUseCase
import com.nordatra.domain.visitor.ServerVisitor

import javax.inject.Inject

class ServersUseCaseImpl @Inject constructor(
    private val serversRepository: ServersRepository,
    private val serverVisitor: ServerVisitor,
) : ServersUseCase {

    override suspend fun invalidate(uuid: String) {
        // This snapshot is taken before any change, so host matching and the final cleanup both
        // use the pre-refresh rows.
        val servers = serversRepository.all()
        val response = try {
            serversRepository.load(uuid)
        } catch (exception: Throwable) {
            // Any load failure returns without changes, so the stored rows stay in place.
            return
        }

        response.data.servers.forEach { server ->
            val stored = servers.firstOrNull { current -> current.host == server.host }
            if (stored != null) {
                // The old row is deleted before reinsertion, so every field is replaced.
                serversRepository.delete(stored.host)
                val inserted = serversRepository.insert(
                    server.host,
                    server.ip,
                    server.load,
                    server.isoCode,
                    server.countryName,
                    server.cityName,
                    server.vip,
                    server.vipAccess
                )
                if (inserted != null) {
                    return@forEach
                }
            }

            // Reached for new servers and when the replacement insert returned null
            serversRepository.insert(
                server.host,
                server.ip,
                server.load,
                server.isoCode,
                server.countryName,
                server.cityName,
                server.vip,
                server.vipAccess
            )
        }

        // This removes stored hosts that are absent from the response: stored {a, b} and response
        // {b, c} deletes a.
        servers.filter { current -> response.data.servers.none { it.host == current.host } }
            .forEach { serversRepository.delete(it.host) }
    }

    override suspend fun all(uuid: String): List<Server> {
        invalidate(uuid)
        val entities = serversRepository.all()

        // The list is empty only if neither the refresh nor the earlier data left any rows.
        if (entities.isEmpty()) {
            throw Exception("Can not load servers")
        }

        return entities.map {
            serverVisitor.visit(it)
        }
    }
}
