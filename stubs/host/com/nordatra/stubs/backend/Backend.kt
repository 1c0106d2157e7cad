// Test stand-in for the app's backend (not the real service): the API at
// https://api.service.example/ and the peer endpoint every VPN server answers on port 8080, run
// in-process by the tests and the launcher.
package com.nordatra.stubs.backend

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Base64
import java.util.HexFormat
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The app reaches this through its real Retrofit and OkHttp stack: the test JVM maps the API host
 * and all server hosts to 127.0.0.1 (stubs/hosts) and trusts the stand-in's certificate, so the
 * app's networking code runs unchanged. All state sits behind one lock because the JDK server
 * answers on its own threads while tests read the records.
 */
object Backend {
    /** The app's base URL has no port, so the API must sit on the HTTPS default. */
    const val API_PORT = 443

    /** ConnectVpnDeferred asks https://<server host>:8080/api/v1/peers. */
    const val PEERS_PORT = 8080

    const val WIREGUARD_PORT = 51820

    private const val PASSWORD = "changeit"

    private val lock = Any()
    private val random = SecureRandom()
    private var started = false

    // Written once in start() before the servers run, so handler threads see it set.
    @Volatile
    private var data: BackendData? = null

    // Server host (lower case) to its WireGuard public key. Kept across reset(): servers are not
    // per-test state.
    private val serverKeys = HashMap<String, String>()

    private val clientMap = LinkedHashMap<String, RegisteredClient>()
    private val flags = HashMap<String, Pair<Boolean, Boolean>>()
    private val vip = LinkedHashSet<String>()
    private val logList = ArrayList<LogRecord>()
    private val connectionList = ArrayList<ConnectionRecord>()
    private val appErrorList = ArrayList<AppErrorRecord>()
    private val reviewList = ArrayList<ReviewRecord>()
    private val inviteList = ArrayList<InviteRecord>()
    private val peerMap = LinkedHashMap<Pair<String, String>, PeerRecord>()
    private val outages = HashSet<String>()
    private var releasedVersionCode = 0

    // Snapshots, so a test can hold and iterate them while the app keeps calling in.
    val clients: List<RegisteredClient> get() = synchronized(lock) { clientMap.values.toList() }
    val logs: List<LogRecord> get() = synchronized(lock) { logList.toList() }
    val connections: List<ConnectionRecord> get() = synchronized(lock) { connectionList.toList() }
    val appErrors: List<AppErrorRecord> get() = synchronized(lock) { appErrorList.toList() }
    val reviews: List<ReviewRecord> get() = synchronized(lock) { reviewList.toList() }
    val invites: List<InviteRecord> get() = synchronized(lock) { inviteList.toList() }
    val peers: List<PeerRecord> get() = synchronized(lock) { peerMap.values.toList() }

    /** Uuids that were named as referrer in an invite and so see vip_access. */
    val vipUuids: Set<String> get() = synchronized(lock) { vip.toSet() }

    /** The data file's servers, for tests that need hosts or cities without repeating them. */
    val servers: List<BackendData.Server> get() = loaded().servers

    /** What the peer endpoint of host hands out as the server's key, to check the app's config. */
    fun serverPublicKey(host: String): String? = synchronized(lock) { serverKeys[host.lowercase()] }

