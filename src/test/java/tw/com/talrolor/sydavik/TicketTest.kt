/*
 * Drives the app's ticket screens end to end under Robolectric, against a local server that
 * AppHost starts before each test and stops after it. Each flow logs the same server member in
 * through TicketSteps and opens the ticket list from the main screen's menu. It then walks the
 * fragments by clicking views, answering MaterialDialogs and handing WebView navigations to the
 * view's client, letting the looper run after each step with AppHost.runUntil. Seat and payment
 * pages are fetched or posted over HttpURLConnection, and their redirect targets are passed to the
 * WebView as if it had navigated there. Price tiers and free-ticket serials are checked directly
 * on LoginTool and the parsed result objects, while tearDown clears the shared login and fetch
 * timestamps.
 */
package tw.com.talrolor.sydavik

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.adapter.ticket.TicketAdapter
import tw.com.talrolor.sydavik.custom.SelectionView
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.ExclusiveTool
import tw.com.talrolor.sydavik.data.TicketEzdingTool
import tw.com.talrolor.sydavik.data.TicketPlusTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus
import tw.com.talrolor.sydavik.fragment.ticket.TicketDetailFragment
import tw.com.talrolor.sydavik.fragment.ticket.TicketFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingAttentionFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingCompleteFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingConfirmFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingDetailFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingNumFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingPayFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingSeatFragment
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusAttentionFragment
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusCompleteFragment
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusConfirmFragment
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusDetailFragment
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusPayFragment
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusSeatFragment
import tw.com.talrolor.sydavik.fragment.ticket.preorder.TicketPreorderCompleteFragment
import tw.com.talrolor.sydavik.fragment.ticket.preorder.TicketPreorderConfirmFragment
import tw.com.talrolor.sydavik.fragment.ticket.preorder.TicketPreorderDetailFragment
import tw.com.talrolor.sydavik.fragment.ticket.preorder.TicketPreorderPayFragment
import tw.com.talrolor.sydavik.fragment.vod.VodFragment
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingTicketPricesResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import java.net.HttpURLConnection
import java.net.URL

