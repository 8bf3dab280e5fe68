/*
 * Checks where MainActivity.goToPage sends each kind of link, using Robolectric's record of
 * started activities. An "extern" link with an address starts an ACTION_VIEW intent built for a
 * Custom Tab, and a blank address starts nothing. An "mh_app" link starts either that app's store
 * page or its launcher activity, depending on what the package manager reports. main() drains the
 * intents started during launch, so each assertion reads only what the link started.
 */
package tw.com.talrolor.sydavik

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.talrolor.sydavik.activity.MainActivity

/** MainActivity's page links: another app (or its store page when absent) and outside addresses in Custom Tabs. */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { AppHost.stopServer() }

    /**
     * The empty loop pops every intent queued at startup until nextStarted returns null.
     */
    private fun main(): MainActivity = (MainSteps.startMain() as MainActivity).also { while (AppHost.nextStarted() != null) {} }

    @Test
    fun externOpensTheAddressInACustomTab() {
        val main = main()
        main.goToPage("extern", "https://streaming.example/promo")
        val tab = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://streaming.example/promo", tab.dataString)
        // The session extra shows the intent was built for a Custom Tab rather than as a plain
        // browser view.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        // An address of a single space counts as blank and starts nothing.
        main.goToPage("extern", " ")
        assertNull(AppHost.nextStarted())
    }

    @Test
    fun theMagicHourAppOpensItsStorePageWhenNotInstalled() {
        val main = main()
        // No such package is installed in the Robolectric package manager, so the link falls back
        // to the store page.
        main.goToPage("mh_app", "")
        val store = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=tw.com.studiow.magichour", store.dataString)
    }

    @Test
    fun theMagicHourAppOpensWhenInstalled() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("tw.com.studiow.magichour")
        val pm = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        // Installing the package and registering a launcher activity for the launch intent makes
        // the package manager report the app as installed and launchable.
        pm.installPackage(android.content.pm.PackageInfo().apply { packageName = "tw.com.studiow.magichour" })
        pm.addResolveInfoForIntent(launch, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "tw.com.studiow.magichour"; name = "tw.com.studiow.magichour.Main" }
        })
        val main = main()
        main.goToPage("mh_app", "")
        // The started intent's component names the installed package, not the store.
        assertEquals("tw.com.studiow.magichour", AppHost.nextStarted()!!.component!!.packageName)
    }
}
