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
    @Test
    fun start() {
        AppHost.startServer()
        // -Dstart=tv: a television, so the app routes itself to its TV start
        if (System.getProperty("start") == "tv") {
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
                AppHost.runUntil(3000) { false }
                step++
                AppHost.capture(activity, "%02d-%s".format(step, activity.javaClass.simpleName))
                println("screen $step: ${activity.javaClass.name}")
            }
            println("requests seen by the stand-in: ${AppHost.server?.requests()}")
        } finally {
            AppHost.stopServer()
        }
    }
}
