/*
 * Exercises the member centre's point page under Robolectric against the local server: the
 * balance, the daily check-in and its verification rule in both the app and the server, gift
 * vouchers, the point history tabs and the exchange tab. reset clears the static caches in
 * PointTool, GiftVoucherTool and PointGiftTool before and after each test, so data fetched in one
 * test is not shown in the next. Tests change the server's stored member gpm100001 directly, then
 * check the result either on screen or in that stored member.
 */
package tw.com.talrolor.sydavik

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.point.PointTool
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.adapter.e.ExchangeAdapter
import tw.com.talrolor.sydavik.adapter.exchange.HorizAdapter
import tw.com.talrolor.sydavik.data.point.PointGiftTool
import tw.com.talrolor.sydavik.fragment.member.ExchangeFragment
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.member.MemberPointHistoryFragment
import tw.com.talrolor.sydavik.fragment.member.PointFragment
import tw.com.talrolor.sydavik.gson.BaseResultObject
import tw.com.talrolor.sydavik.store.GiftVoucherTool
import tw.com.talrolor.sydavik.tool.RequestTool

/** The member centre's Point tab: balance, the daily check-in and its verification gate, gift vouchers. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {
    @Before fun setUp() { AppHost.startServer(); reset() }
    @After fun tearDown() { reset(); LoginTool.loginObject = null; AppHost.stopServer() }

    /**
     * Clears the app-wide point, voucher and gift caches; pointGiftDataDate is set back to 0 along
     * with the gift object.
     */
    private fun reset() {
        PointTool.pointObject = null; GiftVoucherTool.giftVoucherObject = null
        PointGiftTool.pointGiftObject = null; PointGiftTool.pointGiftDataDate = 0
    }

    private fun member() = AppHost.server!!.members()["gpm100001"]!!

    /**
     * Searches fragments depth-first, children included, for a PointFragment that has a view; the
     * children of fragments that are not added are skipped.
     */
    private fun find(fm: androidx.fragment.app.FragmentManager): PointFragment? {
        for (f in fm.fragments) {
            if (f is PointFragment && f.view != null) return f
            if (f.isAdded) find(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** MainActivity's Point tab (the member centre on its point page) once its balance shows. */
    private fun openPoints(main: FragmentActivity, balance: String): View {
        (main as MainActivity).changeTab(MainActivity.MainTab.Point)
        var page: View? = null
        // If runUntil gives up, the failure message shows the balance that was actually on screen.
        check(AppHost.runUntil {
            page = find(main.supportFragmentManager)?.view
            page?.findViewById<TextView>(R.id.point_top_my_point)?.text?.toString() == balance
        }) { "balance: " + page?.findViewById<TextView>(R.id.point_top_my_point)?.text }
        return page!!
    }

    /**
     * Sends the check-in request straight to the server, bypassing the app's own checks, to see
     * what the server answers.
     */
    private fun checkInDirectly(): BaseResultObject? {
        var answer: BaseResultObject? = null
        RequestTool.pointCheckIn("gpm100001") { _, o -> answer = o }
        check(AppHost.runUntil { answer != null })
        return answer
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVerifiedMemberChecksInOnceADay() {
        MainSteps.startMain().let { main ->
            member().getAsJsonArray("data")[0].asJsonObject.addProperty("mobile_status", "checked")
            MainSteps.logIn()
            val page = openPoints(main, "120")
            page.findViewById<View>(R.id.point_top_check_in_button).performClick()
            assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.success_point_check_in)) })
            // A check-in adds 10 points, so 120 becomes 130.
            assertTrue(AppHost.runUntil { page.findViewById<TextView>(R.id.point_top_my_point).text == "130" })
            // Today's check-in is in the history, so the button is off; the server refuses a second one too.
            assertFalse(page.findViewById<View>(R.id.point_top_check_in_button).isEnabled)
            AppHost.capture(main, "points_checked_in")
            // A second check-in on the same day gets status 400, and the stored balance stays at
            // 130.
            assertEquals("400", checkInDirectly()!!.status)
            assertEquals("130", member().get("chat_points").asString)
        }
    }

    @Test
    fun checkInIsRefusedWithoutVerifiedMailAndPhone() {
        val main = MainSteps.startMain()
        MainSteps.logIn()   // mail checked, phone not
        val page = openPoints(main, "120")
        page.findViewById<View>(R.id.point_top_check_in_button).performClick()
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.error_verify_first)) })
        // The app refuses before any chat_points request is sent.
        assertTrue(AppHost.server!!.requests().none { it.contains("api/chat_points/") })
        // The server holds the same rule.
        assertEquals("401", checkInDirectly()!!.status)
        // The server's refusal leaves the stored balance at 120.
        assertEquals("120", member().get("chat_points").asString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMembersGiftVouchersAreCounted() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        openPoints(main, "120")
        // The member has two vouchers.
        assertTrue(AppHost.runUntil { GiftVoucherTool.giftVoucherObject?.data?.size == 2 })
        // The page shows the vouchers' total the next time it is drawn.
        (main as MainActivity).changeTab(MainActivity.MainTab.Vod)
        check(AppHost.runUntil { find(main.supportFragmentManager) == null })
        val page = openPoints(main, "120")
        // The shown voucher total is 150.
        assertTrue(AppHost.runUntil { page.findViewById<TextView>(R.id.point_top_my_gift_voucher).text.contains("150") })
        page.findViewById<View>(R.id.point_top_gift_voucher_detail_button).performClick()
        AppHost.capture(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "point_gift_vouchers")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePointHistoryListsGainsAndUsesUnderTheirTabs() {
        val main = MainSteps.startMain()
        member().getAsJsonArray("data")[0].asJsonObject.addProperty("mobile_status", "checked")
        MainSteps.logIn()
        val page = openPoints(main, "120")
        page.findViewById<View>(R.id.point_top_check_in_button).performClick()
        check(AppHost.runUntil { page.findViewById<TextView>(R.id.point_top_my_point).text == "130" })
        page.findViewById<View>(R.id.point_top_my_point_layout).performClick()
        var history: View? = null
        assertTrue(AppHost.runUntil {
            // isShown picks the visible list when other laid-out views share the same id.
            history = MainSteps.find(main.window.decorView) { it.id == R.id.point_history_recycler_view && it.isShown }
            (history as? RecyclerView)?.adapter?.itemCount == 1
        })
        // The available points on the history page match the balance after check-in, 130.
        assertEquals("130", main.findViewById<TextView>(R.id.point_history_available_point).text.toString())
        AppHost.capture(main, "point_history")
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.point_history_tab_layout)
        tabs.getTabAt(2)!!.select()   // used: nothing spent yet
        assertTrue(AppHost.runUntil { (history as RecyclerView).adapter!!.itemCount == 0 })
        tabs.getTabAt(1)!!.select()   // gained: the check-in
        assertTrue(AppHost.runUntil { (history as RecyclerView).adapter!!.itemCount == 1 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theExchangeTabListsTheMembersGifts() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val centre = MainSteps.openCentreTab(main, MemberCenterTabFragment.TabExchange)
        var gifts: RecyclerView? = null
        // The gifts row: points and film gifts become items (the partner coupon is not one), with the voucher count.
        assertTrue(AppHost.runUntil {
            gifts = MainSteps.list<ExchangeAdapter>(centre.view)
            // Two items: the points gift and the film gift.
            gifts?.adapter?.itemCount == 2
        })
        // The gifts are fetched for this member's id.
        assertTrue(AppHost.server!!.requests().any { it.contains("api/chat_sp_gift?member_id=gpm100001") })
        // The voucher count sits in the row that holds the gifts list, so it is looked up from the
        // list's parent.
        val row = gifts!!.parent as View
        assertEquals("2 個", row.findViewById<TextView>(R.id.exchange_recycler_right_number_text).text.toString())
        AppHost.capture(main, "exchange")
    }
}
