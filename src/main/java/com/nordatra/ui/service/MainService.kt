/*
 * Turns each start intent into one Action and runs the actions under a single lock on the main
 * thread. handle always tries registration first and then either polls or changes the VPN. Results
 * go to two shared places: the app's SharedPreferences file, which ProxyService also reads, and
 * ConnectionStateProcessor, which the screens observe. In this class, disconnect and pause both
 * stop the tunnel through stopTunnel, which also stops the handshake watcher, the traffic monitor
 * and ProxyService's sharing. Use the companion's run for a start that must create the uuid,
 * because the intent helpers do not create it.
 */
package com.nordatra.ui.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Vibrator
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.nordatra.BuildConfig
import com.nordatra.definition.preferences.Keys
import com.nordatra.domain.model.server.Server
import com.nordatra.domain.usecase.AndroidPackagesUseCase
import com.nordatra.domain.usecase.ClientUseCase
import com.nordatra.domain.usecase.IpAddressesUseCase
import com.nordatra.domain.usecase.PollUseCase
import com.nordatra.domain.usecase.ServersUseCase
import com.nordatra.lib.retrofit.api.ApiService
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import com.nordatra.utility.connection.TrafficMonitor
import com.nordatra.utility.notification.Notifications
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.crypto.KeyPair
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject

/**
 * The foreground service behind the VPN. Every start carries an Action: the app's own events
 * register the client if it is not registered yet and poll the backend, and the VPN actions
 * connect, pause or disconnect the WireGuard tunnel. Actions run one at a time, in the order
 * they arrive.
 */
@AndroidEntryPoint
class MainService : Hilt_MainService() {

    /**
     * Each constant's name is the value of the start intent's extra, and onStartCommand reads it
     * back with valueOf. valueOf throws on a name that is not listed here, so the sender and the
     * service must use the same names.
     */
    enum class Action {
        /**
         * Worker, ActivityCreated, ActivityResumed and Events all take handle's else branch:
         * register, then poll if registered.
         */
        Worker,
        ActivityCreated,
        ActivityResumed,
        Events,
        ConnectVpn,
        DisconnectVpn,
        PauseVpn,
    }

    companion object {
        private const val EXTRA_ACTION = "action"

        /**
         * run is the only starter here that makes sure the uuid exists. startForegroundService
         * lets the start happen from the background as well, but it obliges the service to go
         * foreground, which onCreate does.
         */
        fun run(context: Context, action: Action) {
            // Home loads with the uuid in its first composition, before the service's coroutine runs.
            uuid(context.getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE))
            ContextCompat.startForegroundService(context, intent(context, action))
        }

        /** The client's uuid, made once. */
        private fun uuid(preferences: SharedPreferences) = preferences.getString(Keys.KEY_UUID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit { putString(Keys.KEY_UUID, it) } }

        fun connectVpn(context: Context) = run(context, Action.ConnectVpn)

        fun disconnectVpn(context: Context) = run(context, Action.DisconnectVpn)

        /**
         * These build the same intent as run but start nothing and create no uuid, so a caller can
         * keep them and start the service later.
         */
        fun connectVpnIntent(context: Context) = intent(context, Action.ConnectVpn)

        fun disconnectVpnIntent(context: Context) = intent(context, Action.DisconnectVpn)

        fun pauseVpnIntent(context: Context) = intent(context, Action.PauseVpn)

