/*
 * Hosts the Compose UI starting at the home route and reports its creation and each resume to
 * MainService. Connecting a VPN runs as a chain: system VPN consent if needed, then the
 * notification permission on API 33 and above, then MainService.connectVpn. onActivityResult and
 * onRequestPermissionsResult pick the chain back up. Both system requests share one request code.
 */
package com.nordatra.ui.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.nordatra.ui.composable.RootCompact
import com.nordatra.ui.definition.Routes
import com.nordatra.ui.service.MainService
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TouchScreenComponent : Hilt_TouchScreenComponent() {

    companion object {
        /**
         * Used for both the VPN consent activity and the notification permission request, so the
         * two requests are told apart only by which callback receives them.
         */
        private const val VPN_REQUEST_CODE = 1

        @JvmStatic
        fun connectVPN(context: Context) {
            // prepare returns null once the user has already granted VPN consent, so only the
            // first connection shows the system dialog.
            val intent = VpnService.prepare(context)
            // The cast requires context to be an Activity whenever consent is still needed; the
            // result arrives in onActivityResult.
            if (intent != null) (context as Activity).startActivityForResult(intent,
                VPN_REQUEST_CODE) else {
                // Below API 33, POST_NOTIFICATIONS is not a runtime
                // permission, so the VPN connects directly.
                if (context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        (context as Activity).requestPermissions(
                            arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                            VPN_REQUEST_CODE
                        )
                    } else {
                        MainService.connectVpn(context)
                    }
                } else {
                    MainService.connectVpn(context)
                }
            }
        }

        fun disconnectVPN(context: Context) {
            MainService.disconnectVpn(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { RootCompact(Routes.Home.route()) }
        // On a fresh launch onResume follows, so MainService receives ActivityCreated and then
        // ActivityResumed.
        MainService.run(this, MainService.Action.ActivityCreated)
    }

    override fun onResume() {
        super.onResume()
        MainService.run(this, MainService.Action.ActivityResumed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A declined consent dialog, or any other request code reaching here, calls disconnectVpn.
        if (requestCode == VPN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        VPN_REQUEST_CODE)
                } else {
                    MainService.connectVpn(this)
                }
            } else {
                MainService.connectVpn(this)
            }
        } else {
            MainService.disconnectVpn(this)
        }
    }

    // The VPN is connected whether or not the notification permission was granted
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == VPN_REQUEST_CODE && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            MainService.connectVpn(this)
        } else {
            MainService.connectVpn(this)
        }
    }
}
