/*
 * Supplies the Cast framework's configuration. The receiver application ID comes from the
 * sydavik.cast.appId system property, with a fixed literal used when that property is unset.
 * getCastOptions sends taps on the media notification and the expanded controller to
 * PlayerActivity, and uses the library's MediaIntentReceiver for media actions from the
 * notification.
 */
package tw.com.talrolor.sydavik.cast

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

import tw.com.talrolor.sydavik.activity.PlayerActivity

class CastOptionsProvider : OptionsProvider {
    /**
     * The property is read once, when this provider is constructed. System.getProperty returns
     * null for an unset key, which selects the literal after the Elvis operator.
     */
    private val appId=System.getProperty("sydavik.cast.appId") ?: "YOUR_CAST_APP_ID"

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider> {
        // An empty list registers no session types beyond the default Cast session.
        return mutableListOf();
    }

    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId(appId)
            .setCastMediaOptions(
                CastMediaOptions.Builder()
                    .setMediaIntentReceiverClassName(MediaIntentReceiver::class.java.name)
                    .setNotificationOptions(
                        NotificationOptions.Builder().let {
                            // Tapping the Cast media notification opens PlayerActivity.
                            it.setTargetActivityClassName(PlayerActivity::class.java.name)
                            it.build()
                        }
                    )
                    .setExpandedControllerActivityClassName(PlayerActivity::class.java.name)
                    .build()
            )
            .build()
    }
}
