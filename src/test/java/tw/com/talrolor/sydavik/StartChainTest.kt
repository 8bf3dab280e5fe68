/*
 * Runs SplashActivity's start chain against the local server, altering the server's config per
 * test, and asserts where the chain stops and which requests it made. A forced minimum version
 * above this build must halt at the update dialog, with nothing launched and no session requested.
 * A config answer with a non-success status still lets the chain launch the next activity. A
 * locally stored member the server doesn't know is logged out, while the member MainSteps.logIn
 * signs in is refreshed and has its digital items requested. tearDown clears LoginTool.loginObject
 * because the tests set it directly.
 */
package tw.com.talrolor.sydavik

import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HashTool

/** The splash chain against the backend stand-in: forced update, and a member the server dropped. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { LoginTool.loginObject = null; AppHost.stopServer() }

    @Test
    fun forcedUpdateStopsAtTheUpdateDialog() {
        val data = AppHost.server!!.config().getAsJsonObject("data")
        // 9.0.0 is above this build's 3.15.0, so with force_upgrade true the chain has to stop at
        // the update dialog.
        data.addProperty("android_app_min_version", "9.0.0")
        data.addProperty("android_app_force_upgrade", true)
        val splash = AppHost.launch()
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Another 1500 ms passes with no condition after the dialog shows, so a late launch would
        // still be caught by the checks below.
        AppHost.runUntil(1500) { false }
        assertNull(AppHost.nextStarted())
        assertFalse(splash.isFinishing)
        // No sessions_vending request shows that the chain halted before its session step.
        assertTrue(AppHost.server!!.requests().none { it.contains("sessions_vending") })
    }

    @Test
    fun anUnsuccessfulAdConfigStillReachesMain() {
        AppHost.server!!.config().addProperty("status", "500")
        AppHost.launch()
        assertTrue(AppHost.runUntil { AppHost.nextStarted() != null })
    }

    @Test
    fun aMemberTheServerNoLongerHasIsLoggedOut() {
        val gone = JsonObject().apply {
            addProperty("status", "200")
            add("data", com.google.gson.JsonArray().apply {
                add(JsonObject().apply { addProperty("member_id", "gpm999999"); addProperty("email", "gone@example.com") })
            })
        }
        // Logs in locally, without the login screen, as a member id the server does not hold.
        LoginTool.loginObject = GsonTool.stringToObject<LoginResultObject>(gone.toString())
        assertTrue(LoginTool.isLogin())
        AppHost.launch()
        assertTrue(AppHost.runUntil { AppHost.nextStarted() != null })
        val id = "gpm999999"
        // The account lookup path carries both the id and its gpHash, as in api/account/gpm999999/
        // followed by the hash.
        assertTrue(AppHost.server!!.requests().any { it.contains("api/account/$id/${HashTool.gpHash(id)}") })
        assertFalse(LoginTool.isLogin())
        assertEquals("", LoginTool.memberId())
    }

    @Test
    fun aLoggedInMemberIsRefreshedAndReachesMainWithDigitalItems() {
        MainSteps.logIn()
        AppHost.launch()
        assertTrue(AppHost.runUntil { AppHost.nextStarted() != null })
        val id = LoginTool.memberId()
        assertEquals("gpm100001", id)
        val requests = AppHost.server!!.requests()
        // The digital items path carries only the hash, not the raw id.
        assertTrue(requests.any { it.contains("api/plus_digital/${HashTool.gpHash(id)}") })
    }
}
