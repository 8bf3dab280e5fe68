/*
 * Drives the phone catalogue end to end under Robolectric. Each test starts AppHost's server,
 * launches the app, follows the intent that starts MainActivity, and waits until the VOD tab's
 * "最新上架" row has items, which shows the catalogue has loaded. Helpers walk the view tree to find
 * rows by their title text, scrolling the tab's RecyclerView so that rows off the screen get
 * bound. The tests then click rows, menu items or buttons, and poll with AppHost.runUntil until
 * the expected fragment, text or started intent appears. They also check the request paths the
 * server recorded. tearDown puts back the static state the tests change, because login, database
 * and catalogue objects outlive each activity.
 */
package tw.com.talrolor.sydavik

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.PlayerActivity
import tw.com.talrolor.sydavik.activity.VimeoActivity
import tw.com.talrolor.sydavik.adapter.search.SearchCategoryAdapter
import tw.com.talrolor.sydavik.adapter.vod.VodCategoryAdapter
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.fragment.vod.CategoryFragment
import tw.com.talrolor.sydavik.fragment.vod.SearchFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDramaDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.VodFragment
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.gson.vod.VodMovieItemResultObject
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import java.io.File

/** The phone catalogue from the app's start: VOD tab, a category, search, film and drama detail, review mode. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * The server must be up before the app launches, because openMain waits for rows built from
     * the server's /api/vods answer.
     */
    @Before fun setUp() { AppHost.startServer() }

    /**
     * Every field reset here is static app state that would otherwise carry a login, a database or
     * loaded catalogue data into the next test.
     */
    @After fun tearDown() {
        LoginTool.loginObject = null
        VodDatabase.destroyInstance()
        VodTool.vodDate = 0L
        tw.com.talrolor.sydavik.data.FirebaseBannerTool.bannerObject = listOf()
        // Points the firestore data property back at the default firestore.json, undoing
        // reviewModeHidesAdultTags, which points it at a temporary copy.
        System.setProperty("sydavik.firestore.data", AppHost.dataDir.resolve("firestore.json").toString())
        AppHost.stopServer()
    }

    /**
     * The launch activity starts other activities before MainActivity, so started skips them; the
     * final assertion fails the test if the first row never fills.
     */
    private fun openMain(): FragmentActivity {
        AppHost.launch()
        val next = started(MainActivity::class.java.name)
        val main = AppHost.follow(next!!) as FragmentActivity
        assertTrue(AppHost.runUntil { rowTitled(main, "最新上架")?.let { itemsOf(it).isNotEmpty() } == true })
        return main
    }

    /** The next activity the app starts with this class name, passing over others (the permission request). */
    private fun started(className: String): android.content.Intent? {
        var found: android.content.Intent? = null
        // Each poll takes one started intent and drops it unless its class matches. The lambda
        // stores a match in found and returns true to stop polling. If no match arrives before
        // runUntil gives up, the method returns null.
        AppHost.runUntil { AppHost.nextStarted()?.takeIf { it.component?.className == className }?.also { found = it } != null }
        return found
    }

    /**
     * The fragment currently in MainActivity's container; the tests use it to tell which screen is
     * showing.
     */
    private fun current(main: FragmentActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Depth-first list of v and all of its descendants, with each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Only VISIBLE views are kept, so hidden titles in unused cells are left out; every view with
     * this id must be a TextView, or the cast throws.
     */
    private fun texts(v: View, id: Int): List<String> =
        views(v).filter { it.id == id && it.visibility == View.VISIBLE }.map { (it as TextView).text.toString() }

    /** A category row of the VOD tab by its title. */
    private fun rowTitled(main: FragmentActivity, title: String): View? {
        // The title's parent is the whole row, so find returns the row container, or null when no
        // bound title has this text.
        val find = { views(main.window.decorView).firstOrNull { it.id == R.id.vod_row_title && (it as TextView).text == title }?.parent as View? }
        // When the tab's list is not in the window, for example because another fragment is shown,
        // there is no row to look for.
        val tab = main.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        // A RecyclerView binds only rows near the screen, so the loop checks, scrolls one position
        // and lets 100 ms pass for layout. With 5 rows it checks up to 5 times in the loop plus
        // once after it.
        for (p in 0 until (tab.adapter?.itemCount ?: 0)) {
            find()?.let { return it }
            tab.scrollToPosition(p)
            AppHost.runUntil(100) { false }
        }
        return find()
    }

    /**
     * The visible item titles inside one row, in view-tree order.
     */
    private fun itemsOf(row: View): List<String> = texts(row.findViewById(R.id.vod_row_recycler_view), R.id.vod_row_item_title)

    /**
     * Clicks the first child cell, which is the row's first item only while the row hasn't been
     * scrolled.
     */
    private fun clickFirstItem(row: View) {
        val list = row.findViewById<RecyclerView>(R.id.vod_row_recycler_view)
        list.getChildAt(0).performClick()
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theVodTabShowsBannersAndRowsFromTheStandIn() {
        val main = openMain()
        assertTrue(current(main) is VodFragment)
        val banners = main.findViewById<RecyclerView>(R.id.vod_banner_recycler_view)
        // The adapter's count comes straight from the data, while the next step waits separately
        // for banner cells to be laid out.
        assertEquals(4, banners.adapter!!.itemCount)
        assertTrue(AppHost.runUntil { banners.childCount > 0 })
        assertEquals(listOf("Night Runner", "Harbour Lights"), itemsOf(rowTitled(main, "最新上架")!!))
        assertEquals(listOf("The Paper Kite"), itemsOf(rowTitled(main, "動畫")!!))
        // requests() lists the paths the app asked the server for, so this confirms the rows came
        // from /api/vods.
        assertTrue(AppHost.server!!.requests().contains("/api/vods"))
        AppHost.capture(main, "vod_tab")
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aCategoryOpensItsGrid() {
        val main = openMain()
        // The row's "more" view opens CategoryFragment, whose grid header must then read the
        // category's name.
        rowTitled(main, "動畫")!!.findViewById<View>(R.id.vod_row_more).performClick()
        assertTrue(AppHost.runUntil { current(main) is CategoryFragment })
        val grid = current(main)!!.requireView()
        assertEquals(listOf("動畫"), texts(grid, R.id.recycler_view_title))
        assertTrue(AppHost.runUntil { texts(grid, R.id.vod_row_item_title) == listOf("The Paper Kite") })
        AppHost.capture(main, "category")
    }

    /** A category row's holder bound to a film and then to an entry the catalogue lacks shows nothing of the film. */
    @Test
    fun aCategoryRowReboundToAMissingFilmKeepsNoTitleOrClick() {
        val main = openMain()
        rowTitled(main, "動畫")!!.findViewById<View>(R.id.vod_row_more).performClick()
        assertTrue(AppHost.runUntil { current(main) is CategoryFragment })
        val grid = current(main)!!
        // The entry is added to VodTool's own category list, so the new adapter sees it at its
        // index; finally removes it so later tests see the category unchanged.
        val movies = VodTool.newCategory("動畫")!!.movies!!
        val missing = GsonTool.stringToObject<VodMovieItemResultObject>("""{"bank_id":"1999","id":"1999","cname":"Not Catalogued"}""")!!
        movies.add(missing)
        try {
            // A separate adapter bound by hand, so that one holder can be bound to a real film and
            // then rebound to the uncatalogued entry.
            val adapter = VodCategoryAdapter(grid).apply { category = "動畫"; itemHeight = 714f }
            val holder = adapter.createViewHolder(grid.requireView().findViewById(R.id.recycler_view), 0)
            val title = holder.binding.vodRowItemTitle
            adapter.bindViewHolder(holder, 0)
            // The title and the click listener can arrive after bindViewHolder returns, so this
            // polls for both before the rebind.
            assertTrue(AppHost.runUntil { title.text.toString() == "The Paper Kite" && holder.itemView.hasOnClickListeners() })

            adapter.bindViewHolder(holder, movies.indexOf(missing))
            // A condition that is always false just lets 1000 ms of queued work run, so a late
            // result from the first bind would show in the checks.
            AppHost.runUntil(1000) { false }
            assertEquals("", title.text.toString())
            assertFalse("the row still opens the last film", holder.itemView.hasOnClickListeners())
        } finally {
            movies.remove(missing)
        }
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun searchListsTheTitleWithTheWordAndAnEmptySearchShowsTheCategories() {
        val main = openMain()
        // Robolectric's clickMenuItem takes the menu item's id, and id 3 is the one that opens
        // SearchFragment.
        shadowOf(main).clickMenuItem(3)
        assertTrue(AppHost.runUntil { current(main) is SearchFragment })
        val page = current(main)!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.search_recycler_view)
        val field = page.findViewById<TextView>(R.id.search_edittext)
        val icon = page.findViewById<View>(R.id.search_icon)
        assertTrue(list.adapter is SearchCategoryAdapter)

        // Three searches in a row: a word in one title, a phrase matching nothing, and an empty
        // field.
        field.text = "Harbour"
        icon.performClick()
        assertTrue(AppHost.runUntil { texts(list, R.id.vod_row_item_title) == listOf("Harbour Lights") })
        AppHost.capture(main, "search")

        field.text = "Nothing like it"
        icon.performClick()
        // A search with no match must empty both the adapter and the list's children, not just
        // hide them.
        assertTrue(AppHost.runUntil { list.adapter!!.itemCount == 0 && list.childCount == 0 })

        field.text = ""
        icon.performClick()
        // An empty search swaps the adapter back to SearchCategoryAdapter instead of showing an
        // empty result list.
        assertTrue(AppHost.runUntil { list.adapter is SearchCategoryAdapter && list.adapter!!.itemCount > 0 })
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aFilmsDetailShowsItsFieldsAndSimilarItemsAndItsTrailerOpensVimeo() {
        val main = openMain()
        // The first item of the "動作" row is Night Runner, whose fields the assertions below
        // expect.
        clickFirstItem(rowTitled(main, "動作")!!)
        assertTrue(AppHost.runUntil { current(main) is VodDetailFragment })
        val page = current(main)!!.requireView()
        assertEquals("Night Runner", page.findViewById<TextView>(R.id.vod_detail_cht_title).text.toString())
        assertEquals("Wang Lei", page.findViewById<TextView>(R.id.vod_detail_director).text.toString())
        assertEquals("Lin Mei, Chen Hao", page.findViewById<TextView>(R.id.vod_detail_actor).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.vod_detail_exclusive).visibility)
        val similar = page.findViewById<ViewGroup>(R.id.vod_detail_similar_content_layout)
        // The similar-content layout holds one child for each entry of VodTool.other().
        assertEquals(VodTool.other().size, similar.childCount)
        AppHost.capture(main, "film_detail")

        page.findViewById<View>(R.id.vod_detail_trailer_layout).performClick()
        // The trailer click must start VimeoActivity with the film's Vimeo address in the
        // "vimeoUrl" extra.
        val trailer = started(VimeoActivity::class.java.name)!!
        assertEquals("https://vimeo.com/700001", trailer.getStringExtra("vimeoUrl"))
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aDramasDetailListsItsEpisodes() {
        val main = openMain()
        clickFirstItem(rowTitled(main, "劇集")!!)
        assertTrue(AppHost.runUntil { current(main) is VodDramaDetailFragment })
        val page = current(main)!!.requireView()
        val episodes = page.findViewById<ViewGroup>(R.id.vod_drama_episode_layout)
        // Episode titles come in after the fragment opens, so the exact list of three is polled
        // for.
        assertTrue(AppHost.runUntil {
            texts(episodes, R.id.vod_episode_title) == listOf("Tea House Ep1", "Tea House Ep2", "Tea House Ep3")
        })
        AppHost.capture(main, "drama_detail")
    }

    /**
     * Logs a member in without the login screen. It takes the server's stored record for the id
     * and applies edit to it. It then copies the record, drops the password and adds status "200",
     * which together form the login answer parsed into LoginTool.loginObject.
     */
    private fun member(id: String, edit: (JsonObject) -> Unit = {}) {
        val m = AppHost.server!!.members()[id]!!
        edit(m)
        val answer = m.deepCopy().apply { remove("password"); addProperty("status", "200") }
        LoginTool.loginObject = GsonTool.stringToObject<LoginResultObject>(answer.toString())
    }

    /**
     * True only when the latest dialog is still showing and some TextView in it contains the text;
     * a dismissed or missing dialog gives false.
     */
    private fun dialogSays(text: String): Boolean = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { views(it.window!!.decorView) }?.any { (it as? TextView)?.text?.contains(text) == true } == true

    /** The Play button asks the licence server: 403 for a plan that isn't paid, 401 unverified, 200 + auth_url when paid. */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun playGoesAsFarAsTheLicenceRequest() {
        val main = openMain()
        clickFirstItem(rowTitled(main, "動作")!!)
        assertTrue(AppHost.runUntil { current(main) is VodDetailFragment })
        val play = current(main)!!.requireView().findViewById<View>(R.id.vod_detail_play_layout)

        // With no member set up, the press reaches the licence request and ends in the plan
        // dialog, identified by its single-purchase layout.
        play.performClick()
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.purchase_single_layout) != null })
        assertTrue(AppHost.server!!.requests().any { it.startsWith("/api/drm_auth/") })
        AppHost.capture(ShadowDialog.getLatestDialog(), "plan_dialog")
        ShadowDialog.getLatestDialog().dismiss()

        // An unchecked email_status makes the next press end in a dialog that mentions "verify".
        member("gpm100001") { it.getAsJsonArray("data")[0].asJsonObject.addProperty("email_status", "unchecked") }
        play.performClick()
        assertTrue(AppHost.runUntil { dialogSays("verify") })
        ShadowDialog.getLatestDialog().dismiss()

        // A checked email plus a "Plus" entry with id 2218 in gpplus counts as paid, so the press
        // starts PlayerActivity.
        member("gpm100001") {
            it.getAsJsonArray("data")[0].asJsonObject.addProperty("email_status", "checked")
            it.getAsJsonArray("gpplus").add(JsonParser.parseString("""{"id":"2218","name":"Plus","expire_date":"2099-12-31"}"""))
        }
        play.performClick()
        val player = started(PlayerActivity::class.java.name)
        assertNotNull(player)
        // The drmItem extra must name the film's HLS path.
        assertTrue(player!!.getStringExtra("drmItem")!!.contains("hls/1001/index.m3u8"))
    }

    /** In review, VodTool leaves the adult tags and categories out, and the VOD tab drops the adult row's items. */
    @Test
    fun reviewModeHidesAdultTags() {
        // Copies the default firestore data, sets review_version "3.15.0" on the MEMBER banner,
        // and points the property at the copy before launch, so the app reads it when it starts.
        val data = JsonParser.parseString(AppHost.dataDir.resolve("firestore.json").toFile().readText()).asJsonObject
        data.getAsJsonArray("banner").map { it.asJsonObject }.first { it["position"].asString == "MEMBER" }
            .addProperty("review_version", "3.15.0")
        val review = File.createTempFile("firestore-review", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("sydavik.firestore.data", review.path)

        val main = openMain()
        // The app must count its running version as in review for the checks below to mean
        // anything.
        assertTrue(tw.com.talrolor.sydavik.tool.DeviceTool.isThisVersionInReview())
        assertFalse(VodTool.hashtags().containsKey(VodTool.ADULT))
        assertTrue(VodTool.hashtags().containsKey("動作"))
        assertFalse(VodTool.categories(true).contains(VodTool.ADULT))
        // Title 3001 is still recognised as adult even though the adult tag and category are
        // hidden.
        assertTrue(VodTool.isVodInAdult("3001"))
        val adultRow = rowTitled(main, VodTool.ADULT)!!
        // The adult row itself is still found by its title, but it must end up with no items.
        assertTrue(AppHost.runUntil { itemsOf(adultRow).isEmpty() })
        assertEquals(listOf("The Paper Kite"), itemsOf(rowTitled(main, "動畫")!!))
    }
}
