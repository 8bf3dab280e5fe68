package tw.com.talrolor.sydavik

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.UiModeManager
import android.content.pm.PackageManager
import android.content.res.Configuration
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app in its host as Android would, from the launcher (with
 * -Dstart=tv on a television),
 * follows every activity it starts, and writes each screen to target/screens/. Not a test: surefire
 * runs it only when asked for by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /** The whole tree measured and laid out afresh at the capture, as a frame on the device would. */
    private fun relayout(v: android.view.View) {
        v.forceLayout()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) relayout(v.getChildAt(i))
    }

    @Test
    fun start() {
        AppHost.startServer()
        // -Dstart=tv: a television, so the app routes itself to its TV start
        val tv = System.getProperty("start") == "tv"
        if (tv) {
            RuntimeEnvironment.setQualifiers("+land-television")
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(UiModeManager::class.java)).currentModeType = Configuration.UI_MODE_TYPE_TELEVISION
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        }
        try {
            var activity: Activity = AppHost.launch()
            var step = 0
            AppHost.capture(activity, "%02d-%s".format(step, activity.javaClass.simpleName))
            while (true) {
                var next = AppHost.nextStarted()
                if (next == null) {
                    AppHost.runUntil(20000) { AppHost.nextStarted()?.also { next = it } != null }
                }
                val intent = next ?: break
                if (intent.component?.packageName != activity.packageName) {
                    println("intent to outside the app: $intent")
                    continue
                }
                activity = AppHost.follow(intent)
                step++
                // A television's screen is leanback's: its rows bind their cards as a frame lays them out
                // (the capture's layout), and the cards fill in over the next frames, as the clock moves.
                if (tv) AppHost.capture(activity, "%02d-%s".format(step, activity.javaClass.simpleName))
                AppHost.runUntil(3000) { if (tv) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); false }
                if (tv) relayout(activity.window.decorView)
                AppHost.capture(activity, "%02d-%s".format(step, activity.javaClass.simpleName))
                println("screen $step: ${activity.javaClass.name}")
            }
            println("requests seen by the stand-in: ${AppHost.server?.requests()}")
        } finally {
            AppHost.stopServer()
        }
    }
}
