/*
 * Feeds Firebase messages straight into MyFirebaseMessagingService.onMessageReceived and reads
 * back what the NotificationManager shadow recorded: the channel each notification was posted on,
 * and the activity its tap opens. deliver builds the message bundle from gcm.n.* keys plus an
 * optional channel id, and posted lists every notification so far. The permission test starts
 * MainActivity against the local server, grants POST_NOTIFICATIONS, then starts it again. That
 * test alone starts and stops the server itself.
 */
package tw.com.talrolor.sydavik

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.com.talrolor.sydavik.activity.SplashActivity
import tw.com.talrolor.sydavik.firebase.MyFirebaseMessagingService

/** A push message handed to the messaging service, as the host would. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private fun deliver(channel: String?) {
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New film")
            putString("gcm.n.body", "Now showing")
            if (channel != null) putString("gcm.n.android_channel_id", channel)
        }
        // A fresh service is built and created for each delivery, so the notification manager is
        // the only thing the messages share.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(data))
    }

    private fun posted() = (RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .let { shadowOf(it).allNotifications }

    @Test
    fun aMessageIsShownOnItsChannelAndItsTapOpensTheApp() {
        deliver("promo")
        val notification = posted().single()
        assertEquals("promo", notification.channelId)
        // savedIntent is the Intent wrapped in the notification's PendingIntent, so its component
        // is the activity a tap would launch.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun anUnknownOrMissingChannelFallsBackToNews() {
        // One at a time: the service numbers a notification by the current millisecond, so two in one replace each other.
        for (channel in listOf("unknown", null)) {
            // Clears the previous pass's notification, so posted() holds only this delivery's.
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).cancelAll()
            deliver(channel)
            // Both an unknown channel and a missing one must end on news; for example,
            // deliver(null) posts exactly one notification whose channelId is news.
            assertEquals(listOf("news"), posted().map { it.channelId })
        }
    }

    /** MainActivity asks for the notification permission at its start, unless it is granted already. */
    @Test
    fun theStartAsksForTheNotificationPermissionUnlessGranted() {
        AppHost.startServer()
        try {
            val asked = shadowOf(MainSteps.startMain()).lastRequestedPermission
            assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), asked?.requestedPermissions?.toList())
            // Empties the queue of intents the first start left, before the second start.
            while (AppHost.nextStarted() != null) {}
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            assertEquals(null, shadowOf(MainSteps.startMain()).lastRequestedPermission)
        } finally {
            // Stopped in finally so a failed assertion still shuts the server down, since this
            // class has no @After.
            AppHost.stopServer()
        }
    }
}
