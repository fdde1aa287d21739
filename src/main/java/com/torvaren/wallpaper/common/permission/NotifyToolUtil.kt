/*
 * Builds and posts a persistent notification with small and expanded custom layouts. Tapping it
 * opens SplashActivity with the ACTION_NOTIFY action. Each call rebuilds the shared builder and
 * posts it under the same id, so it replaces the previous one.
 */
package com.torvaren.wallpaper.common.permission

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.screen.splash.SplashActivity

object NotifyToolUtil {
    /**
     * A fixed id means repeated calls update one notification instead of stacking new ones.
     */
    private const val keyNotifyTool = 9922
    /**
     * Reassigned on every call; reading it before the first call throws.
     */
    private lateinit var notification: NotificationCompat.Builder
    val ACTION_NOTIFY = "ACTION_NOTIFY"

    fun sendNotificationStopService(context: Context) {
        // Any exception from inflating views, building or posting is caught and dropped, so
        // callers get no failure signal.
        try {
            val contentView = RemoteViews(context.packageName, R.layout.layout_notification)
            val smallContentView =
                RemoteViews(context.packageName, R.layout.layout_notification_small)
            val notificationManager = NotificationManagerCompat.from(context)

            val notificationIntent = Intent(context, SplashActivity::class.java)
            // This action marks launch intents that come from this notification.
            notificationIntent.action = ACTION_NOTIFY

            // On API 31 and above a mutability flag is required, so FLAG_IMMUTABLE is used there.
            // Below that, FLAG_UPDATE_CURRENT refreshes an existing pending intent with request
            // code 1234.
            val intent = PendingIntent.getActivity(
                context,
                1234,
                notificationIntent,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_IMMUTABLE
                }
            )

            // From API 26 a channel is required; if App.CHANNEL_ID is null, an empty id is passed.
            notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(context, App.CHANNEL_ID ?: "")
            } else {
                NotificationCompat.Builder(context)
            }
            // Ongoing and not auto-cancelled, so the user can't dismiss it. Only-alert-once stops
            // re-posts under the same id from alerting again.
            notification.setSmallIcon(R.mipmap.ic_launcher).setCustomContentView(smallContentView)
                .setCustomBigContentView(contentView).setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setOngoing(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            notification.setContentIntent(intent)
            notificationManager.notify(keyNotifyTool, notification.build())

        } catch (e: Exception) {
            e.message
        }
    }

}
