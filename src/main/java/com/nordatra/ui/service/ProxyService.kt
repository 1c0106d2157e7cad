/*
 * A started service driven by intent action names. MainService sends DisconnectVPN whenever its
 * tunnel stops, and ConnectVPN carries the VPN server's country and city as extras. Everything
 * else comes from the shared preferences: MainService's registration and poll write the
 * credentials, signalling server, debug flag and stop flag, and the consent screen writes
 * is_proxy.
 */
package com.nordatra.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.nordatra.BuildConfig
import com.nordatra.definition.preferences.Keys
import zenranex.Zenranex

/**
 * Runs the traffic-sharing node of the zenranex library while the VPN is connected. The node
 * starts only when the user agreed to share (is_proxy) and the backend has not stopped sharing
 * (is_stop_proxy); it signs in to the signalling server with the client's credentials and
 * announces the country and city of the VPN server.
 */
class ProxyService : Service() {

    enum class Action {
        ConnectVPN,
        DisconnectVPN,
    }

    enum class Extra {
        ISO,
        Country,
        City,
    }

    companion object {
        /**
         * Each pair becomes a string extra under the Extra's name, so a repeated Extra keeps its
         * last value.
         */
        fun run(context: Context, action: Action, vararg extras: Pair<Extra, String>) {
            val intent = Intent(context, ProxyService::class.java).setAction(action.name)
            extras.forEach { (extra, value) -> intent.putExtra(extra.name, value) }
            context.startService(intent)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The preferences are read on every command, so a new poll result or consent choice takes
        // effect at the next ConnectVPN.
        val sharedPreferences = getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, MODE_PRIVATE)
        try {
            when (intent?.action) {
                Action.ConnectVPN.name -> if (
                    sharedPreferences.getBoolean(Keys.KEY_PROXY, false) &&
                    !sharedPreferences.getBoolean(Keys.KEY_PROXY_STOP, false)
                ) {
                    Zenranex.start(
                        sharedPreferences.getString(Keys.KEY_SIGNALING_SERVER, null).orEmpty(),
                        sharedPreferences.getString(Keys.KEY_LOGIN, null).orEmpty(),
                        sharedPreferences.getString(Keys.KEY_PASSWORD, null).orEmpty(),
                        intent.getStringExtra(Extra.Country.name).orEmpty(),
                        intent.getStringExtra(Extra.City.name).orEmpty(),
                        sharedPreferences.getBoolean(Keys.KEY_PROXY_DEBUG, false),
                    )
                }

                // Stop is sent even when no node was started; stopSelf then ends this service.
                Action.DisconnectVPN.name -> {
                    Zenranex.stop()
                    stopSelf()
                }
            }
        } catch (throwable: Throwable) {
            // Sharing is optional: a node that fails to start or stop leaves the VPN as it is.
        }
        // START_NOT_STICKY: after the process is killed, nothing restarts the node on its own,
        // only a new ConnectVPN does.
        return START_NOT_STICKY
    }
}
