package no.dn.dn2020.domain.firebase

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.reflect.TypeToken
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

import java.util.Calendar

import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.domain.push.AdobePushClickReceiver
import no.dn.dn2020.util.article
import no.dn.dn2020.util.front
import no.dn.dn2020.util.isAppUri

class FcmMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only a message carrying non-empty uri, _dId and _mId is shown here as an Adobe push.
        // Anything else is handed to Airship.
        if (
                remoteMessage.data["uri"].isNullOrEmpty()
                || remoteMessage.data["_dId"].isNullOrEmpty()
                || remoteMessage.data["_mId"].isNullOrEmpty()
        ) {

            // Airship keeps its deep link under "^d" in a JSON action map. Links that are not app
            // URIs are wrapped as article URIs first.
            remoteMessage.data["com.urbanairship.actions"]?.let { actionsString ->
                if (actionsString.isNotEmpty()) {

                    val gson = DNApplication.instance.rootComponent.getGson()

                    val type = object : TypeToken<HashMap<String, String>>() {}.type
                    val actions = try {
                        gson.fromJson<HashMap<String, String>>(
                                actionsString,
                                type
                        )
                    } catch (e: Exception) {
                        // Malformed action JSON is left unchanged, and the message still reaches
                        // Airship below.
                        return@let
                    }
                    actions["^d"]?.let { deeplink ->
                        if (!isAppUri(Uri.parse(deeplink))) {
                            actions["^d"] = article(deeplink).toString()
                            // The map is written back into the message data because Airship reads
                            // the actions from there, not from this local copy.
                            remoteMessage.data["com.urbanairship.actions"] = gson.toJson(actions)
                        }
                    }
                }
            }
            AirshipFirebaseIntegration.processMessageSync(baseContext, remoteMessage)

        } else {
            // App URIs pass through as they are; any other link is wrapped as an article URI.
            remoteMessage.data["uri"]?.let { uriString ->
                if (!isAppUri(Uri.parse(uriString))) {
                    remoteMessage.data["uri"] = article(uriString).toString()
                }
            }
            showAdobeNotification(remoteMessage.data)
        }
    }

    /**
     * Both push providers must receive every refreshed token.
     */
    override fun onNewToken(token: String) {
        AirshipFirebaseIntegration.processNewToken(applicationContext, token)
        MobileCore.setPushIdentifier(token)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getPendingIntent(data: Map<String, String>): PendingIntent {
        // A missing or empty uri opens the front page.
        val uri: Uri = if (data.isEmpty() || TextUtils.isEmpty(data["uri"])) {
            front()
        } else {
            Uri.parse(data["uri"])
        }
        val intent = Intent(baseContext, AdobePushClickReceiver::class.java)
        intent.data = uri
        // Both ids are added only together, so the receiver gets both or neither.
        if (!TextUtils.isEmpty(data["_dId"]) && !TextUtils.isEmpty(data["_mId"])) {
            intent.putExtra("_dId", data["_dId"])
            intent.putExtra("_mId", data["_mId"])
        }
        return PendingIntent.getBroadcast(baseContext, 0, intent, 0)
    }

    private fun showAdobeNotification(data: Map<String, String>) {
        val group = getString(R.string.group)
        val groupId = getString(R.string.group_id)
        val channel = getString(R.string.adobe_channel)
        val channelId = getString(R.string.adobe_channel_id)
        val systemService = getSystemService(NOTIFICATION_SERVICE)
        // Runs on every message; the channel is only created the first time.
        createNotificationGroupChannel(
                systemService, channelId, groupId, group, channel
        )
        val baseContext = baseContext
        val notification: Notification = getBaseNotificationBuilder(baseContext, groupId, channelId)
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setAutoCancel(true)
                .setContentIntent(getPendingIntent(data))
                .build()
        if (systemService is NotificationManager) {
            systemService.notify(Calendar.getInstance().timeInMillis.toInt(), notification)
        }
    }
}
