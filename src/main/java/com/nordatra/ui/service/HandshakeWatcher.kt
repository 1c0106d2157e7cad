package com.nordatra.ui.service

import android.util.Log
import com.nordatra.utility.notification.Notifications

class HandshakeWatcher(private val service: MainService) : Runnable {
    /**
     * Каждую секунду получает свежую статистику из бекенда и обновляет уведомление.
     * Если в бекенде нет данных по хендшейку пира, то выставляется время в ноль.
     * Если последний хендшейк был больше трёх минут назад и есть сеть, сервер меняется.
     */
    override fun run() {
        val stats = service.backend.getStatistics(service.tunnel)
        for (key in stats.peers()) {
            val peerStats = stats.peer(key)
            // Missing peer stats count as zero. With several peers, only the last peer's value
            // stays in the service.
            service.latestHandshakeTimestamp = peerStats?.latestHandshakeEpochMillis ?: 0L
            Log.d("TEST", "Peer $key: ${service.latestHandshakeTimestamp}")
            if (service.latestHandshakeTimestamp != 0L) {
                // 180000 ms is three minutes. A stale handshake switches server only while the
                // network is up, so offline periods don't cycle servers.
                if (service.latestHandshakeTimestamp < System.currentTimeMillis() - 180000L) {
                    if (service.isNetworkConnected()) {
                        service.latestHandshakeTimestamp = 0L
                        service.changeServer()
                    }
                }
            }
        }
        Notifications.notifyConnected(service, service.server.isoCode, service.server.countryName, service.server.cityName)
        // Reposts itself every second, so this keeps running until the runnable is removed from
        // the handler.
        service.handler.postDelayed(this, 1000L)
    }
}
