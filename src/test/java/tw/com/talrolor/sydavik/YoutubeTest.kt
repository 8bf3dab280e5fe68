/*
 * Exercises the phone app's free VOD tab built on YouTube items: main() launches into
 * MainActivity, openFreeVod selects the tab and waits for the ad dialog and the rows, and the
 * tests click on into YoutubeDramaDetailFragment, YTCategoryFragment, SearchFragment or
 * YoutubePlayerActivity. followPlayer completes a player start by hand: it fires the network
 * callbacks the new player registered, then calls the page's JavaScript bridge, so the app's ready
 * listener makes its loadVideo call, whose URL the tests inspect. setUp zeroes ytDate and tearDown
 * clears YoutubeTool's statics, youtube.db, the history database and the login, so each test
 * fetches and stores its own data. The last tests check the ad's skip label per member, random
 * picking over empty categories and YoutubeDao on its own.
 */
package tw.com.talrolor.sydavik

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.YoutubePlayerActivity
import tw.com.talrolor.sydavik.data.AdTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.fragment.vod.SearchFragment
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.gson.youtube.YTItemListResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTResultObject
import tw.com.talrolor.sydavik.other.youtube.YTCategoryFragment
import tw.com.talrolor.sydavik.other.youtube.YoutubeDramaDetailFragment
import tw.com.talrolor.sydavik.other.youtube.YoutubeFragment
import tw.com.talrolor.sydavik.room.YoutubeDatabase
import java.time.Duration