/** Tickets from the OldPaid menu: the gate, the session list, ezding, pre-order and plus orders with their seats and payment, price tiers, free tickets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketTest {
    /**
     * The server must be up before any step, since every flow below fetches its lists, seats and
     * payments from it.
     */
    @Before fun setUp() { AppHost.startServer() }
    /**
     * Clearing the login object and zeroing the fetch timestamps keeps one test's member and
     * cached lists from carrying into the next; the server is stopped last.
     */
    @After fun tearDown() { LoginTool.loginObject = null; TicketSteps.resetCaches(); AppHost.stopServer() }

    @Test
    fun theTicketAndExclusiveEntriesAreShownToOldPaidMembersOnly() {
        val main = MainSteps.startMain()
        // Builds a fresh menu on each call so the entries reflect the login at that moment, and
        // returns their item ids in menu order.
        fun entries(): List<Int> {
            val menu = MenuBuilder(main)
            (MainSteps.top(main) as VodFragment).onCreateMenu(menu, main.menuInflater)
            return (0 until menu.size()).map { menu.getItem(it).itemId }
        }
        // Logged out only item 3 is offered, and the next three logins (no plan, plan 2218, plan
        // 222 with gift "1") keep it that way.
        assertEquals(listOf(3), entries())
        TicketSteps.logIn()
        assertEquals(listOf(3), entries())
        TicketSteps.logIn("""{"id":"2218","pay_by":"credit"}""")
        assertEquals(listOf(3), entries())
        TicketSteps.logIn("""{"id":"222","pay_by":"credit","gift":"1"}""")
        assertEquals(listOf(3), entries())
        TicketSteps.logIn("""{"id":"222","pay_by":"credit"}""")
        // Only plan 222 paid by credit without the gift flag adds items 11 and 12; openTickets
        // relies on 11 being the ticket entry.
        assertEquals(listOf(3, 11, 12), entries())
    }

    @Test
    fun theTicketMenuListsThePlusEventsAndEzdingFilms() {
        val main = TicketSteps.openTickets()
        val list = MainSteps.list<TicketAdapter>(MainSteps.top(main)!!.requireView())!!
        // The rows load asynchronously, so the list is read only once all six are bound; rowTexts
        // then gathers the two event titles and the one film title among them.
        assertTrue(AppHost.runUntil { list.adapter!!.itemCount == 6 })
        assertEquals(listOf("Night Runner members' screening", "Night Runner director's talk"), TicketSteps.rowTexts(list, R.id.home_ticket_event_item_title))
        assertEquals(listOf("Night Runner"), TicketSteps.rowTexts(list, R.id.ticket_item_cht_title))
        // The server's request log must show the sessions_vending call with identity plus.
        assertTrue(AppHost.server!!.requests().contains("/api/sessions_vending?identity=plus"))
    }

    @Test
    fun anEzdingOrderGoesThroughNumberSeatsPaymentToItsPickUpCode() {
        val main = TicketSteps.openTickets()
        TicketSteps.openRow(main, R.id.ticket_item_cht_title, "Night Runner")
        val detail = TicketSteps.waitFor<TicketDetailFragment>(main)
        detail.requireView().findViewById<View>(R.id.ticket_detail_ezding_card).performClick()
        val sessions = TicketSteps.waitFor<TicketEzdingDetailFragment>(main).requireView()
        // Sessions arrive asynchronously, so the first show time view is awaited before its parent
        // row is clicked.
        assertTrue(AppHost.runUntil { MainSteps.find(sessions) { it.id == R.id.ticket_theater_time } != null })
        (MainSteps.find(sessions) { it.id == R.id.ticket_theater_time }!!.parent as View).performClick()

        val num = TicketSteps.waitFor<TicketEzdingNumFragment>(main).requireView()
        // The per-ticket price appears once the price tiers arrive; for this Paid member it is
        // 250, the plan_c tier checked in thePriceTierFollowsThePaidStatus.
        assertTrue(AppHost.runUntil { (num.findViewById<TextView>(R.id.ticket_num_buy_price)).text == "250" })
        TicketSteps.choose(num.findViewById(R.id.ticket_num_buy), 2)
        // Item 2 in the buy selector gives a total of 540, the same figure the confirm screen and
        // the payment page must carry later.
        assertEquals("540", num.findViewById<TextView>(R.id.ticket_num_price).text.toString())
        num.findViewById<View>(R.id.ticket_num_confirm_button).performClick()
        val attention = TicketSteps.waitFor<TicketEzdingAttentionFragment>(main).requireView()
        // The agree button is pressed only after the checkbox is ticked, as a user would.
        attention.findViewById<android.widget.CompoundButton>(R.id.ticket_attention_checkbox).isChecked = true
        attention.findViewById<View>(R.id.ticket_attention_agree_button).performClick()
        val confirm = TicketSteps.waitFor<TicketEzdingConfirmFragment>(main).requireView()
        assertEquals("540", confirm.findViewById<TextView>(R.id.ticket_confirm_sum).text.toString())
        confirm.findViewById<View>(R.id.ticket_confirm_purchase_button).performClick()
        // The purchase dialog must be accepted before the seat screen opens.
        TicketSteps.positive()

        val seat = TicketSteps.waitFor<TicketEzdingSeatFragment>(main)
        val web = seat.requireView().findViewById<WebView>(R.id.ticket_seat_web_view)
        // Robolectric's WebView loads nothing, so the seat page is fetched from the URL it was
        // given; A1 must be marked taken and B1 offered as a pick link.
        val page = TicketSteps.get(shadowOf(web).lastLoadedUrl)
        assertTrue(page.contains("class=\"taken\">A1<") && page.contains("pick?seats=B1"))
        // The pick link for A1 and B1 redirects, and the redirect target is handed to the WebView
        // client; the dialog that follows must name the taken seat.
        TicketSteps.browse(web, TicketSteps.location(shadowOf(web).lastLoadedUrl + "/pick?seats=A1,B1"))
        assertTrue(MainSteps.dialogText().contains("seat A1 is taken"))
        // A second pick of B1 and B2 is accepted, and its dialog is confirmed to move on to
        // payment.
        TicketSteps.browse(web, TicketSteps.location(shadowOf(web).lastLoadedUrl + "/pick?seats=B1,B2"))
        TicketSteps.positive()

        val pay = TicketSteps.waitFor<TicketEzdingPayFragment>(main)
        val payWeb = pay.requireView().findViewById<WebView>(R.id.ticket_pay_web_view)
        // The payment HTML holds a form; its action URL is posted with a card number and the
        // server's redirect is fed to the pay WebView, which finishes the order.
        val form = Regex("action=\"([^\"]+)\"").find(pay.paymentHtml)!!.groupValues[1]
        assertTrue(pay.paymentHtml.contains("NT$540"))
        TicketSteps.browse(payWeb, TicketSteps.location(form, "card_no=4111111111111111"))
        val complete = TicketSteps.waitFor<TicketEzdingCompleteFragment>(main)
        // The completed record carries a pick-up code starting PK; the serial text must contain it
        // and the seat text lists the seats one per line.
        val code = complete.recordItem!!.pickCode!!
        assertTrue(code.startsWith("PK"))
        assertTrue(complete.requireView().findViewById<TextView>(R.id.ticket_complete_serial).text.contains(code))
        assertEquals("B1\nB2", complete.requireView().findViewById<TextView>(R.id.ticket_complete_seat).text.toString())
    }

    @Test
    fun theEzdingDetailListsItsShowDatesAndASessionOnTheSecondDateIsBooked() {
        val main = TicketSteps.openTickets()
        TicketSteps.openRow(main, R.id.ticket_item_cht_title, "Night Runner")
        TicketSteps.waitFor<TicketDetailFragment>(main).requireView().findViewById<View>(R.id.ticket_detail_ezding_card).performClick()
        val sessions = TicketSteps.waitFor<TicketEzdingDetailFragment>(main).requireView()
        val dates = sessions.findViewById<RecyclerView>(R.id.ticket_time_deck_recycler_view)
        // Two show dates, days 20 and 21; clicking the second reloads the sessions, which the
        // fixed 300 ms run waits out.
        assertEquals(listOf("20", "21"), TicketSteps.rowTexts(dates, R.id.ticket_show_date_day))
        dates.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.runUntil(300) { false }
        AppHost.capture(main, "ticket-ezding-second-date")
        val time = MainSteps.find(sessions) { it.id == R.id.ticket_theater_time } as TextView
        // The first session of that date must read 14:00 through the app's own time format string.
        assertEquals(main.getString(R.string.format_ticket_show_time, 14, 0), time.text.toString())
        (time.parent as View).performClick()

        val num = TicketSteps.waitFor<TicketEzdingNumFragment>(main).requireView()
        assertTrue(AppHost.runUntil { (num.findViewById<TextView>(R.id.ticket_num_buy_price)).text == "250" })
        TicketSteps.choose(num.findViewById(R.id.ticket_num_buy), 1)
        num.findViewById<View>(R.id.ticket_num_confirm_button).performClick()
        val attention = TicketSteps.waitFor<TicketEzdingAttentionFragment>(main).requireView()
        attention.findViewById<android.widget.CompoundButton>(R.id.ticket_attention_checkbox).isChecked = true
        attention.findViewById<View>(R.id.ticket_attention_agree_button).performClick()
        TicketSteps.waitFor<TicketEzdingConfirmFragment>(main).requireView().findViewById<View>(R.id.ticket_confirm_purchase_button).performClick()
        TicketSteps.positive()
        val web = TicketSteps.waitFor<TicketEzdingSeatFragment>(main).requireView().findViewById<WebView>(R.id.ticket_seat_web_view)
        val seatPage = shadowOf(web).lastLoadedUrl
        // A1 is picked here without a refusal, so on this date's session it starts free.
        TicketSteps.browse(web, TicketSteps.location("$seatPage/pick?seats=A1"))
        TicketSteps.positive()
        TicketSteps.waitFor<TicketEzdingPayFragment>(main)
        // Once the pay screen is reached the seat page marks A1 taken and A2 still free, so the
        // booking reached the server before payment.
        assertTrue(TicketSteps.get(seatPage).contains("class=\"taken\">A1<"))
        assertFalse(TicketSteps.get(seatPage).contains("class=\"taken\">A2<"))
    }

    @Test
    fun aPreOrderGoesThroughConfirmAndPaymentToItsIbonCodes() {
        val main = TicketSteps.openTickets()
        TicketSteps.openRow(main, R.id.ticket_item_cht_title, "Night Runner")
        TicketSteps.waitFor<TicketDetailFragment>(main).requireView().findViewById<View>(R.id.ticket_detail_preorder_card).performClick()
        val detail = TicketSteps.waitFor<TicketPreorderDetailFragment>(main).requireView()
        // Item 2 in the pre-order selector totals 540; this flow has no seat or attention screen
        // before confirming.
        TicketSteps.choose(detail.findViewById(R.id.ticket_plus_detail_buy_selector), 2)
        assertEquals("540", detail.findViewById<TextView>(R.id.ticket_plus_detail_price).text.toString())
        detail.findViewById<View>(R.id.ticket_plus_detail_next_button).performClick()
        val confirm = TicketSteps.waitFor<TicketPreorderConfirmFragment>(main).requireView()
        assertEquals(main.getString(R.string.format_dollar, "540"), confirm.findViewById<TextView>(R.id.ticket_confirm_sum).text.toString())
        confirm.findViewById<View>(R.id.ticket_confirm_purchase_button).performClick()

        val pay = TicketSteps.waitFor<TicketPreorderPayFragment>(main)
        assertTrue(pay.paymentHtml.contains("NT$540"))
        // The payment form is posted the same way as in the ezding flow, and its redirect ends the
        // order.
        TicketSteps.browse(pay.requireView().findViewById(R.id.ticket_pay_web_view),
            TicketSteps.location(Regex("action=\"([^\"]+)\"").find(pay.paymentHtml)!!.groupValues[1], "card_no=4111111111111111"))
        val complete = TicketSteps.waitFor<TicketPreorderCompleteFragment>(main).requireView()
        assertEquals("Night Runner pre-order ticket", complete.findViewById<TextView>(R.id.ticket_complete_cht_name).text.toString())
        // The complete screen names the pre-order ticket and shows two ibon codes; the first
        // starts with IBLT, the second is only required to be non-empty.
        assertTrue(complete.findViewById<TextView>(R.id.ticket_complete_ibon_code_1).text.startsWith("IBLT"))
        assertTrue(complete.findViewById<TextView>(R.id.ticket_complete_ibon_code_2).text.isNotEmpty())
    }

    @Test
    fun aPlusOrderBooksItsSeatsARefusedSeatAsideAndIsPaid() {
        val main = TicketSteps.openTickets()
        // Event rows are opened by clicking their card view rather than the row itself.
        TicketSteps.openRow(main, R.id.home_ticket_event_item_title, "Night Runner members' screening", R.id.home_ticket_event_item_card)
        val detail = TicketSteps.waitFor<TicketPlusDetailFragment>(main).requireView()
        assertEquals("Members' screening with a talk by the director.", detail.findViewById<TextView>(R.id.ticket_plus_detail_intro).text.toString())
        TicketSteps.choose(detail.findViewById(R.id.ticket_plus_detail_buy_selector), 2)
        // Item 2 in this event's buy selector totals 500, checked again as NT$500 on the payment
        // page.
        assertEquals("500", detail.findViewById<TextView>(R.id.ticket_plus_detail_price).text.toString())
        detail.findViewById<View>(R.id.ticket_plus_detail_next_button).performClick()
        // One pass from the seat screen to the purchase click, reused for the refused and the
        // accepted seats; it returns the confirm view so the caller can go back from it.
        fun order(seats: String): View {
            val seat = TicketSteps.waitFor<TicketPlusSeatFragment>(main).requireView()
            val web = seat.findViewById<WebView>(R.id.ticket_seat_web_view)
            // The plus seat page is loaded as data with a base URL, so the test waits for that
            // call and reads the HTML it was given.
            check(AppHost.runUntil { shadowOf(web).lastLoadDataWithBaseURL != null })
            val page = shadowOf(web).lastLoadDataWithBaseURL.data
            assertTrue(page.contains("class=\"taken\">A1<"))
            // The B1 link's href up to its trailing "=" is the pick URL prefix; appending a seat
            // list such as "A1,B1" and following the redirect selects those seats.
            TicketSteps.browse(web, TicketSteps.location(Regex("href=\"([^\"]+=)B1\"").find(page)!!.groupValues[1] + seats))
            seat.findViewById<View>(R.id.ticket_seat_confirm_button).performClick()
            TicketSteps.positive()
            val attention = TicketSteps.waitFor<TicketPlusAttentionFragment>(main).requireView()
            attention.findViewById<android.widget.CompoundButton>(R.id.ticket_attention_checkbox).isChecked = true
            attention.findViewById<View>(R.id.ticket_attention_agree_button).performClick()
            val confirm = TicketSteps.waitFor<TicketPlusConfirmFragment>(main).requireView()
            confirm.findViewById<View>(R.id.ticket_confirm_purchase_button).performClick()
            // The booking answers asynchronously, and the fixed 500 ms lets either the refusal
            // dialog or the pay screen appear.
            AppHost.runUntil(500) { false }
            return confirm
        }
        // A1 is taken, so the first order is refused with a dialog; once it is accepted, the
        // confirm screen's back button returns to the seat screen for the second order.
        val refused = order("A1,B1")
        assertTrue(MainSteps.dialogText().contains("seat A1 is taken"))
        TicketSteps.positive()
        refused.findViewById<View>(R.id.ticket_confirm_back_button).performClick()
        order("B1,B2")

        val pay = TicketSteps.waitFor<TicketPlusPayFragment>(main)
        assertTrue(pay.paymentHtml.contains("NT$500"))
        TicketSteps.browse(pay.requireView().findViewById(R.id.ticket_pay_web_view),
            TicketSteps.location(Regex("action=\"([^\"]+)\"").find(pay.paymentHtml)!!.groupValues[1], "card_no=4111111111111111"))
        val complete = TicketSteps.waitFor<TicketPlusCompleteFragment>(main)
        assertTrue(complete.recordItem!!.pickCode!!.startsWith("PK"))
        assertTrue(complete.requireView().findViewById<TextView>(R.id.ticket_complete_serial).text.contains(complete.recordItem!!.pickCode!!))
        // Seats B1 and B2 are listed one per line, and the event title is used as the ticket name.
        assertEquals("B1\nB2", complete.requireView().findViewById<TextView>(R.id.ticket_complete_seat).text.toString())
        assertEquals("Night Runner members' screening", complete.requireView().findViewById<TextView>(R.id.ticket_complete_cht_name).text.toString())
    }

    @Test
    fun aFreeSeatingPlusOrderBooksItsNumberOfPlaces() {
        val main = TicketSteps.openTickets()
        TicketSteps.openRow(main, R.id.home_ticket_event_item_title, "Night Runner director's talk", R.id.home_ticket_event_item_card)
        val detail = TicketSteps.waitFor<TicketPlusDetailFragment>(main).requireView()
        // Item 3 in the buy selector; this event skips the seat screen and goes straight to the
        // attention screen.
        TicketSteps.choose(detail.findViewById(R.id.ticket_plus_detail_buy_selector), 3)
        detail.findViewById<View>(R.id.ticket_plus_detail_next_button).performClick()
        val attention = TicketSteps.waitFor<TicketPlusAttentionFragment>(main).requireView()
        attention.findViewById<android.widget.CompoundButton>(R.id.ticket_attention_checkbox).isChecked = true
        attention.findViewById<View>(R.id.ticket_attention_agree_button).performClick()
        val confirm = TicketSteps.waitFor<TicketPlusConfirmFragment>(main).requireView()
        // With no seat map the confirm screen shows the free seat text, and the total for this
        // choice is 780.
        assertEquals(main.getString(R.string.ticket_free_seat), confirm.findViewById<TextView>(R.id.ticket_confirm_seat).text.toString())
        assertEquals(main.getString(R.string.format_dollar, "780"), confirm.findViewById<TextView>(R.id.ticket_confirm_sum).text.toString())
        confirm.findViewById<View>(R.id.ticket_confirm_purchase_button).performClick()
        assertTrue(TicketSteps.waitFor<TicketPlusPayFragment>(main).paymentHtml.contains("NT$780"))
        // Free seating books a number of places, seen as a request under /api/book_nums/.
        assertTrue(AppHost.server!!.requests().any { it.startsWith("/api/book_nums/") })
    }

    /** A member in the free period with one free-ticket credit: the exchanged ticket pays the fee, the bought one the free-period price; the payment page asks the shown total. */
    @Test
    fun aFreePeriodMemberIsChargedTheTotalTheAppShows() {
        // The server's copy of the member is changed before login, so the login the app fetches
        // carries fuckduring2 true and one init serial without redeem_time, which counts as a
        // free-ticket credit.
        val member = AppHost.server!!.members()["gpm100001"]!!
        member.getAsJsonObject("checks").addProperty("fuckduring2", true)
        member.getAsJsonArray("ls_sn").add(JsonParser.parseString("""{"sn":"LS1","status":"init"}"""))
        val main = TicketSteps.openTickets()
        TicketSteps.openRow(main, R.id.home_ticket_event_item_title, "Night Runner director's talk", R.id.home_ticket_event_item_card)
        val detail = TicketSteps.waitFor<TicketPlusDetailFragment>(main).requireView()
        // Item 1 in each selector: one ticket exchanged against the credit and one bought.
        TicketSteps.choose(detail.findViewById(R.id.ticket_plus_detail_exchange_selector), 1)
        TicketSteps.choose(detail.findViewById(R.id.ticket_plus_detail_buy_selector), 1)
        assertEquals("310", detail.findViewById<TextView>(R.id.ticket_plus_detail_price).text.toString()) // 10 + (290 + 10)
        detail.findViewById<View>(R.id.ticket_plus_detail_next_button).performClick()
        val attention = TicketSteps.waitFor<TicketPlusAttentionFragment>(main).requireView()
        attention.findViewById<android.widget.CompoundButton>(R.id.ticket_attention_checkbox).isChecked = true
        attention.findViewById<View>(R.id.ticket_attention_agree_button).performClick()
        val confirm = TicketSteps.waitFor<TicketPlusConfirmFragment>(main).requireView()
        // The same 310 must reach the confirm screen and the payment page, so the member is
        // charged what the detail screen showed.
        assertEquals(main.getString(R.string.format_dollar, "310"), confirm.findViewById<TextView>(R.id.ticket_confirm_sum).text.toString())
        confirm.findViewById<View>(R.id.ticket_confirm_purchase_button).performClick()
        assertTrue(TicketSteps.waitFor<TicketPlusPayFragment>(main).paymentHtml.contains("NT$310"))
    }

    @Test
    fun thePriceTierFollowsThePaidStatus() {
        val prices = GsonTool.stringToObject<TicketEzdingTicketPricesResultObject>(
            """{"Ticket_Price":[{"Type":"plan_a","Price":"320"},{"Type":"plan_b","Price":"290"},{"Type":"plan_c","Price":"250"}]}""")!!
        val plus = GsonTool.stringToObject<TicketPlusDataResultObject>("""{"plan_a":"320","plan_b":"290","plan_c":"250"}""")!!
        // Each check reads the status LoginTool derives from loginObject and the price both result
        // objects pick for that status.
        fun tier() = Triple(LoginTool.paidStatus(), prices.ticketPriceForStatus?.price, plus.ticketPrice)
        // Logged out, the status is None and both objects pick plan_a, 320; a login without a plan
        // gives the same.
        assertEquals(Triple(MemberPaidStatus.None, "320", "320"), tier())
        LoginTool.loginObject = TicketSteps.member()
        assertEquals(Triple(MemberPaidStatus.None, "320", "320"), tier())
        // Plan 222 with fuckduring2 true is InFreePeriod and picks plan_b, 290; without it the
        // member is Paid and gets plan_c, 250.
        LoginTool.loginObject = TicketSteps.member(plan = """{"id":"222"}""", freePeriod = true)
        assertEquals(Triple(MemberPaidStatus.InFreePeriod, "290", "290"), tier())
        LoginTool.loginObject = TicketSteps.member(plan = """{"id":"222"}""")
        assertEquals(Triple(MemberPaidStatus.Paid, "250", "250"), tier())
    }

    @Test
    fun onlyUnredeemedInitSerialsCountAsFreeTickets() {
        LoginTool.loginObject = TicketSteps.member(serials = """
            {"sn":"S1","status":"init"}, {"sn":"S2","status":"init","redeem_time":"2026-12-01 10:00"},
            {"sn":"S3","status":"used"}, {"sn":"S4","status":"init"}""")
        // S2 has a redeem_time and S3 is used, so only S1 and S4 are available, while plusSnData
        // still holds all four.
        assertEquals(listOf("S1", "S4"), LoginTool.plusSnAvailableData().map { it.sn })
        assertEquals(4, LoginTool.plusSnData().size)
    }
}

