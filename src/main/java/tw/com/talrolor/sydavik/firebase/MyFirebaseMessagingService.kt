/*
 * Turns the notification part of an incoming push message into a system notification that opens
 * the splash screen when tapped. onMessageReceived passes the title, body and channel id to
 * sendNotification. That method checks the channel id against a resource array, builds the tap
 * intent and the notification, and posts it under an id taken from the clock. A message with no
 * notification part posts nothing.
 */
package tw.com.talrolor.sydavik.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.SplashActivity
import tw.com.talrolor.sydavik.tool.LogTool

// Firebase 訊息服務
class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseMessagingService"

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // 取得通知資料
            message.notification?.let {
                sendNotification(it.title, it.body, it.channelId)
            }
        } catch (e: Exception) {
        }
    }

    override fun onNewToken(token: String) {}

    private fun sendNotification(title: String?, body: String?, channelId: String?) {
        // 收到通知後，若點擊訊息則進入APP
        val context: Context = this
        val channelIdArray = context.resources.getStringArray(R.array.notification_channel_id_array)
        // The channel id is kept only if it is non-blank and appears in
        // notification_channel_id_array. A null, blank or unlisted id falls back to "news", so an
        // id such as "promo" that is not in the array becomes "news".
        val notificationChannelId = channelId?.takeIf { it.isNotBlank() }?.let {
            if (channelIdArray.any { it == channelId }) channelId else "news"
        } ?: "news"

        val intent = Intent(this, SplashActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Every notification shares request code 0, so FLAG_UPDATE_CURRENT makes each new one
        // update the same PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 and
        // later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
            .setSmallIcon(R.drawable.gpp_notification_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(notificationSoundUri)
            .setContentIntent(pendingIntent)

        // Each notification is marked as the summary of a group named after its resolved channel
        // id.
        notificationBuilder.setGroup(notificationChannelId)
        notificationBuilder.setGroupSummary(true)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The millisecond clock is cut to its low 32 bits, so the id can be negative. Calls in
        // different milliseconds get different ids and post side by side. Two calls in the same
        // millisecond share an id, and the second replaces the first.
        val id = System.currentTimeMillis().toInt()
        LogTool.printLog(TAG, "notificationId: $id")
        notificationManager.notify(id, notificationBuilder.build())
    }
}
