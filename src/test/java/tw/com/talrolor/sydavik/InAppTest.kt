/*
 * Drives purchases end to end under Robolectric against the AppHost server, for both a film page's
 * single title and a Store product. Each goes through the app's order placement, a hand-built Play
 * purchase handed to the fragment's onPurchasesUpdated, and the server's receipt check. setUp
 * starts the server and zeroes the daily-film date. tearDown clears both purchase tools' records
 * for gpm100001, puts the V2 menu back on SingleOrder_IAP and logs out, so each test begins with
 * no pending purchase. The helpers build Play's ProductDetails and Purchase from JSON, and
 * tvodSerials counts the member's tickets on the server, so a test can tell whether a payment
 * granted one.
 */
package tw.com.talrolor.sydavik

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.singleOrder.SingleOrderAdapter
import tw.com.talrolor.sydavik.adapter.singleOrder.SingleOrderMenuAdapter
import tw.com.talrolor.sydavik.data.DailyFilmTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.inApp.InAppTool
import tw.com.talrolor.sydavik.data.inApp.InAppV2Tool
import tw.com.talrolor.sydavik.fragment.BaseInAppV2Fragment
import tw.com.talrolor.sydavik.fragment.singleOrder.SingleOrderDetailFragment
import tw.com.talrolor.sydavik.gson.inApp.BillingStatus

/** Single-title purchase from a film page (api_pay/tv) and a Store product paid through Play (api_pay/vr). */
@RunWith(RobolectricTestRunner::class)
class InAppTest {
    /**
     * The daily-film date is zeroed so no date left by an earlier test carries into the daily-film
     * step that openFilmDetail takes.
     */
    @Before fun setUp() { AppHost.startServer(); DailyFilmTool.dailyFilmDate = 0 }
    @After fun tearDown() {
        // Both record stores are cleared for the one member every test uses; otherwise a record
        // would still be present when the next test starts.
        InAppTool.cleanMyRecord("gpm100001"); InAppV2Tool.cleanMyRecord("gpm100001")
        // These are shared singletons, so each is reset to one known state: the V2 menu on
        // SingleOrder_IAP, no login, and the server stopped.
        InAppV2Tool.selectMenu = InAppV2Tool.Type.SingleOrder_IAP; LoginTool.loginObject = null; AppHost.stopServer()
    }

    /** A test-made Play answer: the product (ProductDetails' own JSON form) and the purchase of the order the app placed. */
    private fun productDetails(productId: String): ProductDetails {
        // The String constructor is opened by reflection to build the product from JSON. Its
        // one-time offer is 80000000 micros, that is 80 in TWD at a million micros per unit.
        val c = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        return c.newInstance("""{"productId":"$productId","type":"inapp","title":"T","name":"T","description":"",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":80000000,"priceCurrencyCode":"TWD","formattedPrice":"NT$80"}}""")
    }

    private fun purchase(productId: String, orderSn: String) = Purchase(
        """{"orderId":"GPA.5555-6666-7777-88888","packageName":"tw.com.talrolor.sydavik","productId":"$productId",
           "purchaseTime":1766000000000,"purchaseState":0,"purchaseToken":"token-$orderSn","acknowledged":false,
           "obfuscatedAccountId":"gpm100001","obfuscatedProfileId":"$orderSn"}""", "signature")