/** Steps the ticket tests share. */
object TicketSteps {
    /** The ticket, exclusive and plan data fetched in a test's start count as stale again, so the next start asks for them. */
    fun resetCaches() {
        tw.com.talrolor.sydavik.data.SubsTool.subsDate = 0
        TicketEzdingTool.ticketEzdingDate = 0
        TicketPlusTool.ticketPlusDate = 0
        ExclusiveTool.exclusiveDate = 0
    }

    /** The data member logged in afresh, with a plan entry added to its stored gpplus when given. */
    fun logIn(plan: String? = null) {
        val member = AppHost.server!!.members()["gpm100001"]!!
        // JsonObject.add replaces any gpplus array left by an earlier call, so each login sees
        // exactly the plan given, or an empty list when plan is null.
        member.add("gpplus", com.google.gson.JsonArray().apply { plan?.let { add(JsonParser.parseString(it)) } })
        // The old login object is dropped first so MainSteps.logIn performs a fresh login against
        // the changed server data.
        LoginTool.loginObject = null
        MainSteps.logIn()
    }

    /** An OldPaid member (plan 222) on MainActivity, the ticket menu entry chosen. */
    fun openTickets(): FragmentActivity {
        val main = MainSteps.startMain()
        // Plan 222 paid by credit is the combination that adds the ticket entry; item 11 is then
        // selected directly as a RoboMenuItem.
        logIn("""{"id":"222","pay_by":"credit"}""")
        (MainSteps.top(main) as VodFragment).onMenuItemSelected(RoboMenuItem(11))
        waitFor<TicketFragment>(main)
        return main
    }

