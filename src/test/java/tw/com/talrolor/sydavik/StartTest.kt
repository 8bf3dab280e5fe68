/*
 * Follows the launch from the launcher intent to MainActivity, and checks the version comparison
 * the update step depends on. The first test confirms that SplashActivity shows its icon and
 * registers exactly the channels in R.array.notification_channel_id_array. It also checks that the
 * splash starts MainActivity and finishes, and that the four startup endpoints were requested. It
 * then follows the intent to bring up MainActivity. The second test calls UpdateTool.requireUpdate
 * with versions around this build's.
 */
package tw.com.talrolor.sydavik

import android.app.NotificationManager
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.SplashActivity
import tw.com.talrolor.sydavik.tool.UpdateTool

/** The app's start: launcher → SplashActivity → its fetch chain → MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { AppHost.stopServer() }

    @Test
    fun launcherShowsSplashCreatesChannelsAndReachesMain() {
        val splash = AppHost.launch()
        assertTrue(splash is SplashActivity)
        assertNotNull(splash.findViewById(R.id.splash_icon))

        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val ids = app.resources.getStringArray(R.array.notification_channel_id_array).toList()
        // Both sides are sorted because order isn't checked, so any extra or missing channel
        // fails.
        assertEquals(ids.sorted(), manager.notificationChannels.map { it.id }.sorted())

        var next: android.content.Intent? = null
        // The started intent is kept as the loop reads it, since it is needed again after the
        // wait.
        assertTrue(AppHost.runUntil { AppHost.nextStarted()?.also { next = it } != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        val requests = AppHost.server!!.requests()
        for (path in listOf("api/plus_config", "api/sessions_vending", "api/plus/plan", "api/products")) {
            // On failure, the message names the missing path and lists every request made.
            assertTrue("$path in $requests", requests.any { it.contains(path) })
        }
        val main = AppHost.follow(next!!)
        assertNotNull(main.findViewById(R.id.fragment_container))
    }

    @Test
    fun requireUpdateComparesEachPartOfTheVersion() {
        // this build is 3.15.0
        assertEquals(UpdateTool.UpdateResult.Pass, UpdateTool.requireUpdate("3.9.9"))
        assertEquals(UpdateTool.UpdateResult.Pass, UpdateTool.requireUpdate("3.15.0"))
        assertEquals(UpdateTool.UpdateResult.Update, UpdateTool.requireUpdate("3.16.0"))
        assertEquals(UpdateTool.UpdateResult.Update, UpdateTool.requireUpdate("4.0.0"))
        assertEquals(UpdateTool.UpdateResult.Error, UpdateTool.requireUpdate("3.15"))
        assertEquals(UpdateTool.UpdateResult.Error, UpdateTool.requireUpdate("3.x.0"))
    }
}
