/*
 * Opens the system VPN settings screen, trying one intent action after another. The standard
 * Settings action goes first. If starting it throws and the SDK is above R, two further actions
 * are tried in turn. Each failure is caught, so on SDK R or lower a failed first attempt ends with
 * nothing opened.
 */
package com.nordatra.ui.screen.settings.content

import android.content.Context
import android.content.Intent
import android.net.VpnManager
import android.os.Build
import android.provider.Settings

class VpnSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        try {
            context.startActivity(
                Intent(Settings.ACTION_VPN_SETTINGS).apply {
                    // NEW_TASK is needed because the Context passed in may not be an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        } catch (_: Exception) {
            // The fallbacks run only on SDK 31 and up, which is above R.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                try {
                    context.startActivity(
                        Intent("android.net.vpn.SETTINGS").apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (_: Exception) {
                    // VpnManager lives in android.net, so the action becomes
                    // "android.net.SETTINGS". The !! sits inside the try, so a null package is
                    // caught as well.
                    try {
                        // Action name built from the VpnManager package
                        val intentNameVpnManagerSettings =
                            VpnManager::class.java.`package`!!.name + "." + "SETTINGS"
                        context.startActivity(
                            Intent(intentNameVpnManagerSettings).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    } catch (_: Exception) {
                        // No VPN settings screen could be opened
                    }
                }
            }
        }
    }
}