        private fun intent(context: Context, action: Action) =
            Intent(context, MainService::class.java).putExtra(EXTRA_ACTION, action.name)
    }

    /**
     * Filled by Hilt_MainService.inject at the start of onCreate, so they can be used from
     * onStartCommand onwards.
     */
    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var pollUseCase: PollUseCase

    @Inject
    lateinit var serversUseCase: ServersUseCase

    @Inject
    lateinit var clientUseCase: ClientUseCase

    @Inject
    lateinit var ipAddressUseCase: IpAddressesUseCase

    @Inject
    lateinit var androidPackagesUseCase: AndroidPackagesUseCase

    /**
     * Set in onCreate from the same preferences file that the companion's uuid helper and
     * ProxyService open.
     */
    lateinit var sharedPreferences: SharedPreferences

    lateinit var backend: Backend

    /**
     * No method here assigns server, tunnel or config. Before using them, pause and disconnect
     * check server with isInitialized, and stopTunnel checks tunnel the same way.
     */
    lateinit var server: Server

    lateinit var tunnel: Tunnel

    lateinit var config: Config

    /**
     * stopTunnel removes any pending run of runnable from this main-looper handler, so the
     * handshake watcher stops once the tunnel is down.
     */
    val handler = Handler(Looper.getMainLooper())

    val runnable: Runnable = HandshakeWatcher(this)

    var latestHandshakeTimestamp = 0L

    /**
     * Main dispatcher with a SupervisorJob: a failing action does not cancel the scope, so later
     * actions still run. onDestroy cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The kotlinx Mutex is fair, so coroutines waiting in withLock get the lock first come, first
     * served. It is held for the whole of handle, including its network calls.
     */
    private val actions = Mutex()

    override fun onCreate() {
        super.onCreate()
        sharedPreferences = getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, MODE_PRIVATE)
        // One GoBackend per service instance, reused for every tunnel change and teardown.
        backend = GoBackend(this)
        // A service started with startForegroundService must go foreground at once.
        Notifications.startForegroundDisconnected(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or missing extra falls back to Events, which registers and polls. An
        // unknown name makes valueOf throw here, before anything is queued.
        val action = intent?.getStringExtra(EXTRA_ACTION)?.let(Action::valueOf) ?: Action.Events
        // launch returns at once, so onStartCommand never blocks the main thread; the lock then
        // puts the actions in sequence.
        scope.launch { actions.withLock { handle(action) } }
        // START_STICKY: if the system kills the process, it recreates the service and calls
        // onStartCommand with a null intent, which runs as Events.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancels actions that are waiting for or holding the lock, together with any changeServer
        // launch.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Example: ConnectVpn arriving before registration first tries register. connect runs whether
     * that attempt succeeded or not, whereas the poll branch is skipped when it failed.
     */
    private suspend fun handle(action: Action) {
        // A failed registration is tried again at the next action of any kind.
        val registered = register()
        when (action) {
            Action.ConnectVpn -> connect()
            Action.DisconnectVpn -> disconnect()
            Action.PauseVpn -> pause()
            else -> if (registered) poll()
        }
    }

    /**
     * Makes the client's uuid and WireGuard key pair once, then registers them with the backend
     * until that succeeds. Returns whether the client is registered.
     */
    private suspend fun register(): Boolean {
        // Once KEY_REGISTERED is true, no network call is made here. poll clears the flag when the
        // backend asks for registration again.
        if (sharedPreferences.getBoolean(Keys.KEY_REGISTERED, false)) {
            return true
        }
        val uuid = uuid(sharedPreferences)
        // Only the public key's presence is checked, so a retry after a failed registration sends
        // the same stored key pair instead of making a new one.
        val publicKey = sharedPreferences.getString(Keys.KEY_WIREGUARD_PUBLIC_KEY, null)
            ?: KeyPair().let {
                sharedPreferences.edit {
                    putString(Keys.KEY_WIREGUARD_PRIVATE_KEY, it.privateKey.toBase64())
                    putString(Keys.KEY_WIREGUARD_PUBLIC_KEY, it.publicKey.toBase64())
                }
                it.publicKey.toBase64()
            }
        val displayMetrics = resources.displayMetrics
        // Any throwable from the call ends the attempt with false and writes nothing.
        // KEY_REGISTERED then stays false, and the next action of any kind retries.
        val client = try {
            clientUseCase.register(
                uuid = uuid,
                appVersionCode = BuildConfig.VERSION_CODE,
                appVersionName = BuildConfig.VERSION_NAME,
                androidVersionCode = Build.VERSION.SDK_INT,
                androidVersionName = Build.VERSION.RELEASE,
                fcmToken = "",
                modelName = Build.MODEL,
                brandName = Build.BRAND,
                productName = Build.PRODUCT,
                manufacturerName = Build.MANUFACTURER,
                deviceCodeName = Build.DEVICE,
                language = Locale.getDefault().language,
                timeZoneName = TimeZone.getDefault().id,
                applicationId = packageName,
                screenDensityInDpi = displayMetrics.densityDpi,
                screenHeightInPx = displayMetrics.heightPixels,
                screenWidthInPx = displayMetrics.widthPixels,
                serialNo = Build.SERIAL,
                networkOperator = getSystemService(TelephonyManager::class.java)
                    ?.networkOperatorName.orEmpty(),
                referrer = sharedPreferences.getString(Keys.KEY_INSTALL_REFERRER, null).orEmpty(),
                wireguardPublicKey = publicKey,
            )
        } catch (throwable: Throwable) {
            return false
        }
        // The login, password and signalling server are written in the same edit as the flag, so a
        // reader that sees KEY_REGISTERED true also finds the credentials ProxyService signs in
        // with.
        sharedPreferences.edit {
            putString(Keys.KEY_LOGIN, client.login)
            putString(Keys.KEY_PASSWORD, client.password)
            putString(Keys.KEY_SIGNALING_SERVER, client.signalingServer)
            putBoolean(Keys.KEY_REGISTERED, true)
        }
        return true
    }

    private suspend fun poll() {
        // With no stored uuid there is nothing to identify the client, so poll returns without a
        // request.
        val uuid = sharedPreferences.getString(Keys.KEY_UUID, null) ?: return
        // A failed poll leaves every stored value as it was; KEY_LAST_POLL_TIMESTAMP only advances
        // on success.
        val poll = try {
            pollUseCase.poll(
                uuid = uuid,
                appVersionCode = BuildConfig.VERSION_CODE,
                appVersionName = BuildConfig.VERSION_NAME,
                androidVersionCode = Build.VERSION.SDK_INT,
                androidVersionName = Build.VERSION.RELEASE,
                fcmToken = "",
            )
        } catch (throwable: Throwable) {
            return
        }
        sharedPreferences.edit {
            putString(Keys.KEY_SIGNALING_SERVER, poll.signalingServer)
            putBoolean(Keys.KEY_REVIEW_REQUESTED, poll.reviewRequested)
            putBoolean(Keys.KEY_PROXY_DEBUG, poll.debug)
            // KEY_PROXY_STOP is the flag ProxyService checks before starting its node, so the
            // backend's answer takes effect at the next ConnectVPN.
            putBoolean(Keys.KEY_PROXY_STOP, poll.stop)
            putLong(Keys.KEY_LAST_POLL_TIMESTAMP, System.currentTimeMillis())
        }
        // The flag is cleared first so that register skips its fast path and sends the device
        // again. If that attempt fails, the flag stays false and the next action retries.
        if (poll.registrationRequested) {
            sharedPreferences.edit { putBoolean(Keys.KEY_REGISTERED, false) }
            register()
        }
    }

    private suspend fun connect() {
        val uuid = sharedPreferences.getString(Keys.KEY_UUID, null)
        val host = sharedPreferences.getString(Keys.KEY_HOST, null)
        // Both the uuid and a chosen host are needed. Without either, the screen is set to
        // Disconnected with no server instead of connecting.
        if (uuid == null || host == null) {
            ConnectionStateProcessor.emit(
                ConnectionState.Disconnected(null, System.currentTimeMillis())
            )
            return
        }
        // The connection is made by ConnectVpnDeferred, invoked immediately with this service, the
        // uuid, the host and the system vibrator.
        ConnectVpnDeferred(this, uuid, host, getSystemService(Vibrator::class.java)!!)()
    }

    private fun disconnect() {
        // Teardown comes first, then the foreground notification switches to its disconnected
        // form, and only then is the state published.
        stopTunnel()
        Notifications.startForegroundDisconnected(this)
        // Before a connection of its own (VPN consent refused), the server the screen shows stays.
        val shown = when (val state = ConnectionStateProcessor.connectionState.value) {
            is ConnectionState.Connecting -> state.data
            is ConnectionState.Disconnected -> state.data
            else -> null
        }
        // Example: if server was set at any point in this service instance, it wins; the screen's
        // Connecting or Disconnected server is used only when server was never set.
        ConnectionStateProcessor.emit(
            ConnectionState.Disconnected(
                if (::server.isInitialized) server else shown,
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Like disconnect, but the notification offers to resume with the same server; resuming is
     * connecting again.
     */
    private fun pause() {
        // Without a server there is nothing to resume with, so pause falls back to a full
        // disconnect.
        if (!::server.isInitialized) {
            return disconnect()
        }
        stopTunnel()
        // Unlike disconnect, the foreground notification is replaced by the paused one, which
        // names the server's country and city.
        Notifications.notifyPaused(this, server.isoCode, server.countryName, server.cityName)
        ConnectionStateProcessor.emit(ConnectionState.Disconnected(server, System.currentTimeMillis()))
    }

    private fun stopTunnel() {
        if (::tunnel.isInitialized) {
            // runCatching keeps a failure to bring the tunnel down from stopping the rest of the
            // teardown below.
            runCatching { backend.setState(tunnel, Tunnel.State.DOWN, null) }
        }
        handler.removeCallbacks(runnable)
        TrafficMonitor.stop()
        // ProxyService stops its node and then itself on DisconnectVPN, so sharing ends together
        // with the tunnel.
        ProxyService.run(this, ProxyService.Action.DisconnectVPN)
    }

    /**
     * Called by the handshake watcher on the main thread when the tunnel's handshake is stale.
     */
    fun changeServer() {
        // Returns without any change when the uuid or host is missing. Otherwise
        // changeServerDeferred runs in the service scope, so onDestroy cancels it.
        val uuid = sharedPreferences.getString(Keys.KEY_UUID, null) ?: return
        val host = sharedPreferences.getString(Keys.KEY_HOST, null) ?: return
        scope.launch { changeServerDeferred(uuid, host) }
    }

    /**
     * activeNetworkInfo is deprecated, hence the suppression. No active network, or no
     * ConnectivityManager, counts as not connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean =
        getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
