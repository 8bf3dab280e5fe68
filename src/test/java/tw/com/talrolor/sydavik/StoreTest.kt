/*
 * Walks MainActivity's Store tab for the member MainSteps.logIn signs in, gpm100001, and checks
 * both the screens and the point balance held by the server. openPointsProduct switches to the
 * SingleOrder tab, picks the points row in the menu, waits for a three-row list and opens the
 * detail at the given row. The exchange tests then tap purchase and read the dialog and the
 * server's balance. Starting from 120 points, the 100-point product at row 1 leaves 20, while the
 * 300-point one at row 2 is refused. tearDown resets InAppV2Tool.selectMenu and clears the login.
 */
package tw.com.talrolor.sydavik

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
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
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.inApp.InAppV2Tool
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.singleOrder.SingleOrderDetailFragment
import tw.com.talrolor.sydavik.fragment.singleOrder.SingleOrderMenuFragment

/** The Store tab: products from api/plus/products; a points exchange lowers the balance, a short one takes the 416 path. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { InAppV2Tool.selectMenu = InAppV2Tool.Type.SingleOrder_IAP; LoginTool.loginObject = null; AppHost.stopServer() }

    /**
     * Reads chat_points from the server's member record rather than from the app, so it shows what
     * the server accepted.
     */
    private fun balance() = AppHost.server!!.members()["gpm100001"]!!.get("chat_points").asString

    /** Store tab → "exchange for points" → the product at row → its detail page. */
    private fun openPointsProduct(main: FragmentActivity, row: Int): SingleOrderDetailFragment {
        (main as MainActivity).changeTab(MainActivity.MainTab.SingleOrder)
        var menu: RecyclerView? = null
        // check throws IllegalStateException, failing the test, if the menu list never appears
        // within the wait.
        check(AppHost.runUntil { menu = MainSteps.list<SingleOrderMenuAdapter>(MainSteps.top(main)?.view); menu != null })
        // The type's typeValue is used as the row position to click.
        MainSteps.clickRow(menu!!, InAppV2Tool.Type.SingleOrder_Point.typeValue)
        var list: RecyclerView? = null
        // Three items are one header row with the product count plus two products, so rows 1 and 2
        // are the first and second product.
        check(AppHost.runUntil { list = MainSteps.list<SingleOrderAdapter>(MainSteps.top(main)?.view); (list?.adapter?.itemCount ?: 0) == 3 })
        AppHost.capture(main, "store_list")
        MainSteps.clickRow(list!!, row)
        check(AppHost.runUntil { MainSteps.top(main) is SingleOrderDetailFragment })
        // Waits 300 ms more with no condition before the detail fragment is returned.
        AppHost.runUntil(300) { false }
        return MainSteps.top(main) as SingleOrderDetailFragment
    }

    @Test
    fun anExchangeWithEnoughPointsSucceedsAndLowersTheBalance() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val detail = openPointsProduct(main, 1)
        assertEquals("502", detail.productItem!!.id)
        AppHost.capture(main, "store_detail")
        // Leading U+FFFC object-replacement characters and spaces are stripped, so a leading
        // inline image span in the price text doesn't affect the comparison.
        assertEquals("100 points", main.findViewById<android.widget.TextView>(R.id.single_order_detail_price).text.toString().trimStart('\uFFFC', ' '))
        main.findViewById<View>(R.id.single_order_detail_purchase_button).performClick()
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains("exchanged") })
        // 120 points minus the 100-point price leaves 20.
        assertEquals("20", balance())
    }

    /** Each list is headed by its product count; a points product reads its points, a bought one its price, or its pack's and a film's. */
    @Test
    fun theListsShowTheirCountAndEachProductsPrice() {
        val main = MainSteps.startMain()
        (main as MainActivity).changeTab(MainActivity.MainTab.SingleOrder)
        fun open(type: InAppV2Tool.Type): RecyclerView {
            var menu: RecyclerView? = null
            // The cast to SingleOrderMenuFragment keeps a product list still on top from being
            // taken for the menu.
            check(AppHost.runUntil { menu = (MainSteps.top(main) as? SingleOrderMenuFragment)?.view?.let { MainSteps.list<SingleOrderMenuAdapter>(it) }; menu != null })
            MainSteps.clickRow(menu!!, type.typeValue)
            var list: RecyclerView? = null
            check(AppHost.runUntil { list = MainSteps.list<SingleOrderAdapter>(MainSteps.top(main)?.view); (list?.adapter?.itemCount ?: 0) == 3 })
            return list!!
        }
        // Strips the same leading U+FFFC characters and spaces from the text of each row that has
        // the given view id.
        fun texts(list: RecyclerView, id: Int) = TicketSteps.rowTexts(list, id).map { it.trimStart('\uFFFC', ' ') }
        val points = open(InAppV2Tool.Type.SingleOrder_Point)
        assertEquals(listOf("Products: 2"), texts(points, R.id.point_sale_category_num))
        assertEquals(listOf("100 points", "300 points"), texts(points, R.id.single_order_item_price))
        // Back returns to the menu, so the second open can pick the IAP row.
        main.onBackPressedDispatcher.onBackPressed()
        // The pack row carries its own price and its per-film price in one text.
        assertEquals(listOf("NT$90", "NT$240 a pack (NT$80 a film)"), texts(open(InAppV2Tool.Type.SingleOrder_IAP), R.id.single_order_item_price))
    }

    @Test
    fun anExchangeWithoutEnoughPointsOffersThePointTab() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        openPointsProduct(main, 2)
        main.findViewById<View>(R.id.single_order_detail_purchase_button).performClick()
        // 300 points is more than the 120 held, so the exchange is refused with the dialog that
        // offers to get points.
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.go_get_point)) })
        // The refused exchange leaves the balance unchanged.
        assertEquals("120", balance())
        // The 416 dialog's button changes to the Point tab: the member centre on its point page.
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(AppHost.runUntil { (MainSteps.top(main) as? MemberCenterTabFragment)?.selectTab == MemberCenterTabFragment.TabPoint })
    }
}
