/*
 * Builds and posts the VPN's status notifications on two channels, one for the off state and one
 * shared by the connecting, connected and paused states. The two foreground starters cancel the
 * other channel's notification id and then call Service.startForeground, so only one status
 * notification shows at a time. notifyConnected and notifyPaused replace the On notification in
 * place, and only when POST_NOTIFICATIONS is granted. Every path first registers its channel
 * through getNotificationChannel, and action buttons send PendingIntents to MainService.
 */
package com.nordatra.utility.notification

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap

import com.murgupluoglu.flagkit.FlagKit
import com.nordatra.R
import com.nordatra.ui.component.TouchScreenComponent
import com.nordatra.ui.service.MainService
import com.nordatra.utility.connection.BytesConverter
import com.nordatra.utility.connection.TrafficMonitor

object Notifications {

    /**
     * id is the notification id used for notify, cancel and startForeground, while channelId is
     * the channel registered by getNotificationChannel; title becomes the channel name.
     */
    enum class Channel(val id: Int, val channelId: String, val title: String) {
        Off(id=1, channelId = "1", title = "VPN is off"),
        On(id=2, channelId = "2", title = "VPN is on"),
    }

    /**
     * Shows the off-state notification with a Connect button and keeps the service in the
     * foreground.
     */
    fun startForegroundDisconnected(
        service: Service
    ) {
        val notificationChannel = getNotificationChannel(service, Channel.Off)
        // The tap intent uses request code 101 with FLAG_UPDATE_CURRENT in every builder, so all
        // notifications share one PendingIntent to TouchScreenComponent, and each call updates it
        // rather than adding another.
        val notification = NotificationCompat.Builder(service, notificationChannel.id)
            .setContentTitle("VPN is off")
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setContentIntent(PendingIntent.getActivity(service, 101, Intent(service, TouchScreenComponent::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .addAction(getConnectAction(service))
            .build()

        // The connecting, connected and paused notifications use Channel.On.id, so cancelling it
        // here clears whichever of them is still shown before the Off id takes over.
        NotificationManagerCompat.from(service).cancel(Channel.On.id)
        service.startForeground(Channel.Off.id, notification)
    }

    /**
     * Shows the connecting state on the On channel with a Cancel button that disconnects.
     */
    fun startForegroundConnecting(
        service: Service,
        iso: String,
        country: String,
        city: String
    ) {
        val notificationChannel = getNotificationChannel(service, Channel.On)
        // iso selects the flag from FlagKit; if no drawable is found, the safe call passes null
        // and no large icon is set.
        val notification = NotificationCompat.Builder(service, notificationChannel.id)
            .setContentTitle("Connecting")
            .setContentText("${country}, ${city}")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(FlagKit.getDrawable(service, iso)?.toBitmap())
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setContentIntent(PendingIntent.getActivity(service, 101, Intent(service, TouchScreenComponent::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .addAction(getCancelAction(service))
            .build()

        // Clears the Off notification, since the foreground notification moves to a different id.
        NotificationManagerCompat.from(service).cancel(Channel.Off.id)
        service.startForeground(Channel.On.id, notification)
    }

    fun notifyConnected(
        context: Context,
        iso: String,
        country: String,
        city: String,
        cancel: Boolean = false
    ) {
        val notificationChannel = getNotificationChannel(context, Channel.On)

        // Uses the On channel and the On id, so posting this replaces the connecting notification
        // instead of adding a second one.
        val builder = NotificationCompat.Builder(context, notificationChannel.id)

        // Speeds and session totals are read once, at call time, so the text is a snapshot; the
        // caller must call again to refresh the figures.
        val curUploadSpeed = BytesConverter.convert(TrafficMonitor.uploadSpeed)
        val totalUploaded = BytesConverter.convert(TrafficMonitor.sessionUploaded)
        val curDownloadSpeed = BytesConverter.convert(TrafficMonitor.downloadSpeed)
        val totalDownloaded = BytesConverter.convert(TrafficMonitor.sessionDownloaded)

        builder.setContentTitle("${country}, ${city}")
        // Upload comes first (arrow up), then download, each as current speed per second followed
        // by the session total.
        builder.setContentText("↗ ${curUploadSpeed}/s | ${totalUploaded} | ↘ ${curDownloadSpeed}/s | ${totalDownloaded}")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setLargeIcon(FlagKit.getDrawable(context, iso)?.toBitmap())
        builder.setPriority(NotificationCompat.PRIORITY_MIN)
        builder.setOngoing(true)
        builder.setAutoCancel(true)
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        builder.setContentIntent(PendingIntent.getActivity(context, 101, Intent(context, TouchScreenComponent::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        builder.addAction(getPauseAction(context))
        builder.addAction(getDisconnectAction(context))

        val notification = builder.build()

        val notificationManager = NotificationManagerCompat.from(context)
        // Without the notification permission this returns silently and the previous notification
        // stays unchanged.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(Channel.On.id, notification)
        }
    }

    /**
     * Shows the paused state in the On slot, with Resume and Disconnect buttons.
     */
    fun notifyPaused(
        context: Context,
        iso: String,
        country: String,
        city: String
    ) {
        val notificationChannel = getNotificationChannel(context, Channel.On)

        val notification = NotificationCompat.Builder(context, notificationChannel.id)
            .setContentTitle("Connection paused")
            .setContentText("${country}, ${city}")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(FlagKit.getDrawable(context, iso)?.toBitmap())
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setContentIntent(PendingIntent.getActivity(context, 101, Intent(context, TouchScreenComponent::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .addAction(getResumeAction(context))
            .addAction(getDisconnectAction(context))
            .build()

        val notificationManager = NotificationManagerCompat.from(context)

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(Channel.On.id, notification)
        }
    }

    /**
     * Request codes group the actions: 1 for the connect intent, 2 for pause and 3 for disconnect.
     * Connect and Resume share code 1 and the same intent, so they resolve to one PendingIntent,
     * and Cancel and Disconnect share code 3 in the same way. The null icon gives a text-only
     * button.
     */
    fun getConnectAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            null,
            "Connect",
            PendingIntent.getService(context, 1, MainService.connectVpnIntent(context), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        ).build()
    }

    fun getCancelAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            null,
            "Cancel",
            PendingIntent.getService(context, 3, MainService.disconnectVpnIntent(context), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        ).build()
    }

    fun getDisconnectAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            null,
            "Disconnect",
            PendingIntent.getService(context, 3, MainService.disconnectVpnIntent(context), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        ).build()
    }

    fun getPauseAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            null,
            "Pause",
            PendingIntent.getService(context, 2, MainService.pauseVpnIntent(context), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        ).build()
    }

    fun getResumeAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            null,
            "Resume",
            PendingIntent.getService(context, 1, MainService.connectVpnIntent(context), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        ).build()
    }

    /**
     * Called before every build. Creating a channel that already exists leaves its importance and
     * sound settings as they are and only updates its name. Minimum importance, no sound and no
     * vibration keep the ongoing status notification quiet.
     */
    fun getNotificationChannel(context: Context, channel: Channel): NotificationChannelCompat {
        val builder = NotificationChannelCompat.Builder(
            channel.channelId,
            NotificationManagerCompat.IMPORTANCE_MIN
        )
            .setName(channel.title)
            .setSound(null, null)
            .setVibrationPattern(null)
            .setVibrationEnabled(false)
        // The returned channel is used only for its id in the NotificationCompat builders.
        val notificationChannel = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(notificationChannel)
        return notificationChannel
    }
}