    /**
     * Starts both servers once per JVM; later calls do nothing, so every test can call it.
     */
    fun start(): Unit = synchronized(lock) {
        if (started) return
        // Everything that can fail comes before binding, so a failed start leaves no port taken.
        val loaded = BackendData.load()
        val ssl = sslContext()
        // The JDK's TLS classes initialize on the first engine; doing it here, before Robolectric
        // adds its security providers, keeps that initialization on the JDK's own ones.
        ssl.createSSLEngine()
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend").apply { isDaemon = true }
        }
        val loopback = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))

        val api = HttpsServer.create(InetSocketAddress(loopback, API_PORT), 0)
        api.httpsConfigurator = HttpsConfigurator(ssl)
        api.executor = executor
        api.createContext("/", endpoint("GET", "/", ::ip))
        api.createContext("/api/v1/register", endpoint("POST", "/api/v1/register", ::register))
        api.createContext("/api/v1/vpoll", endpoint("POST", "/api/v1/vpoll", ::poll))
        api.createContext("/api/v1/servers", endpoint("GET", "/api/v1/servers", ::serverList))
        api.createContext("/api/v1/invite", endpoint("POST", "/api/v1/invite", ::invite))
        api.createContext("/api/v1/reviews", endpoint("POST", "/api/v1/reviews", ::review))
        api.createContext("/api/v1/reviews/show", endpoint("GET", "/api/v1/reviews/show", ::reviewShow))
        api.createContext("/api/v1/logs", endpoint("POST", "/api/v1/logs", ::log))
        api.createContext("/api/v1/connection", endpoint("POST", "/api/v1/connection", ::connection))
        api.createContext("/api/v1/app-error", endpoint("POST", "/api/v1/app-error", ::appError))
        api.createContext("/api/v1/in-app-push", endpoint("POST", "/api/v1/in-app-push", ::inAppPush))

        val peerServer = try {
            HttpsServer.create(InetSocketAddress(loopback, PEERS_PORT), 0)
        } catch (error: Exception) {
            api.stop(0)
            throw error
        }
        peerServer.httpsConfigurator = HttpsConfigurator(ssl)
        peerServer.executor = executor
        peerServer.createContext("/api/v1/peers", endpoint("POST", "/api/v1/peers", ::peer))

        data = loaded
        loaded.servers.forEach { serverKeys[it.host.lowercase()] = newWireGuardPublicKey() }

        // The JDK's dispatcher thread copies the daemon flag of the thread that starts the
        // server; starting from a daemon thread lets the JVM exit without a stop().
        val starter = Thread {
            api.start()
            peerServer.start()
        }
        starter.isDaemon = true
        starter.start()
        starter.join()
        started = true
    }

    /** Forgets clients and everything recorded, so each test starts from a backend nobody used. */
    fun reset(): Unit = synchronized(lock) {
        clientMap.clear()
        flags.clear()
        vip.clear()
        logList.clear()
        connectionList.clear()
        appErrorList.clear()
        reviewList.clear()
        inviteList.clear()
        peerMap.clear()
        outages.clear()
        releasedVersionCode = 0
    }

    /** Makes path answer 503 until reset(), as a backend (or a server) that is down would. */
    fun outage(path: String): Unit = synchronized(lock) { outages += path }

    internal fun isDown(path: String): Boolean = synchronized(lock) { path in outages }

    /** Sets what /api/v1/vpoll answers as debug and stop for uuid, until reset(). */
    fun setFlags(uuid: String, debug: Boolean = false, stop: Boolean = false): Unit = synchronized(lock) {
        flags[uuid] = debug to stop
    }

    /** Releases app version versionCode, so older clients are asked to update until reset(). */
    fun release(versionCode: Int): Unit = synchronized(lock) { releasedVersionCode = versionCode }

    private fun loaded(): BackendData = checkNotNull(data) { "Backend.start() was not called" }

    /**
     * The JDK providers are named because Robolectric may put Conscrypt first, and the stand-in
     * should not depend on which TLS stack the app under test gets.
     */
    private fun sslContext(): SSLContext {
        val file = File(System.getProperty("backend.keystore", "target/backend/backend.p12"))
        check(file.isFile) {
            "Backend key store not found: ${file.absolutePath}; run stubs/backend-cert.sh ${file.parent}"
        }
        val keyStore = KeyStore.getInstance("PKCS12", "SUN")
        file.inputStream().use { keyStore.load(it, PASSWORD.toCharArray()) }
        val keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE")
        keyManagers.init(keyStore, PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS", "SunJSSE").apply { init(keyManagers.keyManagers, null, null) }
    }

    /**
     * A real Curve25519 key, so the app's WireGuard config parser accepts it. The X.509 encoding
     * ends with the 32 raw key bytes that WireGuard writes in base64.
     */
    private fun newWireGuardPublicKey(): String {
        val encoded = KeyPairGenerator.getInstance("X25519").generateKeyPair().public.encoded
        check(encoded.size == 44) { "Unexpected X25519 encoding of ${encoded.size} bytes" }
        return Base64.getEncoder().encodeToString(encoded.copyOfRange(12, 44))
    }

    private fun randomToken(bytes: Int): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also(random::nextBytes))

    private fun requireKnown(uuid: String) {
        if (uuid !in clientMap) throw HttpError(404, "Unknown uuid $uuid")
    }

    /**
     * The backend asks a registered client for a review once it has used the VPN (reported a
     * connection) and until it has sent one. Call with the lock held.
     */
    private fun reviewAsked(uuid: String): Boolean =
        uuid in clientMap && connectionList.any { it.uuid == uuid } && reviewList.none { it.uuid == uuid }

    private fun ok(): Any = JsonObject()

    /** GET / is the app's ip() call: the address the request came from, as a lookup service would. */
    private fun ip(exchange: HttpExchange): Any =
        mapOf("ip" to exchange.remoteAddress.address.hostAddress)

    /** Registering again keeps the credentials, so what the client stored the first time stays valid. */
    private fun register(exchange: HttpExchange): Any {
        val body = exchange.jsonBody()
        val uuid = body.requireString("uuid")
        val client = synchronized(lock) {
            val known = clientMap[uuid]
            RegisteredClient(
                uuid = uuid,
                login = known?.login ?: "client-" + HexFormat.of().formatHex(ByteArray(6).also(random::nextBytes)),
                password = known?.password ?: randomToken(18),
                appVersionCode = body.long("appVersionCode")?.toInt(),
                appVersionName = body.string("appVersionName"),
                referrer = body.string("referrer"),
                wireguardPublicKey = body.string("wgPublicKey"),
                request = body.toString(),
            ).also { clientMap[uuid] = it }
        }
        val credentials = mapOf(
            "login" to client.login,
            "password" to client.password,
            "signaling" to loaded().signaling,
        )
        return mapOf("data" to mapOf("client" to credentials))
    }

    private fun poll(exchange: HttpExchange): Any {
        val uuid = exchange.jsonBody().requireString("uuid")
        return synchronized(lock) {
            val (debug, stop) = flags[uuid] ?: (false to false)
            mapOf(
                "signaling" to loaded().signaling,
                "register" to (uuid !in clientMap),
                "review" to reviewAsked(uuid),
                "debug" to debug,
                "stop" to stop,
            )
        }
    }

    /** Every server is listed to everyone; vip_access says whether VIP ones may be used. */
    private fun serverList(exchange: HttpExchange): Any {
        val uuid = exchange.query("uuid")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing uuid")
        val vipAccess = synchronized(lock) { uuid in vip }
        val servers = loaded().servers.map {
            mapOf(
                "host" to it.host,
                "ip" to it.ip,
                "load" to it.load,
                "iso" to it.iso,
                "country" to it.country,
                "city" to it.city,
                "vip" to it.vip,
                "vip_access" to vipAccess,
            )
        }
        return mapOf("data" to mapOf("servers" to servers))
    }

    /** The friend who shared their uuid (the referrer) is rewarded, not the client who typed it. */
    private fun invite(exchange: HttpExchange): Any {
        val body = exchange.jsonBody()
        val uuid = body.requireString("uuid")
        val referer = body.requireString("referer_uuid")
        if (uuid == referer) throw HttpError(400, "A client cannot refer itself")
        synchronized(lock) {
            requireKnown(uuid)
            requireKnown(referer)
            vip += referer
            inviteList += InviteRecord(uuid, referer)
        }
        return ok()
    }

    private fun reviewShow(exchange: HttpExchange): Any {
        val uuid = exchange.query("uuid")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing uuid")
        if (!synchronized(lock) { reviewAsked(uuid) }) throw HttpError(404, "No review requested")
        return ok()
    }

    /** The app only sends ratings 1 to 3 here (higher ones go to the store); any 1 to 5 is valid. */
    private fun review(exchange: HttpExchange): Any {
        val body = exchange.jsonBody()
        val uuid = body.requireString("uuid")
        val rating = body.requireInt("rating")
        if (rating !in 1..5) throw HttpError(400, "rating must be 1 to 5")
        synchronized(lock) {
            requireKnown(uuid)
            reviewList += ReviewRecord(uuid, body.string("message") ?: "", rating)
        }
        return ok()
    }

    private fun log(exchange: HttpExchange): Any {
        val body = exchange.jsonBody()
        val record = LogRecord(body.string("uuid"), body.string("host"), body.string("message"))
        synchronized(lock) { logList += record }
        return ok()
    }

    private fun connection(exchange: HttpExchange): Any {
        val body = exchange.jsonBody()
        val record = ConnectionRecord(
            uuid = body.string("uuid"),
            sessionUuid = body.string("sessionUuid"),
            sessionDownloaded = body.long("sessionDownloaded"),
            sessionUploaded = body.long("sessionUploaded"),
        )
        synchronized(lock) { connectionList += record }
        return ok()
    }

    private fun appError(exchange: HttpExchange): Any {
        val body = exchange.jsonBody()
        val record = AppErrorRecord(
            appId = body.string("appId"),
            uuid = body.string("uuid"),
            timeMs = body.long("timeMs"),
            message = body.string("message"),
        )
        synchronized(lock) { appErrorList += record }
        return ok()
    }

    /** 404 means "nothing to show", which the app treats as no dialog. */
    private fun inAppPush(exchange: HttpExchange): Any {
        val body = exchange.jsonBody()
        body.requireString("uuid")
        val versionCode = body.requireInt("version_code")
        val push = loaded().inAppPush ?: throw HttpError(404, "No in-app push")
        val update = push.update
        val message = push.message
        return when {
            versionCode < maxOf(push.versionCode, synchronized(lock) { releasedVersionCode }) && update != null ->
                mapOf("title" to update.title, "html" to update.html, "update" to true)
            message != null ->
                mapOf("title" to message.title, "html" to message.html, "update" to false)
            else -> throw HttpError(404, "No in-app push")
        }
    }

    /**
     * One server process answers for all hosts (they all resolve to 127.0.0.1), so the Host
     * header says which server is asked. Each server keeps its own address pool, and a key asking
     * again gets the address it already has, like a WireGuard server with a stored peer.
     */
    private fun peer(exchange: HttpExchange): Any {
        val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':')
            ?: throw HttpError(400, "Missing Host header")
        val server = loaded().servers.firstOrNull { it.host.equals(host, ignoreCase = true) }
            ?: throw HttpError(404, "Unknown server $host")
        val publicKey = exchange.jsonBody().requireString("public_key")
        val raw = try {
            Base64.getDecoder().decode(publicKey)
        } catch (error: IllegalArgumentException) {
            null
        }
        if (raw?.size != 32) throw HttpError(400, "public_key must be a base64 32-byte key")
        return synchronized(lock) {
            val peer = peerMap.getOrPut(server.host to publicKey) {
                val next = 2 + peerMap.keys.count { it.first == server.host }
                if (next > 254) throw HttpError(503, "Address pool of ${server.host} is exhausted")
                PeerRecord(server.host, publicKey, "10.8.0.$next/32")
            }
            mapOf(
                "endpoint" to "${server.ip}:$WIREGUARD_PORT",
                "ip" to peer.ip,
                "public_key" to serverKeys.getValue(server.host.lowercase()),
            )
        }
    }
}
