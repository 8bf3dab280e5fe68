/*
 * Covers two screens reached from MainActivity. The exclusive product list is opened by calling
 * VodFragment's menu handler with item 12 after a member logs in. The latest-film tab loads
 * ApiTool.latestFilm() into a WebView. Robolectric's WebView runs no page script, so the page is
 * fetched again over HTTP to read a title id from its Android.goToVod link. That id is then passed
 * to the registered "Android" bridge directly, which must open the film's detail. TicketSteps
 * handles login, waiting for fragments and reading row texts.
 */
package tw.com.talrolor.sydavik

import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tw.com.talrolor.sydavik.adapter.exclusive.ExclusiveAdapter
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.ExclusiveTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveFragment
import tw.com.talrolor.sydavik.fragment.latestFilm.LatestFilmFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.VodFragment

/** The OldPaid menu's exclusive products, and the latest-film tab's web page with its bridge to a title. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExclusiveAndNewsTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { LoginTool.loginObject = null; TicketSteps.resetCaches(); AppHost.stopServer() }

    @Test
    fun theExclusiveEntryListsTheProducts() {
        val main = MainSteps.startMain()
        // Logs in member 222, paying by credit, before the exclusive list is requested.
        TicketSteps.logIn("""{"id":"222","pay_by":"credit"}""")
        // The exclusive date is zeroed before the menu item is chosen.
        ExclusiveTool.exclusiveDate = 0
        (MainSteps.top(main) as VodFragment).onMenuItemSelected(RoboMenuItem(12))
        val list = MainSteps.list<ExclusiveAdapter>(TicketSteps.waitFor<ExclusiveFragment>(main).requireView())!!
        assertTrue(AppHost.runUntil { list.adapter!!.itemCount > 0 })
        assertEquals(listOf("Night Runner poster set"), TicketSteps.rowTexts(list, R.id.exclusive_item_title))
    }

    @Test
    fun theLatestFilmPageLoadsFromTheServerAndItsBridgeOpensATitle() {
        val main = MainSteps.startMain()
        // Selecting item id 4 on the bottom bar brings up LatestFilmFragment.
        main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = 4
        val news = TicketSteps.waitFor<LatestFilmFragment>(main)
        val web = news.requireView().findViewById<WebView>(R.id.web_view)
        // The shadow records the address the WebView was asked to load without rendering it.
        assertEquals(ApiTool.latestFilm(), shadowOf(web).lastLoadedUrl)
        val page = TicketSteps.get(shadowOf(web).lastLoadedUrl)
        // Takes the id from the goToVod call in the link whose text is Harbour Lights.
        val id = Regex("Android.goToVod\\('(\\w+)'\\)\">Harbour Lights<").find(page)!!.groupValues[1]
        (shadowOf(web).getJavascriptInterface("Android") as BaseFragment<*>.JsInterface).goToVod(id)
        val detail = TicketSteps.waitFor<VodDetailFragment>(main)
        assertEquals("Harbour Lights", detail.vodItem!!.cname)
    }
}
