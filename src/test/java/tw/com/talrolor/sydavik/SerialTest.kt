/*
 * Drives the serial-code dialog on a film's detail page for a logged-in member, then checks what
 * the server recorded. redeem taps the serial button, types a code, confirms, and returns the text
 * of the next dialog that mentions serial. The tests call it in sequence, so the first
 * redemption's record on the server decides the later "already used" answer. After redemption,
 * Play must open PlayerActivity, while a DRM request for title 1001 must get status 403. setUp
 * zeroes DailyFilmTool.dailyFilmDate and tearDown clears the login.
 */
package tw.com.talrolor.sydavik

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.data.DailyFilmTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.tool.RequestTool

/** Serial codes on the film detail: an unused code is accepted once for the member and title, then refused; the title then plays. */
@RunWith(RobolectricTestRunner::class)
class SerialTest {
    @Before fun setUp() { AppHost.startServer(); DailyFilmTool.dailyFilmDate = 0 }
    @After fun tearDown() { LoginTool.loginObject = null; AppHost.stopServer() }

    private fun redeem(main: androidx.fragment.app.FragmentActivity, code: String): String {
        main.findViewById<View>(R.id.vod_detail_serial_button).performClick()
        val input = ShadowDialog.getLatestDialog() as MaterialDialog
        AppHost.capture(input, "serial_dialog")
        input.getInputField().setText(code)
        input.getActionButton(WhichButton.POSITIVE).performClick()
        var text = ""
        // The condition needs a dialog other than the input one, so the input's own text can't
        // satisfy it; text keeps the result dialog's text.
        AppHost.runUntil { ShadowDialog.getLatestDialog() !== input && MainSteps.dialogText().also { text = it }.contains("serial") }
        // Dismissed so the next redeem, or the Play tap, starts with no dialog on top.
        ShadowDialog.getLatestDialog()?.dismiss()
        return text
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anUnusedSerialIsAcceptedOnceAndRefusedAfter() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val film = MainSteps.openFilmDetail(main).vodItem!!.id
        assertTrue(redeem(main, "GPTV-2026-0001").contains("serial number accepted"))
        // The server must have stored the redemption under gpm100001, with the movie id of the
        // film that was opened.
        assertEquals(film, AppHost.server!!.serials()["gpm100001"]!![0].asJsonObject.get("movie_id").asString)
        // Waits until the member's account has been requested at least twice before trying the
        // same code again.
        assertTrue(AppHost.runUntil { AppHost.server!!.requests().count { it.contains("api/account/gpm100001") } >= 2 })
        assertTrue(redeem(main, "GPTV-2026-0001").contains("already used"))
        // A code the server doesn't hold gets the unknown answer, and so does the next code, which
        // also is not on the server.
        assertTrue(redeem(main, "NO-SUCH-CODE").contains("unknown serial"))
        assertTrue(redeem(main, "GPTV-1003-0001").contains("unknown serial"))
        // the redeemed title is licensed to the member (no plan): Play opens the player; another title stays refused
        main.findViewById<View>(R.id.vod_detail_play_layout).performClick()
        assertTrue(AppHost.runUntil { AppHost.nextStarted()?.component?.className == tw.com.talrolor.sydavik.activity.PlayerActivity::class.java.name })
        var other: String? = null
        // Calls the DRM request directly for title 1001, which was not redeemed; the status comes
        // from the callback and stays null if r is null.
        RequestTool.drm(DrmRequestObject("gpm100001", 1001)) { _, r -> other = r?.status }
        assertTrue(AppHost.runUntil { other == "403" })
    }
}
