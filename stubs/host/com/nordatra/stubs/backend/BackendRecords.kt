// What the test stand-in of the app's backend (not the real service) records, for tests to
// assert on.
package com.nordatra.stubs.backend

/**
 * A client after POST /api/v1/register. request is the raw body, so tests can check device fields
 * that the stand-in itself has no use for.
 */
data class RegisteredClient(
    val uuid: String,
    val login: String,
    val password: String,
    val appVersionCode: Int?,
    val appVersionName: String?,
    val referrer: String?,
    val wireguardPublicKey: String?,
    val request: String,
)

/**
 * The app's analytics calls may send nulls (Gson then drops the key), so these fields are
 * nullable.
 */
data class LogRecord(val uuid: String?, val host: String?, val message: String?)

data class ConnectionRecord(
    val uuid: String?,
    val sessionUuid: String?,
    val sessionDownloaded: Long?,
    val sessionUploaded: Long?,
)

data class AppErrorRecord(val appId: String?, val uuid: String?, val timeMs: Long?, val message: String?)

data class ReviewRecord(val uuid: String, val message: String, val rating: Int)

/**
 * uuid is the client that sent the invite; refererUuid is the client it names, who gets VIP access.
 */
data class InviteRecord(val uuid: String, val refererUuid: String)

/**
 * ip is the tunnel address handed to publicKey on host, in the form the app parses (10.8.0.2/32).
 */
data class PeerRecord(val host: String, val publicKey: String, val ip: String)
