/*
 * Builds a WireGuard Tunnel named "wgpreconf". When the state becomes DOWN or TOGGLE, it cancels
 * any pending runnable posted to the service handler. When the state becomes UP, it gives a short
 * vibration.
 */
package com.nordatra.ui.service

import android.os.Vibrator
import com.wireguard.android.backend.Tunnel

fun MainService.connectVpnTunnel(vibrator: Vibrator) = object : Tunnel {
    override fun getName() = "wgpreconf"

    override fun onStateChange(newState: Tunnel.State) {
        when (newState) {
            // perform any action on up/down state
            Tunnel.State.DOWN -> {
                handler.removeCallbacks(runnable)
            }
            Tunnel.State.TOGGLE -> {
                handler.removeCallbacks(runnable)
            }
            Tunnel.State.UP -> {
                // Defaults to true, so the phone vibrates unless the preference was explicitly set
                // to false.
                if (sharedPreferences.getBoolean("is_vibrate", true)) {
                    vibrator.vibrate(50L)
                }
            }
        }
    }
}
