/*
 * Sets up app notifications in two steps: createNotificationGroupChannel registers a channel and
 * its group on Android O and later, and getBaseNotificationBuilder starts a builder aimed at that
 * channel and group. Both use the same default sound and vibration pattern, so the channel and the
 * per-notification settings agree.
 */
package no.dn.dn2020.domain.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import no.dn.dn2020.R

fun createNotificationGroupChannel(
    notificationManager: Any?,
    channelId: String,
    groupId: String,
    group: String,
    channel: String
) {
    // Channels exist only from API 26, and an argument that is not a NotificationManager,
    // including null, is ignored without error.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager is NotificationManager) {
        // Setup runs only when the channel is missing, so repeated calls neither recreate the
        // group nor reset the channel.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannelGroup(NotificationChannelGroup(groupId, group))
            val notificationChannel =
                NotificationChannel(channelId, channel, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.group = groupId
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.setBypassDnd(false)
            // VISIBILITY_SECRET hides these notifications on the secure lock screen.
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            notificationChannel.setSound(
                getNotificationSound(),
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
            notificationChannel.vibrationPattern = getVibrationPattern()
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}

fun getBaseNotificationBuilder(
    context: Context,
    groupId: String,
    channelId: String
): NotificationCompat.Builder {
    // On O and later the channel's sound, vibration and importance take effect, so the priority,
    // sound and vibrate set here matter mostly on older versions.
    return NotificationCompat.Builder(context, channelId)
        .setGroup(groupId)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setSmallIcon(R.drawable.ic_stat_name)
        .setSound(getNotificationSound())
        .setVibrate(getVibrationPattern())
        .setColor(ContextCompat.getColor(context, R.color.colorGray1))
}

fun getNotificationSound(): Uri {
    return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
}

fun getVibrationPattern(): LongArray {
    // The first value is the delay before vibrating, so this waits 200 ms, vibrates 400 ms, then
    // pauses 500 ms.
    return longArrayOf(200, 400, 500)
}