    /**
     * A result with response code OK, the form Play uses to report a successful purchase update.
     */
    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /**
     * Length of the server's tvod_sn array for gpm100001, the member's tickets. The !! calls throw
     * if the server has no such member.
     */
    private fun tvodSerials() = AppHost.server!!.members()["gpm100001"]!!.getAsJsonArray("tvod_sn").size()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFilmPageSellsTheTitleThroughPlayAndTheServerChecksTheReceipt() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        // The returned detail fragment is kept so the test can set its product and call its
        // purchase listener directly.
        val detail = MainSteps.openFilmDetail(main)
        // Not paid: play → the licence server's 403 → the purchase dialog; Play offers no product here.
        main.findViewById<View>(R.id.vod_detail_play_layout).performClick()
        // The dialog is looked up again on every poll because the latest dialog can change while
        // waiting; check throws if the button never appears.
        check(AppHost.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.purchase_single_button) != null })
        AppHost.capture(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "purchase_dialog")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.purchase_single_button).performClick()
        // With detail.product still unset, pressing buy only produces the product-not-found
        // message, and the next assertion shows that no order reached the server.
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.error_subs_product_not_found)) })
        assertTrue(AppHost.server!!.requests().none { it.contains("api_pay/tv/place") })

        // With the rent product offered: the order, Play's purchase, the server's receipt check.
        detail.product = productDetails("rent_single")
        main.findViewById<View>(R.id.vod_detail_play_layout).performClick()
        // This waits for the button to be actually shown, not merely present in the latest dialog.
        check(AppHost.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.purchase_single_button)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.purchase_single_button).performClick()
        // Pressing buy places the order; the local record, and with it the orderSn, exists only
        // once the server has answered.
        assertTrue(AppHost.runUntil { InAppTool.myRecord() != null })
        val orderSn = InAppTool.myRecord()!!.orderSn
        // The member holds no tickets before Play's purchase arrives, which is the baseline for
        // the check after payment.
        assertEquals(0, tvodSerials())
        // The purchase is fed straight into the fragment's listener in place of Play's callback.
        // Its profile id is the serial just read, which ties it to that order.
        detail.onPurchasesUpdated(ok(), mutableListOf(purchase("rent_single", orderSn)))
        // The server marks the member's first order "paid" only after it has checked the receipt
        // sent on from this purchase.
        assertTrue(AppHost.runUntil { AppHost.server!!.orders()["gpm100001"]!![0].asJsonObject["status"].asString == "paid" })
        assertEquals(0, tvodSerials()) // the order grants its own title, no ticket for another
        // Play can't acknowledge here (no connection): the record waits for it.
        assertTrue(AppHost.runUntil { InAppTool.myRecord()?.status() == BillingStatus.NotAcknowledge })
        assertTrue(InAppTool.isMyPurchaseNotFinish())
        // the bought title is licensed to the member: Play opens the player
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.findViewById<View>(R.id.vod_detail_play_layout).performClick()
        assertTrue(AppHost.runUntil { AppHost.nextStarted()?.component?.className == tw.com.talrolor.sydavik.activity.PlayerActivity::class.java.name })
        // another title, held by no ticket: still the plan dialog, offering the purchase
        var other: tw.com.talrolor.sydavik.gson.vod.VodItemResultObject? = null
        // The DAO is queried inside runBlocking on Dispatchers.IO because Room refuses main-thread
        // queries by default. The poll repeats until title 1001 is stored.
        check(AppHost.runUntil { other = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { tw.com.talrolor.sydavik.room.VodDatabase.getInstance(main).vodDao().get("1001") }; other != null })
        (main as MainActivity).transitFragment(tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment().apply { vodItem = other }, "vodDetail")
        check(AppHost.runUntil { (MainSteps.top(main) as? tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment)?.vodItem?.id == "1001" })
        // The condition never holds, so this waits out the whole limit given, letting the new page
        // finish loading before its button is pressed.
        AppHost.runUntil(500) { false }
        MainSteps.top(main)!!.requireView().findViewById<View>(R.id.vod_detail_play_layout).performClick()
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.purchase_single_button)?.isShown == true })
        val offer = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.purchase_single_button).text.toString()
        // The first argument is the failure message. A label other than the held-ticket one means
        // the dialog offers a purchase.
        assertTrue(offer, offer != main.getString(R.string.purchase_user_single_serial_button)) // a purchase, not a held ticket
    }

    @Test
    fun aSingleTitleOrderForATitleNotInTheCatalogueIsRefused() {
        MainSteps.logIn()
        var answer: tw.com.talrolor.sydavik.gson.subs.SubsOrderResultObject? = null
        // The order request is sent directly with a one-item cart for id 999999, and the callback
        // keeps the answer for the polls below.
        tw.com.talrolor.sydavik.tool.RequestTool.inAppOrder(tw.com.talrolor.sydavik.gson.subs.SubsOrderRequestObject("gpm100001",
            listOf(tw.com.talrolor.sydavik.gson.subs.SubsOrderCartRequestObject("999999")))) { _, r -> answer = r }
        assertTrue(AppHost.runUntil { answer != null })
        assertEquals("400", answer!!.status)
        // The elvis operator treats a member with no order array at all as zero orders, so the
        // test passes whether the server made an empty list or none.
        assertEquals(0, AppHost.server!!.orders()["gpm100001"]?.size() ?: 0)
    }

    /**
     * Opens the single-order tab, picks the SingleOrder_IAP row (its typeValue serves as the row
     * position) and waits for a product list of exactly three. It then opens the second row and
     * returns that detail page after a short settle.
     */
    private fun openIapProduct(main: FragmentActivity): SingleOrderDetailFragment {
        (main as MainActivity).changeTab(MainActivity.MainTab.SingleOrder)
        var menu: RecyclerView? = null
        check(AppHost.runUntil { menu = MainSteps.list<SingleOrderMenuAdapter>(MainSteps.top(main)?.view); menu != null })
        MainSteps.clickRow(menu!!, InAppV2Tool.Type.SingleOrder_IAP.typeValue)
        var list: RecyclerView? = null
        check(AppHost.runUntil { list = MainSteps.list<SingleOrderAdapter>(MainSteps.top(main)?.view); (list?.adapter?.itemCount ?: 0) == 3 })
        MainSteps.clickRow(list!!, 1)
        check(AppHost.runUntil { MainSteps.top(main) is SingleOrderDetailFragment })
        AppHost.runUntil(300) { false }
        return MainSteps.top(main) as SingleOrderDetailFragment
    }

    @Test
    fun aStoreProductPaidThroughPlayGivesTheMemberItsTicket() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val detail = openIapProduct(main)
        // The second row of the list is product 501.
        assertEquals("501", detail.productItem!!.id)
        main.findViewById<View>(R.id.single_order_detail_purchase_button).performClick()
        // As on the film page, with no Play product the purchase stops at product-not-found. The
        // dialog is dismissed so the later dialog checks start fresh.
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.error_subs_product_not_found)) })
        ShadowDialog.getLatestDialog().dismiss()

        // Here product is a private field of BaseInAppV2Fragment, so it is set by reflection,
        // unlike the film page's product, which is assigned directly.
        BaseInAppV2Fragment::class.java.getDeclaredField("product").apply { isAccessible = true }.set(detail, productDetails("single_ticket"))
        main.findViewById<View>(R.id.single_order_detail_purchase_button).performClick()
        assertTrue(AppHost.runUntil { InAppV2Tool.myRecord() != null })
        // The purchase is tied to the V2 record's serial, the order this press just placed.
        detail.onPurchasesUpdated(ok(), mutableListOf(purchase("single_ticket", InAppV2Tool.myRecord()!!.orderSn)))
        // Unlike the film purchase, this payment raises the member's ticket count from 0 to 1.
        assertTrue(AppHost.runUntil { tvodSerials() == 1 })
        // The Store path reports the payment through api_pay/vr/charge, not the tv order
        // endpoints.
        assertTrue(AppHost.server!!.requests().any { it.contains("api_pay/vr/charge") })
        assertTrue(AppHost.runUntil { InAppV2Tool.myRecord()?.status() == BillingStatus.NotAcknowledge })
    }
}