/** Free VOD through YouTube: the tab and its ad, rows, category, drama, player, search; youtube.db. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall phone, so every row is laid out without scrolling
class YoutubeTest {
    @Before fun setUp() { AppHost.startServer(); YoutubeTool.ytDate = 0 } // fetched afresh, whatever ran before in this sandbox
    @After fun tearDown() {
        LoginTool.loginObject = null
        // History is dropped too, as one test writes a YouTube watch to it.
        tw.com.talrolor.sydavik.room.HistoryDatabase.destroyInstance()
        // the next test starts with no YouTube data: its rows are drawn only once its own fetch has stored them in youtube.db
        YoutubeDatabase.destroyInstance()
        YoutubeTool.ytObject = null
        // A new empty map, so the next test does not see this test's category data.
        YoutubeTool.ytDataObject = hashMapOf()
        YoutubeTool.ytDate = 0
        AppHost.stopServer()
    }

    /**
     * Launches, polls until MainActivity is the started intent, and follows it; the assertion
     * fails if another activity comes first.
     */
    private fun main(): MainActivity {
        AppHost.launch()
        var next: Intent? = null
        assertTrue(waitFor { AppHost.nextStarted()?.also { next = it }?.component?.className == MainActivity::class.java.name })
        return AppHost.follow(next!!) as MainActivity
    }

    /** Runs the main looper with its clock moving (frames, delays) until done() holds. */
    private fun waitFor(done: () -> Boolean) =
        AppHost.runUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * The fragment in the main container, or null while it is empty.
     */
    private fun current(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * The ad is the shown dialog that holds an exoplayer view; null once it is dismissed or before
     * it shows.
     */
    private fun adDialog() = ShadowDialog.getShownDialogs()
        .firstOrNull { it.isShowing && it.findViewById<View>(R.id.exoplayer) != null }

    /** Opens the Free VOD tab and waits for its ad and its rows from the stand-in. */
    private fun openFreeVod(main: MainActivity): RecyclerView {
        // Setting selectedItemId runs the bottom bar's item selection, as a tap on the tab would.
        main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = MainActivity.menuYoutube
        assertTrue(waitFor { current(main) is YoutubeFragment && current(main)!!.view != null })
        val list = current(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The ad dialog is awaited before the rows are checked.
        assertTrue(waitFor { adDialog() != null })
        // The message is the list's view tree if the title never appears.
        assertTrue(AppHost.tree(list, 0), waitFor { find(list) { it is TextView && it.text.toString() == "Winter Tide trailer" } != null })
        return list
    }

    /**
     * Depth-first, checking a view before its children; returns the first match or null.
     */
    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The row item view that shows this title (its clickable root). */
    private fun itemTitled(root: View, title: String): View {
        // The !! throws if no view shows the title.
        var v: View = find(root) { it is TextView && it.text.toString() == title }!!
        // Climbs to the first ancestor with a click listener; error() fails the test if it reaches
        // the top first.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("no clickable parent for $title")
        return v
    }

    /** Follows the player activity the app started; lets the (absent) YouTube page report ready. */
    private fun followPlayer(): Pair<YoutubePlayerActivity, WebViewYouTubePlayer> {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A snapshot of callbacks from earlier players, so only the new player's callbacks are
        // fired below.
        val earlier = shadowOf(cm).networkCallbacks.toSet() // those of players opened before this one
        var next: Intent? = null
        assertTrue(waitFor { AppHost.nextStarted()?.also { next = it }?.component?.className == YoutubePlayerActivity::class.java.name })
        val player = AppHost.follow(next!!) as YoutubePlayerActivity
        // the player sets up its page once it has read its item; the library first waits for the network, which the platform reports
        var callbacks = setOf<ConnectivityManager.NetworkCallback>()
        // The player registers its network callback once it has read its item; the set difference
        // leaves only the new ones.
        assertTrue("the player never set up its page", waitFor { callbacks = shadowOf(cm).networkCallbacks - earlier; callbacks.isNotEmpty() })
        // Uses the active network, or a new ShadowNetwork with net id 1 when there is none.
        callbacks.forEach { it.onAvailable(cm.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        var web: WebViewYouTubePlayer? = null
        // The page is ready to be driven once the WebViewYouTubePlayer has had its HTML loaded
        // with loadDataWithBaseURL.
        assertTrue(AppHost.tree(player.window.decorView, 0), waitFor { find(player.window.decorView) { it is WebViewYouTubePlayer }?.also { web = it as WebViewYouTubePlayer } != null && shadowOf(web).lastLoadDataWithBaseURL != null })
        assertEquals("the item the player read from youtube.db", player.intent.getStringExtra("itemId"), player.ytItem?.id)
        // The bridge is the JavaScript interface the library registered on the WebView.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // API ready and then player ready, in the order the page reports them, which lets the
        // app's onReady listener run.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        // The listener's command reaches the page as a loaded URL, so the tests read
        // lastLoadedUrl.
        assertTrue("the page got no load call", waitFor { shadowOf(web).lastLoadedUrl != null })
        return player to web!!
    }

    @Test
    fun freeVodTabShowsTheAdThenRowsFromTheServer() {
        val main = main()
        val list = openFreeVod(main)
        // The rows come from the server's getVideo API.
        assertTrue(AppHost.server!!.requests().any { it.contains("api_plus/yt/getVideo") })
        // Two row headers, each with one item of its row.
        for (title in listOf("新聞", "Weekly film news", "預告", "Night Runner trailer")) {
            assertTrue(title, find(list) { it is TextView && it.text.toString() == title } != null)
        }
    }

    /**
     * NATIVE graphics mode lets AppHost.capture render the screen.
     */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aNewsVideoOpensThePlayerWithItsVideoId() {
        val main = main()
        val list = openFreeVod(main)
        adDialog()!!.dismiss()
        itemTitled(list, "Weekly film news").performClick()
        val (player, web) = followPlayer()
        // The news item clicked has item id 101.
        assertEquals("101", player.intent.getStringExtra("itemId"))
        assertEquals("Weekly film news", player.findViewById<TextView>(R.id.yt_detail_cht_title).text)
        AppHost.capture(player, "youtube_player")
        // the app's onReady listener asked the page to load the item's video
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("loadVideo('news0001'"))
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPlaylistDramaShowsItsEpisodesAndPlaysWithItsList() {
        val main = main()
        val list = openFreeVod(main)
        adDialog()!!.dismiss()
        itemTitled(list, "Winter Tide trailer").performClick()
        assertTrue(waitFor { current(main) is YoutubeDramaDetailFragment })
        val detail = current(main)!!.requireView()
        // Three episode views, one per episode of the drama's list.
        assertEquals(3, detail.findViewById<ViewGroup>(R.id.yt_drama_episode_layout).childCount)
        AppHost.capture(main, "youtube_drama")
        detail.findViewById<View>(R.id.yt_detail_play_layout).performClick()
        val (player, web) = followPlayer()
        // the player page is set up with the drama's playlist
        assertTrue("playlist of the player's item: ${player.ytItem?.playlistId}", shadowOf(web).lastLoadDataWithBaseURL.data.contains("PLexample1"))
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("loadVideo('trV9001'"))
    }

    /** The picked episode plays; leaving the player keeps it in the member's history (the item's negative id), whose row reopens it. */
    @Test
    fun aPickedEpisodePlaysAndReopensFromTheWatchHistory() {
        val main = main()
        // Logged in after the start, so the watch is stored for member gpm100001.
        MainSteps.logIn()
        val list = openFreeVod(main)
        adDialog()!!.dismiss()
        itemTitled(list, "Winter Tide trailer").performClick()
        assertTrue(waitFor { current(main) is YoutubeDramaDetailFragment })
        // Index 2 is the third episode, whose video is the one checked below.
        current(main)!!.requireView().findViewById<ViewGroup>(R.id.yt_drama_episode_layout).getChildAt(2).performClick()
        val (player, web) = followPlayer()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("loadVideo('trV9003'"))
        // Pausing the player is what writes the watch to history.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(player)
        val dao = tw.com.talrolor.sydavik.room.HistoryDatabase.getInstance(main).historyDao()
        // The history row stores the item's negative id, -104.
        assertTrue(waitFor { runBlocking { dao.getUserYTHistory("gpm100001", "ytl4-3") }?.vodId == "-104" })

        val centre = MainSteps.openCentreTab(main, tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment.TabWatchHistory)
        var rows: RecyclerView? = null
        // Polls until the watch history list holds exactly one row.
        assertTrue(waitFor { rows = MainSteps.list<tw.com.talrolor.sydavik.adapter.member.WatchHistoryAdapter>(centre.view); (rows?.adapter?.itemCount ?: 0) == 1 })
        rows!!.scrollToPosition(0)
        assertTrue(waitFor { rows!!.findViewHolderForAdapterPosition(0) != null })
        // The cover mask of that row is its click target.
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.history_cover_mask).performClick()
        // The earlier snapshot inside followPlayer excludes the first player's callbacks, so only
        // the new player's are fired.
        val (again, web2) = followPlayer()
        // The row's -104 reopens the player with item id 104, and the same episode's video loads.
        assertEquals("104", again.intent.getStringExtra("itemId"))
        assertTrue(shadowOf(web2).lastLoadedUrl, shadowOf(web2).lastLoadedUrl.contains("loadVideo('trV9003'"))
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun moreOpensTheCategoryGrid() {
        val main = main()
        val list = openFreeVod(main)
        // The ad is captured before dismissing it, then the tab behind it.
        AppHost.capture(adDialog()!!, "video_ad")
        adDialog()!!.dismiss()
        AppHost.capture(main, "youtube_tab")
        // The header's parent is the row view that also holds its more button.
        val row = find(list) { it is TextView && it.text.toString() == "預告" }!!.parent as View
        row.findViewById<View>(R.id.yt_row_more).performClick()
        assertTrue(waitFor { current(main) is YTCategoryFragment })
        val grid = current(main)!!.requireView()
        for (title in listOf("Night Runner trailer", "Winter Tide trailer")) {
            // Each title is polled, as the grid fills asynchronously.
            assertTrue(title, waitFor { find(grid) { it is TextView && it.text.toString() == title } != null })
        }
        AppHost.capture(main, "youtube_category")
    }

    @Test
    fun withoutBannersTheNewsRowAndEachCategoryGridStillShow() {
        val main = main()
        // A copy, because VodTool.banners() returns the live list that the next line clears.
        val banners = ArrayList(VodTool.banners())
        VodTool.banners().clear()
        try {
            val list = openFreeVod(main)
            for (title in listOf("新聞", "Weekly film news", "預告", "Night Runner trailer")) {
                assertTrue(title, find(list) { it is TextView && it.text.toString() == title } != null)
            }
        } finally {
            // Restored in finally, so later tests see the banners even if an assertion fails.
            VodTool.banners().addAll(banners)
        }
    }

    @Test
    fun searchFindsAYoutubeItem() {
        val main = main()
        openFreeVod(main)
        adDialog()!!.dismiss()
        shadowOf(main).clickMenuItem(3)
        assertTrue(waitFor { current(main) is SearchFragment && current(main)!!.view != null })
        val search = current(main)!!.requireView()
        // Sets the query text directly; the icon click below starts the search.
        search.findViewById<TextView>(R.id.search_edittext).text = "Winter"
        search.findViewById<View>(R.id.search_icon).performClick()
        val results = search.findViewById<RecyclerView>(R.id.search_recycler_view)
        assertTrue(waitFor { find(results) { it is TextView && it.text.toString() == "Winter Tide trailer" } != null })
        // Checked right after the positive match, so both come from the same result set.
        assertTrue(find(results) { it is TextView && it.text.toString() == "Night Runner trailer" } == null)
    }

    // ---- rules

    /** The ad's first skip label: a countdown for others, the skip control at once for a VIP of the ad data or a paid member. */
    private fun firstSkipLabel(memberId: String?, paid: Boolean): String {
        val main = main()
        if (memberId != null) { // the member logs in after the start
            // deepCopy leaves the stored template member unchanged.
            val m = AppHost.server!!.members()["gpm100001"]!!.deepCopy()
            m.getAsJsonArray("data")[0].asJsonObject.addProperty("member_id", memberId)
            if (paid) m.getAsJsonArray("gpplus").add(JsonObject().apply {
                addProperty("member_id", memberId); addProperty("status", "1"); addProperty("expire_date", "2099-12-31")
            })
            AppHost.server!!.members()[memberId] = m
            // Status 200 is added after storing, so the stored copy gets it too, being the same
            // object.
            m.addProperty("status", "200")
            // The login object is parsed from the JSON instead of going through a login request.
            LoginTool.loginObject = GsonTool.stringToObject<LoginResultObject>(m.toString())
        }
        // Makes sure the built member's paid state is what the test meant before the ad is
        // checked.
        assertEquals(paid, LoginTool.isPaidMember())
        openFreeVod(main)
        val skip = adDialog()!!.findViewById<TextView>(R.id.video_time_5_sec)
        // Polls until the ad's skip label has its first text.
        assertTrue(waitFor { skip.text.isNotEmpty() })
        return skip.text.toString()
    }

    @Test
    fun theAdCountsDownBeforeItCanBeSkipped() {
        // Someone not logged in first sees the countdown label.
        assertEquals("廣告將在5秒後可略過", firstSkipLabel(null, false))
        val skip = adDialog()!!.findViewById<TextView>(R.id.video_time_5_sec)
        // Once the countdown ends, the label becomes the skip control.
        assertTrue(waitFor { skip.text.startsWith("略過") })
        skip.performClick()
        // Clicking the skip control closes the ad dialog.
        assertTrue(adDialog() == null)
    }

    @Test
    fun aVipOfTheAdDataSkipsAtOnce() {
        try {
            // The member id is one the ad data lists as a VIP, though not paid.
            assertTrue(firstSkipLabel("gpm199999", false).startsWith("略過"))
        } finally {
            LoginTool.loginObject = null
        }
    }

    @Test
    fun aPaidMemberSkipsAtOnce() {
        try {
            // A member with an active plan, not listed as a VIP.
            assertTrue(firstSkipLabel("gpm100002", true).startsWith("略過"))
        } finally {
            LoginTool.loginObject = null
        }
    }

    @Test
    fun randomItemsOfCategoriesThatHoldNoItemsComeBackEmpty() {
        // Two categories, both with no items.
        YoutubeTool.ytObject = YTResultObject("200", "", linkedMapOf<String, ArrayList<YTItemResultObject>>("a" to arrayListOf(), "b" to arrayListOf()), arrayListOf("a", "b"))
        // A daemon thread with a 5 s limit, so a pick that never returns fails with
        // TimeoutException instead of holding up the run.
        val picking = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
            .submit<Int> { YoutubeTool.getRandomItems().size }
        assertEquals(0, picking.get(5, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun youtubeDaoStoresSearchesAndDeletesItems() = runBlocking(Dispatchers.IO) {
        val dao = YoutubeDatabase.getInstance(RuntimeEnvironment.getApplication()).youtubeDao()
        // Each item has one episode, whose title extends the item's title.
        fun item(id: String, title: String, actor: String) = YTItemResultObject(id, title, actor, null, "v$id",
            listOf(YTItemListResultObject("e$id", "$title EP1", "", "", "", "v$id", "PT1M")), "0")
        // Cleared first, as a database instance may already hold rows.
        dao.cleanAllData()
        dao.insertYTs(listOf(item("a", "River Song", "Lin"), item("b", "Mountain", "Chen River"), item("c", "Sky", "Wu")))
        // Search matches the title ("River Song") or the actor ("Chen River"); sorted because no
        // order is promised.
        assertEquals(listOf("a", "b"), dao.search("River").map { it.id }.sorted())
        assertEquals(1, dao.get("a")!!.list.size)
        // The episode list is stored with the item and comes back with it.
        assertEquals("River Song EP1", dao.get("a")!!.list[0].title)
        // Inserting an existing id replaces its row.
        dao.insertYT(item("a", "River Song 2", "Lin"))
        assertEquals("River Song 2", dao.get("a")!!.title)
        // Ids with no row, like "x", are skipped.
        assertEquals(listOf("a", "c"), dao.get(listOf("a", "c", "x")).map { it.id }.sorted())
        dao.delete("b")
        assertEquals(null, dao.get("b"))
        // The provider query returns a cursor, closed by use; one item matches "Sky".
        dao.contentProviderQuery("Sky").use { assertEquals(1, it.count) }
        dao.cleanAllData()
        assertEquals(0, dao.getAll().size)
    }
}