    /**
     * A login result built locally without the server: plan goes into gpplus, serials are pasted
     * into ls_sn as comma-joined objects, and freePeriod sets fuckduring2.
     */
    fun member(plan: String? = null, freePeriod: Boolean = false, serials: String = ""): LoginResultObject =
        GsonTool.stringToObject<LoginResultObject>("""{"status":"200","data":[{"member_id":"gpm100001","id":"100001"}],
            "gpplus":[${plan ?: ""}],"ls_sn":[$serials],"checks":{"fuckduring2":$freePeriod}}""")!!

    /**
     * Reified so the type check and the class name work at run time; the check fails with the
     * expected fragment and the one actually on top.
     */
    inline fun <reified F : Fragment> waitFor(main: FragmentActivity): F {
        check(AppHost.runUntil { MainSteps.top(main) is F && MainSteps.top(main)!!.view != null }) { "not shown: ${F::class.simpleName}, top ${MainSteps.top(main)}" }
        // A fixed 300 ms run lets posted work on the new screen settle before the screen is
        // captured under the fragment's name and returned.
        AppHost.runUntil(300) { false }
        AppHost.capture(main, "ticket-" + F::class.simpleName)
        return MainSteps.top(main) as F
    }

    /** The texts of the views with this id, row by row (each row scrolled to, as the screen is small). */
    fun rowTexts(list: RecyclerView, id: Int): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        list.scrollToPosition(position)
        // Scrolling binds the row; its holder stays null until then.
        check(AppHost.runUntil { list.findViewHolderForAdapterPosition(position) != null })
        val out = mutableListOf<String>()
        // The predicate always answers false, so no view ends the search; each TextView with the
        // id adds its text, and a row can give none or several.
        MainSteps.find(list.findViewHolderForAdapterPosition(position)!!.itemView) { if (it.id == id && it is TextView) out.add(it.text.toString()); false }
        out
    }

    /** Clicks the list row holding a TextView with this id and text (or the row's view with id card). */
    fun openRow(main: FragmentActivity, id: Int, text: String, card: Int? = null) {
        val list = MainSteps.list<TicketAdapter>(MainSteps.top(main)!!.requireView())!!
        // Waits for data, then scans the rows in order and takes the first match; first throws if
        // no row matches.
        check(AppHost.runUntil { list.adapter!!.itemCount > 0 })
        val position = (0 until list.adapter!!.itemCount).first { position ->
            list.scrollToPosition(position)
            check(AppHost.runUntil { list.findViewHolderForAdapterPosition(position) != null })
            // The TextView cast runs only for views carrying the id, because && is evaluated left
            // to right.
            MainSteps.find(list.findViewHolderForAdapterPosition(position)!!.itemView) { it.id == id && (it as TextView).text == text } != null
        }
        // Without card the whole row is clicked through MainSteps; event rows need their card view
        // clicked instead.
        if (card == null) MainSteps.clickRow(list, position)
        else list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(card).performClick()
    }

    /** Picks item index in a SelectionView's list dialog and confirms. */
    fun choose(view: SelectionView, index: Int) {
        view.performClick()
        // The selector's click must have shown a MaterialDialog, taken as the latest dialog; the
        // positive button then confirms the checked item.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.checkItem(index)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        AppHost.runUntil(300) { false }
    }

    /** Presses the positive button of the dialog that shows next. */
    fun positive() {
        // Waits until the latest dialog is a showing MaterialDialog, so a dialog still on its way
        // is not missed; otherwise the test fails with "no dialog".
        check(AppHost.runUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }) { "no dialog" }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        AppHost.runUntil(300) { false }
    }

    /** What the page's WebView would fetch (Robolectric's WebView loads nothing). */
    fun get(url: String): String = URL(url).openStream().use { String(it.readAllBytes()) }

    /** Where a link or form of a stand-in page leads: its redirect, as the WebView would be sent. */
    fun location(url: String, form: String? = null): String {
        val c = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302's Location can be returned instead of the next
        // page.
        c.instanceFollowRedirects = false
        if (form != null) {
            // A form turns the request into a POST with the form string as its body, as with the
            // card number sent to a payment form.
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        // Any answer other than 302 fails the test, naming the URL and the code.
        check(c.responseCode == 302) { "no redirect from $url: ${c.responseCode}" }
        return c.getHeaderField("Location")
    }

    /** The WebView going to url, as it asks its client first. */
    @Suppress("DEPRECATION")
    fun browse(web: WebView, url: String) {
        // The client's return value is ignored: calling it stands in for the navigation, and the
        // 500 ms run afterwards lets the app's reaction appear.
        web.webViewClient.shouldOverrideUrlLoading(web, url)
        AppHost.runUntil(500) { false }
    }
}
