/*
 * Builds a click handler that opens the system settings page for this app's Off notification
 * channel, where the user can hide that notification.
 */
package com.nordatra.ui.screen.settings.content

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.nordatra.utility.notification.Notifications

/**
 * Notification channels exist only from API 26. Calling this function only creates the lambda, and
 * the activity starts each time the lambda runs. NEW_TASK lets a context that is not an Activity
 * start it.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun HideVpnOffNotificationAction(context: Context) = {
    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.applicationContext.packageName)
        .putExtra(Settings.EXTRA_CHANNEL_ID, Notifications.Channel.Off.channelId)
        .also(context::startActivity)

    Unit
}
