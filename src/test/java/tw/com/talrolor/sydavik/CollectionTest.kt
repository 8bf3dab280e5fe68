/*
 * Checks the collect flow through MainSteps: the app starts against AppHost's server, a member
 * logs in, and a film's detail is opened. Results are confirmed both on screen and in the
 * collections the server has stored for member gpm100001. The member centre's collection list is
 * shown by pushing MyCollectionFragment directly and polling until its adapter holds the expected
 * count. Without a login, the collect and serial buttons must show the register dialog and send
 * nothing.
 */
package tw.com.talrolor.sydavik

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.talrolor.sydavik.adapter.member.MyCollectionAdapter
import tw.com.talrolor.sydavik.data.DailyFilmTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.activity.BaseActivity
import tw.com.talrolor.sydavik.fragment.member.MyCollectionFragment

/** Collections: the collect toggle on the film detail, the member centre's collection tab, and the login gate. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    /**
     * The daily film date is zeroed before each start, so every test begins from the same
     * DailyFilmTool state.
     */
    @Before fun setUp() { AppHost.startServer(); DailyFilmTool.dailyFilmDate = 0 }
    @After fun tearDown() { LoginTool.loginObject = null; AppHost.stopServer() }

    /**
     * Bank ids the server holds in gpm100001's collection, or an empty list when the member has no
     * entry.
     */
    private fun collected() = AppHost.server!!.collections()["gpm100001"]?.map { it.asJsonObject.get("bank_id").asString } ?: listOf()

    @Test
    fun aMemberCollectsATitleSeesItInTheCollectionAndRemovesIt() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val film = MainSteps.openFilmDetail(main).vodItem!!.id
        val collect = main.findViewById<View>(R.id.vod_detail_collect_layout)
        collect.performClick()
        // Waits for the toggle's selected state, then checks that the server recorded exactly this
        // film.
        assertTrue(AppHost.runUntil { collect.isSelected })
        assertEquals(listOf(film), collected())

        // The member centre's collection tab (MemberCenterTabFragment.TabCollection) shows this fragment.
        (main as BaseActivity<*>).transitFragment(MyCollectionFragment())
        // The list is reassigned inside the poll because the fragment's view and adapter exist
        // only after the transaction has run.
        var list: androidx.recyclerview.widget.RecyclerView? = null
        assertTrue(AppHost.runUntil {
            list = MainSteps.list<MyCollectionAdapter>(MainSteps.top(main)!!.view); list?.adapter?.itemCount == 1
        })
        // Scrolling and then waiting ensures the first holder is bound before its views are read.
        list!!.scrollToPosition(0)
        assertTrue(AppHost.runUntil { list!!.findViewHolderForAdapterPosition(0) != null })
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(AppHost.runUntil { row.findViewById<android.widget.TextView>(R.id.vod_row_item_title).text == "Harbour Lights" })
        // In this cell the exclusive_x_tag view removes the title; both the adapter and the
        // server's stored list must end up empty.
        row.findViewById<View>(R.id.vod_row_item_exclusive_x_tag).performClick()
        assertTrue(AppHost.runUntil { list!!.adapter!!.itemCount == 0 })
        assertEquals(listOf<String>(), collected())
    }

    @Test
    fun aMemberWithNothingCollectedSeesTheEmptyView() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        (main as BaseActivity<*>).transitFragment(MyCollectionFragment())
        assertTrue(AppHost.runUntil { MainSteps.top(main)?.view?.findViewById<View>(R.id.recycler_view_empty)?.visibility == View.VISIBLE })
    }

    @Test
    fun withoutLoginCollectAndSerialShowTheRegisterDialog() {
        val main = MainSteps.startMain()
        MainSteps.openFilmDetail(main)
        // Both buttons pass through the same login gate, and each check waits 300 ms for its
        // dialog to appear.
        for (button in listOf(R.id.vod_detail_collect_layout, R.id.vod_detail_serial_button)) {
            main.findViewById<View>(button).performClick()
            AppHost.runUntil(300) { false }
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue(dialog.findViewById<View>(R.id.vod_register_send_button) != null)
            dialog.dismiss()
        }
        // No collect or serial-number request may reach the server, so the gate must act before
        // any call is made.
        val requests = AppHost.server!!.requests()
        assertTrue(requests.none { it.contains("collect/collect") || it.contains("vod_serialnumber") })
    }
}
