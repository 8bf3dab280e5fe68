/*
 * Exercises MainActivity's Subs tab end to end for gpm100001: the plan list from the server, the
 * pay-choice dialog, Google Play Billing with no Play Store present, a Play purchase built in the
 * test, and the card page in a WebView. In the Play tests, choosePay makes SubsTool record an
 * order; payMonthly then supplies ProductDetails, plus a Purchase carrying that order's serial, to
 * SubsFragment and waits for the server's charge request. The record's status then decides whether
 * a later purchase tap shows the not-finished dialog. tearDown deletes the member's SubsTool
 * record, so an unfinished order does not reach the next test.
 */
package tw.com.talrolor.sydavik

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.fragment.subs.CreditCardFragment
import tw.com.talrolor.sydavik.fragment.subs.SubsFragment
import tw.com.talrolor.sydavik.gson.subs.BillingStatus

/** The Subs tab: plans from api/plus/plan, Play Billing's unavailable answer, the paid path by a test-made Purchase, its recovery. */
@RunWith(RobolectricTestRunner::class)
class SubsTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { SubsTool.cleanMyRecord("gpm100001"); LoginTool.loginObject = null; AppHost.stopServer() }

    private fun openSubs(main: FragmentActivity): SubsFragment {
        (main as MainActivity).changeTab(MainActivity.MainTab.Subs)
        // Waits until a SubsFragment is on top with its plan layout built; check throws otherwise.
        check(AppHost.runUntil { (MainSteps.top(main) as? SubsFragment)?.view?.findViewById<View>(R.id.subs_plan_layout) != null })
        return MainSteps.top(main) as SubsFragment
    }

    private fun planRows(main: FragmentActivity): List<String> {
        val layout = main.findViewById<android.view.ViewGroup>(R.id.subs_plan_layout)
        // One title per child of the plan layout, in on-screen order.
        return (0 until layout.childCount).map { layout.getChildAt(it).findViewById<TextView>(R.id.subs_plan_item_title).text.toString() }
    }

    /** Purchase button → the pay-choice dialog → option (1 credit card, 2 Google Play) → confirm twice. */
    private fun choosePay(main: FragmentActivity, option: Int) {
        main.findViewById<View>(R.id.subs_plan_purchase_button).performClick()
        // Gives the pay-choice dialog 300 ms to show before it is fetched as the latest dialog.
        AppHost.runUntil(300) { false }
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(if (option == 1) R.id.layoutOption1 else R.id.layoutOption2).performClick()
        // Both taps go to the confirmButton of the same dialog, fetched once before either tap.
        d.findViewById<View>(R.id.confirmButton).performClick()
        d.findViewById<View>(R.id.confirmButton).performClick()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSubsTabListsThePlansAndPlayBillingAnswersUnavailable() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val subs = openSubs(main)
        // The plans come from the server, so the rows are polled until both titles appear, in this
        // order.
        assertTrue(AppHost.runUntil { planRows(main) == listOf("Plus monthly", "Plus yearly") })
        AppHost.capture(main, "subs")
        main.findViewById<View>(R.id.subs_plan_purchase_button).performClick()
        AppHost.capture(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "subs_pay_select")
        ShadowDialog.getLatestDialog().dismiss()
        // No Play Store here: the real billing client never connects, so no subscription product is offered.
        AppHost.runUntil(1000) { false }
        // With no connection, choosing Google Play must stop before any order: no
        // api_ultimate/plus/place request and no SubsTool record.
        assertTrue(subs.billingClient!!.connectionState != BillingClient.ConnectionState.CONNECTED)
        choosePay(main, 2)
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.error_subs_product_not_found)) })
        assertTrue(AppHost.server!!.requests().none { it.contains("api_ultimate/plus/place") })
        assertEquals(null, SubsTool.myRecord())
    }

    /** A guest's purchase asks to log in; back from the login page shows the Subs page with the bottom bar. */
    @Test
    fun afterLoggingInFromTheSubsTabBackShowsTheBottomBar() {
        val main = MainSteps.startMain()
        openSubs(main)
        assertTrue(AppHost.runUntil { planRows(main).size == 2 })
        main.findViewById<View>(R.id.subs_plan_purchase_button).performClick()
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.login_first)) })
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(AppHost.runUntil { MainSteps.top(main) is MemberLoginFragment })
        MainSteps.logIn()
        main.onBackPressedDispatcher.onBackPressed()
        // Passes only once the Subs page is back on top with the bottom bar visible.
        assertTrue(AppHost.runUntil { MainSteps.top(main) is SubsFragment && main.findViewById<View>(R.id.bottom_bar).visibility == View.VISIBLE })
    }

    /** A test-made Play answer: the plan's product (ProductDetails' own JSON form) and the purchase of the order the app placed. */
    private fun productDetails(productId: String): ProductDetails {
        // The String constructor is opened by reflection, then given the JSON Play would send.
        val c = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        // One monthly base plan at NT$199, where priceAmountMicros 199000000 is 199 × 1,000,000.
        return c.newInstance("""{"productId":"$productId","type":"subs","title":"Plus","name":"Plus","description":"",
            "subscriptionOfferDetails":[{"offerIdToken":"offer-1","basePlanId":"monthly","offerTags":[],
            "pricingPhases":[{"priceAmountMicros":199000000,"priceCurrencyCode":"TWD","formattedPrice":"NT$199",
            "billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}""")
    }

    private fun purchase(productId: String, orderSn: String, pkg: String = "tw.com.talrolor.sydavik") = Purchase(
        """{"orderId":"GPA.1111-2222-3333-44444","packageName":"$pkg","productId":"$productId","purchaseTime":1766000000000,
           "purchaseState":0,"purchaseToken":"token-$orderSn","acknowledged":false,"autoRenewing":true,
           "obfuscatedAccountId":"gpm100001","obfuscatedProfileId":"$orderSn"}""", "signature")

    /**
     * Response code OK, as Play reports a completed purchase.
     */
    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** Order on the stand-in, Play's purchase, the server's receipt check; Play can't acknowledge here, so the record waits. */
    private fun payMonthly(main: FragmentActivity, subs: SubsFragment, pkg: String = "tw.com.talrolor.sydavik"): String {
        AppHost.runUntil { planRows(main).size == 2 }
        // Set after the plans load, so option 2 in choosePay finds a plan product rather than the
        // not-found error.
        subs.products = listOf(productDetails("plus_monthly"))
        choosePay(main, 2)
        assertTrue(AppHost.runUntil { SubsTool.myRecord() != null })
        // The serial of the order SubsTool recorded is reused in the Purchase below.
        val orderSn = SubsTool.myRecord()!!.orderSn
        // Calls the listener directly, in place of Play's checkout callback.
        subs.onPurchasesUpdated(ok(), mutableListOf(purchase("plus_monthly", orderSn, pkg)))
        // Waits for the charge request, then a further 500 ms with no condition before the caller
        // reads the record.
        AppHost.runUntil { AppHost.server!!.requests().any { it.contains("api_ultimate/plus/charge") } }
        AppHost.runUntil(500) { false }
        return orderSn
    }

    @Test
    fun aPlayPurchaseIsCheckedByTheServerAndItsRecordIsResumedUntilAcknowledged() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val subs = openSubs(main)
        val orderSn = payMonthly(main, subs)
        val member = AppHost.server!!.members()["gpm100001"]!!
        // After accepting the receipt, the server granted product 301 to the member.
        assertEquals("301", member.getAsJsonArray("gpplus")[0].asJsonObject.get("id").asString)
        // Sent to the server, not yet acknowledged with Play (its client is not connected): unfinished.
        assertEquals(BillingStatus.NotAcknowledge, SubsTool.myRecord()!!.status())
        assertTrue(SubsTool.isMyPurchaseNotFinish())

        // A new Subs page resumes it: buying again shows the not-finished dialog, naming the order.
        (main as MainActivity).changeTab(MainActivity.MainTab.Vod)
        check(AppHost.runUntil { MainSteps.top(main) !is SubsFragment })
        val again = openSubs(main)
        AppHost.runUntil { planRows(main).size == 2 }
        main.findViewById<View>(R.id.subs_plan_purchase_button).performClick()
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(orderSn) })
        // The dialog checked belongs to the newly opened fragment, not to subs.
        assertTrue(again.billingNotFinishDialog!!.isShowing)
    }

    @Test
    fun aReceiptThatDoesNotMatchTheOrderIsRefusedAndTheMemberStaysUnpaid() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val subs = openSubs(main)
        // A package name other than the app's makes the server refuse the receipt.
        payMonthly(main, subs, pkg = "com.other.app")
        assertTrue(AppHost.server!!.members()["gpm100001"]!!.getAsJsonArray("gpplus").isEmpty)
        // NotSendServer, unlike the NotAcknowledge that follows an accepted receipt, and the
        // fragment shows the not-finished dialog.
        assertEquals(BillingStatus.NotSendServer, SubsTool.myRecord()!!.status())
        assertTrue(AppHost.runUntil { subs.billingNotFinishDialog?.isShowing == true })
    }

    /** The card form as its page's script sends it: the answer becomes the page's js2portable:// link. */
    private fun submitCardForm(html: String): String {
        // Takes the form's action URL from the first action attribute in the HTML; !! fails the
        // test if there is none.
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val c = java.net.URL(action).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("card_no=4111111111111111&expiry=12%2F30&cvc=123".toByteArray()) }
        val answer = c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        // The server's answer is URL-encoded into the data parameter of the link the page would
        // navigate to.
        return "js2portable://app.example?data=" + java.net.URLEncoder.encode(answer, "UTF-8")
    }

    @Test
    fun aCardPaymentOpensThePaymentPageAndShowsItsResult() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        openSubs(main)
        AppHost.runUntil { planRows(main).size == 2 }
        choosePay(main, 1)
        assertTrue(AppHost.runUntil { MainSteps.top(main) is CreditCardFragment && MainSteps.top(main)!!.view != null })
        val web = MainSteps.top(main)!!.view!!.findViewById<android.webkit.WebView>(R.id.web_view)
        // Robolectric's WebView runs no scripts, so the loaded HTML is read here and the form is
        // posted by hand below.
        val page = org.robolectric.Shadows.shadowOf(web).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("Card payment for order SUBS"))
        val link = android.net.Uri.parse(submitCardForm(page.data))
        // Describes the navigation to the link as a main-frame GET with a user gesture.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        // true means the app's client handled the link itself instead of letting the WebView load
        // it.
        assertTrue(org.robolectric.Shadows.shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains("card payment declined") })
        // A declined card leaves the page open and the member unpaid.
        assertTrue(MainSteps.top(main) is CreditCardFragment)
        // No plan was added to the member on the server.
        assertTrue(AppHost.server!!.members()["gpm100001"]!!.getAsJsonArray("gpplus").isEmpty)
    }
}
