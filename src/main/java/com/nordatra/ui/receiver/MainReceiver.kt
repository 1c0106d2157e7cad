/*
 * Responds to every broadcast by asking MainService to run its Events action, and does nothing
 * when the context is null.
 */
package com.nordatra.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.nordatra.ui.service.MainService

public class MainReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            MainService.run(context, MainService.Action.Events)
        }
    }
}
