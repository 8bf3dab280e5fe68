/*
 * Walks the member flows through the UI against the AppHost server: register, log in and out, a
 * forgotten password, and the member centre. It also covers profile edits, mail and phone
 * verification, deleting data from settings, digital items, the password and phone rules, and the
 * SMS throttle. main() follows the launcher to MainActivity. await waits for a fragment type on
 * top, dialog waits for a showing MaterialDialog with given text, and press clicks one of its
 * buttons and lets the app settle. registered completes a registration and returns the centre;
 * reopenCentre and menu reach the centre again and its toolbar items. tearDown zeroes
 * PhoneAuthTool's private send time, logs out and drops the digital object, so no throttle or
 * member carries into the next test.
 */
package tw.com.talrolor.sydavik

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.data.DigitalTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.PhoneAuthTool
import tw.com.talrolor.sydavik.fragment.member.MemberCenterFragment
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.member.MemberDigitalDetailFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.fragment.member.MemberModifyFragment
import tw.com.talrolor.sydavik.fragment.member.SettingFragment
import tw.com.talrolor.sydavik.fragment.verify.PhoneVerifyFragment
import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.RegularExpressionTool
import java.net.HttpURLConnection
import java.net.URL

/** Members from the toolbar's member icon: register, log in and out, the member centre, edits, verification, settings. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {
    /**
     * The address doubles as the login name and as the account's mail.
     */
    private val mail = "new@example.com"
    /**
     * Six letters and digits, which passwordAndPhoneRules shows isPasswordValid accepts.
     */
    private val password = "abc123"

    @Before fun setUp() { AppHost.startServer() }
    /**
     * The private send-time field is opened once per test instance. tearDown resets it, and the
     * throttle test moves it back 91 seconds.
     */
    private val lastRequestTime = PhoneAuthTool::class.java.getDeclaredField("lastRequestTime").apply { isAccessible = true }

    @After fun tearDown() {
        // PhoneAuthTool is an object, so its single instance is the target of setLong. A time of
        // zero lies far in the past, which leaves no countdown for the next test.
        lastRequestTime.setLong(PhoneAuthTool, 0L)
        LoginTool.logout()
        DigitalTool.digitalObject = null
        AppHost.stopServer()
    }

    /**
     * Like MainSteps.startMain, but with a settle afterwards so the first page is up before the
     * member icon is pressed.
     */
    private fun main(): FragmentActivity {
        AppHost.launch()
        var next: android.content.Intent? = null
        assertTrue(AppHost.runUntil { AppHost.nextStarted()?.also { next = it } != null })
        val main = AppHost.follow(next!!) as FragmentActivity
        AppHost.runUntil(500) { false }
        return main
    }

    private fun top(main: FragmentActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * The reified type lets the is-check run inside the polled lambda. On failure the message
     * names what is on top instead.
     */
    private inline fun <reified F : Fragment> await(main: FragmentActivity): F {
        assertTrue("${F::class.simpleName} on top, not ${top(main)}", AppHost.runUntil { top(main) is F })
        return top(main) as F
    }

    /**
     * AppHost.tree's rendering of the dialog's views, which dialog() searches for its text.
     */
    private fun text(d: Dialog) = AppHost.tree(d.window!!.decorView, 0)

    /** Waits for a shown MaterialDialog whose text holds [part]. */
    private fun dialog(part: String): MaterialDialog {
        var found: MaterialDialog? = null
        // On failure, the message lists the text of every dialog still showing, so the wrong
        // answer is visible.
        assertTrue("a dialog with \"$part\"; shown: ${ShadowDialog.getShownDialogs().filter { it.isShowing }.map { text(it) }}",
            AppHost.runUntil {
                // Of the showing MaterialDialogs that contain the text, the last one in the shown
                // list is taken.
                found = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()
                    .lastOrNull { it.isShowing && text(it).contains(part) }
                found != null
            })
        return found!!
    }

    private fun press(d: MaterialDialog, which: WhichButton = WhichButton.POSITIVE) {
        d.getActionButton(which).performClick()
        // The condition never holds, so this waits out the 300 limit, letting the press's effects
        // land before the next step.
        AppHost.runUntil(300) { false }
    }

    private fun View.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    /**
     * Every click is followed by the same settle as press.
     */
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); AppHost.runUntil(300) { false } }

    private fun registerFromMemberIcon(main: FragmentActivity, phone: String = "0911222333") {
        registerForm(main, phone).click(R.id.vod_register_send_button)
    }

    /** The register form from the member icon, filled in and not yet sent. */
    private fun registerForm(main: FragmentActivity, phone: String = "0911222333"): View {
        main.findViewById<View>(R.id.toolbar_member_icon).performClick()
        val login = await<MemberLoginFragment>(main)
        login.requireView().click(R.id.login_register_button)
        // The form lives in the register dialog's window, not in the fragment's own view.
        val form = login.registerDialog!!.window!!.decorView
        form.type(R.id.vod_register_username, mail)
        form.type(R.id.vod_register_password, password)
        form.type(R.id.vod_register_password_again, password)
        form.type(R.id.vod_register_name, "New Member")
        form.type(R.id.vod_register_phone, phone)
        // The terms box is ticked so that only the field under test decides whether registration
        // passes.
        form.findViewById<android.widget.CheckBox>(R.id.vod_register_agree_term).isChecked = true
        return form
    }

    private fun registered(main: FragmentActivity): MemberCenterFragment {
        registerFromMemberIcon(main)
        // The success dialog must be closed with its positive button before the centre tab shows.
        press(dialog(main.getString(R.string.success_register)))
        await<MemberCenterTabFragment>(main)
        var center: MemberCenterFragment? = null
        assertTrue(AppHost.runUntil {
            // The centre is a child fragment of the tab and may be added after the tab, so it is
            // polled until it has a view.
            center = (top(main) as MemberCenterTabFragment).childFragmentManager.fragments
                .filterIsInstance<MemberCenterFragment>().firstOrNull()
            center?.view != null
        })
        return center!!
    }

    /** Back to the catalogue, then the member icon again: a new centre reads the account afresh. */
    private fun reopenCentre(main: FragmentActivity): MemberCenterFragment {
        // Back leaves the centre. The member icon then builds a new tab, and its centre is awaited
        // until resumed, with a settle, so its account read can return.
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.runUntil(300) { false }
        main.findViewById<View>(R.id.toolbar_member_icon).performClick()
        val tab = await<MemberCenterTabFragment>(main)
        var centre: MemberCenterFragment? = null
        assertTrue(AppHost.runUntil {
            centre = tab.childFragmentManager.fragments.filterIsInstance<MemberCenterFragment>().firstOrNull()
            centre?.view != null && centre?.isResumed == true
        })
        AppHost.runUntil(500) { false }
        return centre!!
    }

    /** A toolbar menu item of the member centre, as the activity's menu hands it on. */
    private fun menu(main: FragmentActivity, id: Int) {
        // The bare id goes through the activity's options-panel path as a RoboMenuItem, the way a
        // toolbar tap would reach the centre.
        main.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, org.robolectric.fakes.RoboMenuItem(id))
        AppHost.runUntil(300) { false }
    }

    /**
     * The first entry of the member's data array on the server, where the profile fields are kept.
     */
    private fun member(): JsonObject = AppHost.server!!.members()[LoginTool.memberId()]!!.getAsJsonArray("data")[0].asJsonObject

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun registerRefusesABadPhoneThenLogsInAndShowsTheMemberCentre() {
        val main = main()
        // The phone 12345 fails the format check, so the error dialog shows and no one is logged
        // in.
        registerFromMemberIcon(main, phone = "12345")
        press(dialog(main.getString(R.string.error_register_phone_format)))
        assertFalse(LoginTool.isLogin())

        // The same register dialog is still open; only the phone is corrected before sending
        // again.
        val form = (top(main) as MemberLoginFragment).registerDialog!!.window!!.decorView
        form.type(R.id.vod_register_phone, "0911222333")
        form.click(R.id.vod_register_send_button)
        press(dialog(main.getString(R.string.success_register)))
        val tab = await<MemberCenterTabFragment>(main)
        assertTrue(LoginTool.isLogin())
        assertEquals(mail, LoginTool.userData()!!.email)
        // The server stores the MD5 of the password, which must match the app's own hash of what
        // was typed.
        assertEquals(HashTool.md5(password), AppHost.server!!.members()[LoginTool.memberId()]!!.get("password").asString)

        assertTrue(AppHost.runUntil { tab.view?.findViewById<android.widget.TextView>(R.id.member_center_name)?.text == "New Member" })
        val centre = tab.requireView()
        assertEquals(mail, centre.findViewById<android.widget.TextView>(R.id.member_center_username).text.toString())
        assertEquals(main.getString(R.string.member_free_user), centre.findViewById<android.widget.TextView>(R.id.member_center_solution).text.toString())
        val id = LoginTool.memberId()
        // The digital-items request carries gpHash of the member id in its path.
        assertTrue(AppHost.server!!.requests().any { it.contains("api/plus_digital/${HashTool.gpHash(id)}") })
        AppHost.capture(main, "member_centre")
    }

    @Test
    fun aRegisterAnswerThatArrivesWhileTheAppIsStoppedLeavesNoLoadingDialog() {
        AppHost.launch()
        var next: android.content.Intent? = null
        assertTrue(AppHost.runUntil { AppHost.nextStarted()?.also { next = it } != null })
        // followHeld keeps the activity's controller so the test can drive pause, stop, restart
        // and resume itself.
        val app = AppHost.followHeld(next!!)
        val main = app.get() as FragmentActivity
        AppHost.runUntil(500) { false }
        val form = registerForm(main)
        val login = top(main) as MemberLoginFragment
        // sent, and the user leaves the app before the main thread handles the answer
        form.findViewById<View>(R.id.vod_register_send_button).performClick()
        // The loading dialog is up right after the send, before any answer.
        assertTrue(login.isLoading())
        // The activity is stopped before the main thread has handled the register answer.
        app.pause().stop()
        assertTrue(AppHost.runUntil { AppHost.server!!.requests().any { it.startsWith("/api/register/") } })
        // This gives the answer up to 2000 to clear loading while the activity is stopped; the
        // result is not asserted here.
        AppHost.runUntil(2000) { !login.isLoading() }
        // and comes back
        app.restart().resume()
        AppHost.runUntil(300) { false }
        // After returning, the loading dialog must be gone, whether the answer was handled while
        // stopped or on return.
        assertFalse("the loading dialog is still up", login.isLoading())
    }

    @Test
    fun logoutThenWrongPasswordIsRefusedForgotAnswersAndLoginReturnsToTheCentre() {
        val main = main()
        val centre = registered(main)
        // the centre's menu: log out, confirm
        menu(main, 8) // log out
        press(dialog(main.getString(R.string.confirm_logout)))
        assertFalse(LoginTool.isLogin())

        main.findViewById<View>(R.id.toolbar_member_icon).performClick()
        val login = await<MemberLoginFragment>(main).requireView()
        login.type(R.id.login_username, mail)
        login.type(R.id.login_password, "wrong1")
        login.click(R.id.login_send_button)
        // The server's refusal text for a wrong password.
        press(dialog("email or password is wrong"))
        assertFalse(LoginTool.isLogin())

        login.click(R.id.login_forget_password)
        val forgot = dialog(main.getString(R.string.forget_password))
        // The forgot dialog's input field takes the mail; pressing positive sends it, and the
        // server answers with a reset-link message.
        forgot.getInputField().setText(mail)
        press(forgot)
        press(dialog("a link to reset the password was sent to $mail"))

        // The username typed earlier is still in the field, so only the right password is entered.
        login.type(R.id.login_password, password)
        login.click(R.id.login_send_button)
        press(dialog(main.getString(R.string.login_success)))
        await<MemberCenterTabFragment>(main)
        assertEquals(mail, LoginTool.userData()!!.email)
    }

    @Test
    fun editProfileChangesTheNameAndKeepsTheRest() {
        val main = main()
        val centre = registered(main)
        menu(main, 7) // edit
        val edit = await<MemberModifyFragment>(main).requireView()
        // The username is editable while the mail is unverified, the opposite of
        // verifiedMailAndPhoneAreLockedInTheEditForm.
        assertTrue(edit.findViewById<View>(R.id.modify_username).isEnabled)
        edit.type(R.id.modify_name, "Renamed")
        // The current password is entered along with the edit.
        edit.type(R.id.modify_old_password, password)
        edit.type(R.id.modify_dob, "1990-05-06")
        edit.click(R.id.modify_confirm_button)
        press(dialog(main.getString(R.string.success_modify_member_data)))
        assertEquals("Renamed", LoginTool.userData()!!.name)
        assertEquals("Renamed", member().get("name").asString)
        // Fields the edit left alone keep their server values: sex stays "male" and the password
        // hash does not change.
        assertEquals("male", member().get("sex").asString)
        assertEquals(HashTool.md5(password), AppHost.server!!.members()[LoginTool.memberId()]!!.get("password").asString)
    }

    @Test
    fun mailVerificationLinkMarksTheMailVerifiedAndLocksIt() {
        val main = main()
        val centre = registered(main)
        centre.requireView().click(R.id.member_center_mail_verify_button)
        press(dialog("a verification link was sent to $mail"))
        assertFalse(LoginTool.isMailVerified())

        // The server's verification link is opened directly over HTTP, as a tap on the mailed link
        // would be, and the reply must hold "200".
        val link = AppHost.server!!.mailLink(LoginTool.memberId())!!
        val connection = URL(link).openConnection() as HttpURLConnection
        assertTrue(connection.inputStream.bufferedReader().readText().contains("\"200\""))
        assertEquals("checked", member().get("email_status").asString)

        // The app learns of the verification only when a new centre reads the account again; only
        // then does the button become disabled.
        val again = reopenCentre(main)
        assertTrue(AppHost.runUntil { LoginTool.isMailVerified() })
        assertTrue(AppHost.runUntil { !again.requireView().findViewById<View>(R.id.member_center_mail_verify_button).isEnabled })
    }

    @Test
    fun phoneVerificationWithTheSmsCodeMarksThePhoneVerified() {
        val main = main()
        val centre = registered(main)
        centre.requireView().click(R.id.member_center_phone_verify_button)
        val verify = await<PhoneVerifyFragment>(main).requireView()
        assertEquals("0911222333", verify.findViewById<EditText>(R.id.phone_verify_phone_number).text.toString())
        verify.click(R.id.phone_verify_send_button)
        assertTrue(AppHost.runUntil { verify.findViewById<View>(R.id.phone_sms_verify_layout).visibility == View.VISIBLE })

        // A code sure to be wrong: "000000", unless that is the code last sent to the number, in
        // which case "111111".
        verify.type(R.id.phone_sms_verify_sms_code, "000000".takeIf { it != PhoneAuthProvider.lastCodeFor("+886911222333") } ?: "111111")
        verify.click(R.id.phone_sms_verify_send_button)
        press(dialog(main.getString(R.string.error_sms_code)))
        // A wrong code leaves the server's mobile_status unchanged.
        assertEquals("unchecked", member().get("mobile_status").asString)

        // The code last sent to the number, read back from PhoneAuthProvider.
        verify.type(R.id.phone_sms_verify_sms_code, PhoneAuthProvider.lastCodeFor("+886911222333")!!)
        verify.click(R.id.phone_sms_verify_send_button)
        press(dialog(main.getString(R.string.success_phone_verified)))
        assertEquals("checked", member().get("mobile_status").asString)
        assertTrue(AppHost.runUntil { LoginTool.isPhoneVerified() })

        // The verify page is gone; the back key pops the centre's pages again.
        assertTrue(AppHost.runUntil { top(main) !is PhoneVerifyFragment })
        val below = top(main)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.runUntil { top(main) !== below })
    }

    @Test
    fun settingsDeleteDataClearsTheMembersDataAndLogoutLeavesTheCentre() {
        val main = main()
        val centre = registered(main)
        val id = LoginTool.memberId()
        // A collection is seeded for the member so that its removal can be seen.
        AppHost.server!!.collections()[id] = com.google.gson.JsonArray().apply { add("1001") }
        menu(main, 15) // settings
        val setting = await<SettingFragment>(main).requireView()
        setting.click(R.id.setting_delete_data_text)
        press(dialog(main.getString(R.string.confirm_delete_data)))
        press(dialog("your data was deleted"))
        // Deleting data removes the member's collections but keeps the account itself.
        assertFalse(AppHost.server!!.collections().containsKey(id))
        assertTrue(AppHost.server!!.members().containsKey(id))

        setting.click(R.id.setting_logout)
        press(dialog(main.getString(R.string.confirm_logout)))
        assertFalse(LoginTool.isLogin())
    }

    @Test
    fun aPaidMemberSeesDigitalItemsAndOpensOne() {
        val main = main()
        MainSteps.logIn() // the data member, who holds digital items (digital.json is by member)
        val id = LoginTool.memberId()
        // Adding a gpplus entry gives the member a plan, whose name the centre then shows in place
        // of the free-user label.
        AppHost.server!!.members()[id]!!.getAsJsonArray("gpplus").add(JsonObject().apply {
            addProperty("id", "2300"); addProperty("name", "Plus plan"); addProperty("expire_date", "2030-01-01")
        })
        // the member icon: the centre reads the account and the digital items
        main.findViewById<View>(R.id.toolbar_member_icon).performClick()
        val tab = await<MemberCenterTabFragment>(main)
        assertTrue(AppHost.runUntil { tab.childFragmentManager.fragments.filterIsInstance<MemberCenterFragment>().firstOrNull()?.view != null })
        val centre = tab.childFragmentManager.fragments.filterIsInstance<MemberCenterFragment>().first().requireView()
        assertTrue(AppHost.runUntil {
            centre.findViewById<android.view.ViewGroup>(R.id.member_center_digital_item_layout).childCount > 0
        })
        assertEquals("Plus plan", centre.findViewById<android.widget.TextView>(R.id.member_center_solution).text.toString())
        centre.findViewById<android.view.ViewGroup>(R.id.member_center_digital_item_layout).getChildAt(0)
            .findViewById<View>(R.id.member_digital_item_button).performClick()
        val detail = await<MemberDigitalDetailFragment>(main)
        assertEquals(DigitalTool.data()[0].name, detail.requireView().findViewById<android.widget.TextView>(R.id.member_digital_detail_name).text.toString())
        // its wallpaper (the image host can't be had: a local image) saved, the item opened again shows as downloaded
        val image = java.io.File(main.cacheDir, "wallpaper.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The item is copied with only its url changed to the file's URI.
        detail.digitalItem = detail.digitalItem!!.copy(url = android.net.Uri.fromFile(image).toString())
        val button = detail.requireView().findViewById<android.widget.Button>(R.id.member_digital_detail_download_button)
        assertEquals(main.getString(R.string.download), button.text.toString())
        button.performClick()
        // The saved dialog is closed with its negative button.
        press(dialog(main.getString(R.string.success_save_wallpaper_title)), WhichButton.NEGATIVE)
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.runUntil(300) { false }
        // Opening the same item again must show download_complete on a disabled button.
        centre.findViewById<android.view.ViewGroup>(R.id.member_center_digital_item_layout).getChildAt(0)
            .findViewById<View>(R.id.member_digital_item_button).performClick()
        val again = await<MemberDigitalDetailFragment>(main).requireView().findViewById<android.widget.Button>(R.id.member_digital_detail_download_button)
        assertTrue(AppHost.runUntil { again.text == main.getString(R.string.download_complete) && !again.isEnabled })
    }

    @Test
    fun verifiedMailAndPhoneAreLockedInTheEditForm() {
        val main = main()
        registered(main)
        // Both flags are set on the server directly, and reopenCentre makes the app read them.
        member().addProperty("email_status", "checked")
        member().addProperty("mobile_status", "checked")
        reopenCentre(main)
        assertTrue(AppHost.runUntil { LoginTool.isMailVerified() && LoginTool.isPhoneVerified() })
        menu(main, 7) // edit
        val edit = await<MemberModifyFragment>(main).requireView()
        // Once verified, the username and phone fields are locked, while the name stays editable.
        assertFalse(edit.findViewById<View>(R.id.modify_username).isEnabled)
        assertFalse(edit.findViewById<View>(R.id.modify_phone).isEnabled)
        assertTrue(edit.findViewById<View>(R.id.modify_name).isEnabled)
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.modify_username_verified).visibility)
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.modify_phone_verified).visibility)
    }

    @Test
    fun passwordAndPhoneRules() {
        // These cases pin the password bounds: 6 and 20 letters and digits pass, while 5
        // characters, a space, punctuation and 21 characters fail.
        assertTrue(RegularExpressionTool.isPasswordValid("abc123"))
        assertTrue(RegularExpressionTool.isPasswordValid("A1r4J2o8K4t5Q9q5Q4v0"))
        assertFalse(RegularExpressionTool.isPasswordValid("abc12"))
        assertFalse(RegularExpressionTool.isPasswordValid("abc 123"))
        assertFalse(RegularExpressionTool.isPasswordValid("abc123!"))
        assertFalse(RegularExpressionTool.isPasswordValid("A1z7J5p4S7h7O2z9R6b6q"))
        // Ten digits starting 09 pass; nine digits, an 08 prefix, eleven digits and the +886 form
        // fail.
        assertTrue(RegularExpressionTool.isPhoneValid("0912345678"))
        assertFalse(RegularExpressionTool.isPhoneValid("912345678"))
        assertFalse(RegularExpressionTool.isPhoneValid("0812345678"))
        assertFalse(RegularExpressionTool.isPhoneValid("09123456789"))
        assertFalse(RegularExpressionTool.isPhoneValid("+886912345678"))
    }

    @Test
    fun smsSendIsThrottledFor90Seconds() {
        PhoneAuthTool.markTime()
        // Just after markTime the countdown reads 89 or 90, depending on how much time has passed.
        assertTrue(PhoneAuthTool.timeCountDown() in 89..90)
        val main = main()
        registered(main).requireView().click(R.id.member_center_phone_verify_button)
        val verify = await<PhoneVerifyFragment>(main).requireView()
        // Because a send was just marked, the phone page opens with its send button disabled and a
        // countdown showing.
        assertTrue(AppHost.runUntil { !verify.findViewById<View>(R.id.phone_verify_send_button).isEnabled })
        assertTrue(verify.findViewById<android.widget.TextView>(R.id.phone_verify_count_down).text.isNotEmpty())
        // a send 91 s ago leaves nothing to wait for
        lastRequestTime.setLong(PhoneAuthTool, System.currentTimeMillis() - 91_000)
        assertTrue(PhoneAuthTool.timeCountDown() <= 0)
    }
}
