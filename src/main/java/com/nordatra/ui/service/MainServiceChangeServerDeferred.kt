/*
 * Picks another server in the same country as the one whose host matches, stores its host under
 * "host" and reconnects; runCatching swallows any failure.
 */
package com.nordatra.ui.service

suspend fun MainService.changeServerDeferred(uuid: String, host: String) {
    runCatching {
        val availableServers = serversUseCase.all(uuid)
        val connectedServer = availableServers.find { it.host == host }

        val filteredServers = availableServers.filter {
            // Keeps servers sharing the matched server's isoCode but not its host, so the current
            // host is never picked again.
            it.isoCode == connectedServer?.isoCode && it.host != connectedServer.host
        }

        // Switches to any other same-country host; with none the stored host stays.
        if (filteredServers.isNotEmpty()) {
            filteredServers.randomOrNull()?.let {
                sharedPreferences.edit().putString("host", it.host).apply()
                MainService.connectVpn(this)
            }
        }
    }
}
