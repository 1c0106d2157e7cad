/*
 * Connects the VPN to one server, picked by uuid and host, as a one-shot suspend call. It stores
 * the server on MainService, tells ProxyService and the foreground notification that a connection
 * is starting, and emits Connecting before the tunnel is created. Peer data comes from a per-host
 * cache in SharedPreferences or from the server's API, and is combined with the stored key pair
 * and the saved address and app lists into a WireGuard Config. The tunnel is then set UP on the
 * service's backend, with two attempts. The outcome is emitted as Connected, as Failure when the
 * tunnel step fails, or as Disconnected when an earlier step fails.
 */
package com.nordatra.ui.service

import android.os.Vibrator
import com.google.gson.GsonBuilder
import com.nordatra.BuildConfig
import com.nordatra.data.pojo.peer.PeerRequest
import com.nordatra.data.pojo.peer.PeerResponse
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import com.nordatra.utility.connection.TrafficMonitor
import com.nordatra.utility.log.Logs
import com.nordatra.utility.notification.Notifications
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer

/**
 * Holds the inputs for one connection attempt; each call to invoke runs the whole sequence again
 * with the same uuid and host.
 */
class ConnectVpnDeferred constructor(
    private val service: MainService,
    private val uuid: String,
    private val host: String,
    private val vibrator: Vibrator
) {

    /**
     * Returns whatever the last step produced: on success the Boolean from postDelayed, and
     * otherwise the value returned by ConnectionStateProcessor.emit.
     */
    suspend operator fun invoke(): Any? {
        return try {
            // If no server returned for uuid has this host, the exception goes straight to the
            // outer catch, so only Disconnected with null data is emitted and Connecting never is.
            val server = service.serversUseCase
                .all(uuid)
                .firstOrNull { it.host == host }
                ?: throw RuntimeException("Invalid host")

            // Set before anything can fail, and not cleared by any of the failure branches below.
            service.server = server

            ProxyService.run(
                service,
                ProxyService.Action.ConnectVPN,
                ProxyService.Extra.ISO to server.isoCode,
                ProxyService.Extra.Country to server.countryName,
                ProxyService.Extra.City to server.cityName
            )

            Notifications.startForegroundConnecting(
                service = service,
                iso = server.isoCode,
                country = server.countryName,
                city = server.cityName
            )

            ConnectionStateProcessor.emit(
                ConnectionState.Connecting(
                    data = server,
                    timestamp = System.currentTimeMillis(),
                )
            )

            // The tunnel object is created before the keys are read, so it exists even when a
            // missing key aborts the attempt.
            service.tunnel = service.connectVpnTunnel(
                vibrator = vibrator
            )

            // requireNotNull throws IllegalArgumentException when a key was never stored; this is
            // outside the inner try, so the outer catch reports Disconnected, not Failure.
            val publicKey = requireNotNull(
                service
                    .sharedPreferences
                    .getString("wireguard_public_key", null)
            )

            val privateKey = requireNotNull(
                service
                    .sharedPreferences
                    .getString("wireguard_private_key", null)
            )

            // Failures while setting up the tunnel are reported as a connection failure
            val result = try {
                val peerRequest = PeerRequest(
                    publicKey = publicKey
                )

                // The cache key is the host parameter, which equals server.host because of the
                // lookup above, so a cached response and the API URL always refer to the same
                // server.
                val peerResponse = service
                    .sharedPreferences
                    .getString(host, null)
                    ?.run {
                        // A cached entry is reused as is; nothing here refreshes or removes it, so
                        // the API is called only on the first connect to a host.
                        GsonBuilder()
                            .create()
                            .fromJson(
                                this,
                                PeerResponse::class.java
                            )
                    }
                    ?: service
                        .api
                        .peer(
                            url = "https://${server.host}:8080/api/v1/peers",
                            request = peerRequest
                        )
                        .also {
                            // apply() writes the cache asynchronously, and the response is used
                            // right away whether or not the write has finished.
                            service
                                .sharedPreferences
                                .edit()
                                .putString(
                                    host,
                                    GsonBuilder()
                                        .create()
                                        .toJson(
                                            it
                                        )
                                )
                                .apply()
                        }


                val peerConfig = Peer
                    .Builder()
                    .apply {
                        parsePublicKey(peerResponse.publicKey)
                        setEndpoint(InetEndpoint.parse(peerResponse.endpoint))

                        val ipAddresses = service.ipAddressUseCase.all()

                        // With no saved addresses, all IPv4 traffic goes through the tunnel; with
                        // two saved entries, each is passed through connectVpnPeerAddress and the
                        // results are joined as "first,second".
                        if (ipAddresses.isEmpty()) {
                            parseAllowedIPs("0.0.0.0/0")
                        } else {
                            val allowedIps = ipAddresses.joinToString(",", transform = connectVpnPeerAddress)
                            parseAllowedIPs(allowedIps)
                        }
                    }
                    .build()

                val interfaceConfig = Interface
                    .Builder()
                    .apply {
                        addAddress(InetNetwork.parse(peerResponse.ip))

                        val packages = service.androidPackagesUseCase.all()


                        // With no saved packages, only this app is kept outside the tunnel, so its
                        // own traffic bypasses the VPN.
                        if (packages.isEmpty()) {
                            excludeApplication(BuildConfig.APPLICATION_ID)
                        } else {
                            // The preference defaults to true. For packages [a, b], true excludes
                            // a, b and this app. False routes only a and b through the tunnel,
                            // which leaves this app outside it as well.
                            if (service.sharedPreferences.getBoolean("is_wireguard_exclude_android_packages", true)) {
                                excludeApplications(
                                    packages
                                        .map { it.packageName }
                                        .plus(BuildConfig.APPLICATION_ID)
                                )
                            } else {
                                includeApplications(
                                    packages
                                        .map { it.packageName }
                                )
                            }
                        }

                        parsePrivateKey(privateKey)
                        // The DNS servers are fixed here and do not depend on the peer response.
                        parseDnsServers("1.1.1.1,8.8.8.8")
                    }
                    .build()

                // Stored on the service so that the retry below and other service code use the
                // same Config object.
                service.config = Config
                    .Builder()
                    .apply {
                        addPeer(peerConfig)
                        setInterface(interfaceConfig)
                    }
                    .build()

                // The tunnel is brought up a second time if the first attempt fails
                try {
                    // A throw from any step in this block, including the notification, emit or
                    // logging after setState, sends control to the retry, which repeats the whole
                    // sequence once.
                    service.backend
                        .setState(
                            service.tunnel,
                            Tunnel.State.UP,
                            service.config
                        )

                    Notifications.notifyConnected(
                        context = service,
                        iso = server.isoCode,
                        country = server.countryName,
                        city = server.cityName
                    )

                    ConnectionStateProcessor.emit(
                        ConnectionState.Connected(
                            data = server,
                            timestamp = System.currentTimeMillis()
                        )
                    )

                    // Logs.connection reads TrafficMonitor.uuid only after start() has run.
                    TrafficMonitor.start()

                    // At connect time -1 is passed for both session counters.
                    Logs.connection(
                        sessionDownload = -1,
                        sessionUploaded = -1,
                        sessionUuid = TrafficMonitor.uuid,
                        uuid = uuid
                    )

                    // Schedules service.runnable to run one second after the tunnel is up.
                    service
                        .handler
                        .postDelayed(
                            service.runnable,
                            1_000L
                        )
                } catch (throwable: Throwable) {
                    try {
                        service
                            .backend
                            .setState(
                                service.tunnel,
                                Tunnel.State.UP,
                                service.config
                            )

                        Notifications.notifyConnected(
                            context = service,
                            iso = server.isoCode,
                            country = server.countryName,
                            city = server.cityName
                        )

                        ConnectionStateProcessor.emit(
                            ConnectionState.Connected(
                                data = server,
                                timestamp = System.currentTimeMillis()
                            )
                        )

                        TrafficMonitor.start()

                        Logs.connection(
                            sessionDownload = -1,
                            sessionUploaded = -1,
                            sessionUuid = TrafficMonitor.uuid,
                            uuid = uuid
                        )

                        service
                            .handler
                            .postDelayed(
                                service.runnable,
                                1_000L
                            )
                    } catch (retryThrowable: Throwable) {
                        // The retry's error is logged under the host, and the first attempt's
                        // error is dropped.
                        Logs.log(host, retryThrowable)

                        // Leaves the tunnel in the failed state it is in, and emits Failure
                        // instead of Disconnected.
                        Notifications.startForegroundDisconnected(service)
                        ProxyService.run(service, ProxyService.Action.DisconnectVPN)

                        ConnectionStateProcessor.emit(
                            ConnectionState.Failure(
                                data = server,
                                timestamp = System.currentTimeMillis()
                            )
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // Covers errors from the peer request, JSON parsing, key and address parsing, and
                // Config building, all of which happen before setState is called.
                Logs.log(host, throwable)

                Notifications.startForegroundDisconnected(service)
                ProxyService.run(service, ProxyService.Action.DisconnectVPN)

                ConnectionStateProcessor.emit(
                    ConnectionState.Failure(
                        data = server,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }

            // If the tunnel step yielded null, the throw sends control to the outer catch, which
            // then also emits Disconnected.
            result ?: throw RuntimeException("Invalid host")

        } catch (throwable: Throwable) {
            // Catches every Throwable, so invoke never throws and always ends by disconnecting
            // ProxyService and emitting Disconnected with no server data.
            Notifications.startForegroundDisconnected(service)
            ProxyService.run(service, ProxyService.Action.DisconnectVPN)

            ConnectionStateProcessor.emit(
                ConnectionState.Disconnected(
                    data = null,
                    timestamp = System.currentTimeMillis()
                )
            )
        }
    }

}
