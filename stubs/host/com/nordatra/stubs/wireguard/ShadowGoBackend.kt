// Stand-in for the WireGuard device, not the real tunnel: GoBackend needs its native library and
// a VPN interface, which Robolectric lacks. The runs and tests register this shadow (see
// src/test/resources/robolectric.properties); it keeps each tunnel's state and config, tells the
// tunnel of every change, and reports a handshake for each peer.
package com.nordatra.stubs.wireguard

import android.content.Context
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Statistics
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.crypto.Key
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoBackend::class)
class ShadowGoBackend {

    companion object {
        /** Each tunnel's state, by name, as the device has it. */
        val states = HashMap<String, Tunnel.State>()

        /** The config each tunnel was last brought up with, by name. */
        val configs = HashMap<String, Config>()

        /** The handshake time every peer reports; bringing a tunnel up makes a fresh one. */
        @Volatile
        var latestHandshakeEpochMillis = 0L

        /** How many of the next attempts to bring a tunnel up fail, as a refused device would. */
        @Volatile
        var failingUps = 0

        /** Robolectric resets only its own shadows, so the host calls this before each test. */
        fun reset() {
            states.clear()
            configs.clear()
            latestHandshakeEpochMillis = 0L
            failingUps = 0
        }
    }

    /** Like the device, only one tunnel runs at a time. */
    private var current: Tunnel? = null

    /**
     * Empty here, whereas GoBackend's constructor loads its native library, so nothing native is
     * loaded in this shadow.
     */
    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val up = when (state) {
            Tunnel.State.UP -> true
            Tunnel.State.DOWN -> false
            Tunnel.State.TOGGLE -> states[tunnel.name] != Tunnel.State.UP
        }
        if (up) {
            // A refused attempt throws IllegalStateException here, whereas GoBackend reports its
            // failures as BackendException; the tunnel's state and callbacks stay untouched.
            if (failingUps > 0) {
                failingUps--
                throw IllegalStateException("Unable to bring the tunnel up")
            }
            current?.takeIf { it !== tunnel }?.let { change(it, Tunnel.State.DOWN) }
            configs[tunnel.name] = requireNotNull(config)
            latestHandshakeEpochMillis = System.currentTimeMillis()
            current = tunnel
            change(tunnel, Tunnel.State.UP)
        } else if (states[tunnel.name] == Tunnel.State.UP) {
            current = null
            change(tunnel, Tunnel.State.DOWN)
        }
        return getState(tunnel)
    }

    @Implementation
    fun getState(tunnel: Tunnel): Tunnel.State = states[tunnel.name] ?: Tunnel.State.DOWN

    @Implementation
    fun getRunningTunnelNames(): Set<String> =
        states.filterValues { it == Tunnel.State.UP }.keys.toSet()

    /**
     * Statistics' constructor and add are package-private in the library, so they are reached
     * by reflection.
     */
    @Implementation
    fun getStatistics(tunnel: Tunnel): Statistics {
        val statistics = Statistics::class.java.getDeclaredConstructor()
            .apply { isAccessible = true }
            .newInstance()
        val add = Statistics::class.java.getDeclaredMethod(
            "add",
            Key::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType
        ).apply { isAccessible = true }
        if (getState(tunnel) == Tunnel.State.UP) {
            configs[tunnel.name]?.peers?.forEach {
                // Every peer reports zero bytes and the one shared handshake time, where GoBackend
                // reads the running device's counters.
                add.invoke(statistics, it.publicKey, 0L, 0L, latestHandshakeEpochMillis)
            }
        }
        return statistics
    }

    private fun change(tunnel: Tunnel, state: Tunnel.State) {
        states[tunnel.name] = state
        tunnel.onStateChange(state)
    }
}
