/*
 * Drives the app's television screens under Robolectric: TvSteps holds the shared steps (make the
 * device a TV, run the launch chain into TvMainActivity, switch browse tabs, find text, click,
 * open detail and player screens) and TvTest and TvRoutingTest chain them into scenarios.
 * television() must run before AppHost.launch so the start sees a TV, and startMain must run
 * before backToMain because it stores the controller that backToMain drives. Waiting is done by
 * polling: runUntil moves the main looper's clock between checks, and next() waits for the next
 * intent AppHost reports as started. Tests share the server object AppHost starts and static
 * holders such as LoginTool and HistoryDatabase, which tearDown resets.
 */
package tw.com.talrolor.sydavik

import android.app.Activity
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ListRow
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tv.main.TvMainActivity
import tw.com.talrolor.sydavik.tv.main.TvMainFragment
import tw.com.talrolor.sydavik.tv.search.TvSearchFragment
import tw.com.talrolor.sydavik.tv.search.TvSearchProvider
import tw.com.talrolor.sydavik.tv.splash.TvSplashActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailFragment
import tw.com.talrolor.sydavik.tv.vodPlayer.TvPlayerActivity
import tw.com.talrolor.sydavik.tv.vodPlayer.TvPlayerFragment
import tw.com.talrolor.sydavik.tv.dialog.TvDialogActivity
import tw.com.talrolor.sydavik.tv.history.TvWatchHistoryActivity
import tw.com.talrolor.sydavik.tv.member.TvMemberLoginActivity
import tw.com.talrolor.sydavik.tv.web.TvWebActivity

/** Steps on a television: the TV start up to TvMainActivity, its tabs, a title's detail and its actions. */
object TvSteps {
    /** A television, as the start command's TV form sets it up. */
    fun television() {
        // The leading "+" adds these qualifiers to the current ones: a 960x540dp landscape screen
        // in television UI mode.
        RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television")
        val app = RuntimeEnvironment.getApplication()
        // The UI mode is also set on UiModeManager, so a check through that service agrees with
        // the resource configuration.
        shadowOf(app.getSystemService(UiModeManager::class.java)).currentModeType = Configuration.UI_MODE_TYPE_TELEVISION
        // The package manager reports the leanback feature, for code that checks device features
        // rather than the UI mode.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
    }

    /** TvSteps.runUntil with the main looper's clock moving 100 ms a round, so transitions and delayed posts run. */
    fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean =
        AppHost.runUntil(timeoutMs) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); done() }

    /**
     * Waits for the next started intent and returns it; check throws IllegalStateException with
     * "nothing started" if the wait gives up.
     */
    fun next(): Intent {
        var next: Intent? = null
        // The lambda can return only a Boolean, so the intent is kept through the also-assignment
        // to next.
        check(TvSteps.runUntil { AppHost.nextStarted()?.also { next = it } != null }) { "nothing started" }
        return next!!
    }

    /** Launcher → SplashActivity → TvSplashActivity → TvMainActivity. */
    fun startMain(): TvMainActivity {
        // The launcher start must first hand off to TvSplashActivity; following that intent lets
        // the splash start TvMainActivity.
        AppHost.launch()
        val tvSplash = next()
        check(tvSplash.component!!.className == TvSplashActivity::class.java.name)
        AppHost.follow(tvSplash)
        // Main is built with its own controller rather than through AppHost.follow, so backToMain
        // can drive its lifecycle later; setup() takes it through create, start and resume.
        mainController = Robolectric.buildActivity(TvMainActivity::class.java, next()).setup()
        return mainController.get()
    }

    /**
     * Set by each startMain; reading it before the first startMain throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainController: org.robolectric.android.controller.ActivityController<TvMainActivity>

    /** Back on TvMain from the screens opened over it: it stopped under them and restarts, as on a device. */
    fun backToMain() {
        // The order matches a device: pause and stop when covered, then restart (onRestart and
        // onStart) and resume when uncovered.
        mainController.pause().stop().restart().resume()
        // The condition never holds, so this waits out the whole 300 ms while the looper runs
        // posted work; the false result is ignored.
        runUntil(300) { false }
    }

    /**
     * The non-null cast throws if the container is empty or holds another fragment.
     */
    fun mainFragment(main: FragmentActivity) =
        main.supportFragmentManager.findFragmentById(R.id.main_fragment_container_view) as TvMainFragment

    /** Selects the browse header at position and returns the page fragment it shows. */
    fun tab(main: FragmentActivity, position: Int): androidx.fragment.app.Fragment {
        // Setting selectedPosition makes the browse fragment swap in that header's page, which
        // happens over later looper rounds.
        val browse = mainFragment(main)
        browse.selectedPosition = position
        var page: androidx.fragment.app.Fragment? = null
        check(TvSteps.runUntil { layout(main); browse.childFragmentManager.findFragmentById(androidx.leanback.R.id.scale_frame)
            ?.takeIf { it.isResumed && it.view != null && browse.selectedPosition == position }?.also { page = it } != null })
        // One more frame lets the page's rows bind before the caller looks for text.
        frame(main)
        return page!!
    }

    /** The first view under the activity whose text is text. */
    fun withText(activity: Activity, text: String): View? =
        MainSteps.find(activity.window.decorView) { it is TextView && it.text?.toString() == text && it.isShown }

    /** A frame at the TV's size, as AppHost.capture lays out a screen. */
    fun frame(activity: Activity) {
        // A layout pass followed by 1 s of looper time, so work posted by the layout runs too.
        layout(activity)
        runUntil(1000) { false }
    }

    /** Lays the whole tree out again, as a frame of the screen would (a view may wait for a layout that nothing asks the root for). */
    fun layout(activity: Activity) {
        val root = activity.window.decorView
        // forceLayout on every view, so measure and layout below redo views that would otherwise
        // be skipped as unchanged.
        fun force(v: View) { v.forceLayout(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) force(v.getChildAt(i)) }
        force(root)
        // Measures at an exact 1920x1080 pixels, whatever size the qualifiers give the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1920, 1080)
    }

    /** Clicks the card or action showing text: the view the presenter made, an ancestor of the text. */
    fun click(activity: Activity, text: String) {
        var v: View? = null
        // Relays out each round until the text shows; on failure the message carries
        // AppHost.tree's dump of the view tree.
        check(TvSteps.runUntil { layout(activity); withText(activity, text)?.also { v = it } != null }) { "no \"$text\" shown in " + AppHost.tree(activity.window.decorView, 0) }
        var target: View = v!!
        // Climbs from the matched text to the first ancestor with a click listener, such as the
        // card a presenter made around a title; if none has one, it stops at the root.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** TvMain → first row's card "title" → its TvVodDetailActivity. */
    fun openDetail(main: FragmentActivity, title: String): TvVodDetailActivity {
        // Tab 0 is the home page, whose rows hold the titles clicked here.
        tab(main, 0)
        click(main, title)
        val intent = next()
        assertEquals(TvVodDetailActivity::class.java.name, intent.component!!.className)
        // Following the intent creates the detail activity; the cast throws if another activity
        // comes back.
        return AppHost.follow(intent) as TvVodDetailActivity
    }

    /**
     * The nullable cast gives null while the container is still empty, so callers can poll it.
     */
    fun detailFragment(detail: FragmentActivity) =
        detail.supportFragmentManager.findFragmentById(R.id.main_fragment_container_view) as TvVodDetailFragment?

    /** The data member's stored plan made paid (test code only). */
    fun makePaid(id: String = "gpm100001") {
        // Appends a plan to the member's gpplus array in the server's stored JSON, so later
        // answers for that member carry it; an unknown id throws at the !! and each call adds
        // another plan.
        AppHost.server!!.members()[id]!!.getAsJsonArray("gpplus").add(JsonObject().apply {
            addProperty("plan_id", "1"); addProperty("short_name", "Monthly"); addProperty("expire_date", "2099-12-31")
        })
    }

    /** Detail's watch action → the DRM answer → TvPlayerActivity, created and resumed. */
    fun play(detail: FragmentActivity): org.robolectric.android.controller.ActivityController<TvPlayerActivity> {
        // The watch action leads to the DRM check; only when it passes is the player started, so
        // an intent for another class fails the assertion.
        click(detail, detail.getString(R.string.watch_movie))
        val intent = next()
        assertEquals(TvPlayerActivity::class.java.name, intent.component!!.className)
        // Returns the controller rather than the activity, so callers can pause the player later.
        return Robolectric.buildActivity(TvPlayerActivity::class.java, intent).setup()
    }

    /**
     * Throws ClassCastException or NullPointerException unless the container holds a
     * TvPlayerFragment.
     */
    fun playerFragment(player: FragmentActivity) =
        player.supportFragmentManager.findFragmentById(R.id.main_fragment_container_view) as TvPlayerFragment
}

/**
 * Each test starts the server and makes the device a TV; tearDown clears the login, closes and
 * drops the history database and stops the server, so no state carries into the next test.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class TvTest {
    @Before fun setUp() { AppHost.startServer(); TvSteps.television() }
    @After fun tearDown() {
        LoginTool.loginObject = null
        HistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
        HistoryDatabase.destroyInstance()
        AppHost.stopServer()
    }

    /** A coming title's trailer action hands its one trailer link to the TV Vimeo player. */
    @Test
    fun aComingTitlesTrailerOpensTheVimeoPlayerWithItsLink() {
        // Tab 2 holds the coming titles; the title clicked here has one trailer link.
        val main = TvSteps.startMain()
        TvSteps.tab(main, 2)
        TvSteps.click(main, "Winter Tide")
        val detail = AppHost.follow(TvSteps.next())
        TvSteps.click(detail, detail.getString(R.string.trailer_play))
        val player = TvSteps.next()
        assertEquals(tw.com.talrolor.sydavik.tv.vimeo.TvVimeoPlayerActivity::class.java.name, player.component!!.className)
        // The extra is a JSON array string, so this checks both that only one link is passed and
        // its exact text.
        assertEquals("""["https://vimeo.com/700901"]""", player.getStringExtra("vimeoUrls"))
    }

    @Test
    fun theTvStartShowsTheCatalogueRows() {
        val main = TvSteps.startMain()
        val home = TvSteps.tab(main, 0)
        assertTrue(TvSteps.runUntil { TvSteps.withText(main, "Harbour Lights") != null })
        // The home page is a RowsSupportFragment whose adapter holds one ListRow per catalogue
        // row.
        val rows = (home as androidx.leanback.app.RowsSupportFragment).adapter
        val headers = (0 until rows.size()).map { (rows.get(it) as ListRow).headerItem.name }
        // containsAll lets extra rows and any order pass; the message lists the header names found
        // if it fails.
        assertTrue(headers.toString(), headers.containsAll(listOf("最新上架", "動作", "動畫")))
    }

    @Test
    fun aTitlesDetailShowsItsNameAndActions() {
        val detail = TvSteps.openDetail(TvSteps.startMain(), "Harbour Lights")
        // The title clicked is the item with id 1002.
        assertEquals("1002", TvSteps.detailFragment(detail)?.getVodItem()?.id)
        // Waits for the watch action to show before checking texts, since the details fill in
        // asynchronously.
        assertTrue(TvSteps.runUntil { TvSteps.withText(detail, detail.getString(R.string.watch_movie)) != null })
        assertNotNull(TvSteps.withText(detail, "Harbour Lights"))
        // The meta line joins duration, rating, director and cast with " | ".
        assertNotNull(TvSteps.withText(detail, "96 min | PG | Director: Wang Lei | Cast: Lin Mei, Chen Hao"))
    }

    @Test
    fun playAsANonPaidMemberShowsTheServersMessage() {
        // Logged in, but the stored member has no paid plan.
        MainSteps.logIn()
        val detail = TvSteps.openDetail(TvSteps.startMain(), "Harbour Lights")
        TvSteps.click(detail, detail.getString(R.string.watch_movie))
        // The toast shows the message text the server's DRM answer gives.
        assertTrue(TvSteps.runUntil { ShadowToast.getTextOfLatestToast() == "for paid members only" })
        assertTrue(AppHost.server!!.requests().any { it.contains("api/drm_auth/") })
        // Extra looper time so a late start of the player would be caught below.
        TvSteps.runUntil(300) { false }
        val started = AppHost.nextStarted()
        // Passes when nothing started as well as when something other than the player did.
        assertFalse(started?.component?.className == TvPlayerActivity::class.java.name)
    }

    @Test
    fun aRefreshThatFailsCanBeTriedAgain() {
        MainSteps.logIn()
        val main = TvSteps.startMain()
        val centre = TvSteps.tab(main, 3) as tw.com.talrolor.sydavik.tv.member.TvMemberCenterFragment
        // The action object is taken while the server is up, so its state can be checked after the
        // failed refresh.
        val refresh = centre.actions.first { it.title == main.getString(R.string.refresh_member) }
        // With the server stopped, the refresh request fails with a network error.
        AppHost.stopServer()
        TvSteps.click(main, main.getString(R.string.refresh_member))
        assertTrue(TvSteps.runUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_network) })
        // The same action must be enabled once the failure has been handled, so the member can
        // press refresh again.
        assertTrue(TvSteps.runUntil { refresh.isEnabled })
    }

    @Test
    fun aPaidMembersPlayPreparesThePlayer() {
        // The plan is stored before logging in, so the login answer already shows a paid member.
        TvSteps.makePaid()
        MainSteps.logIn()
        val detail = TvSteps.openDetail(TvSteps.startMain(), "Harbour Lights")
        val player = TvSteps.play(detail).get()
        val fragment = TvSteps.playerFragment(player)
        // The player gets its media item only after the DRM answer, so this polls.
        assertTrue(TvSteps.runUntil { fragment.exoPlayer?.currentMediaItem != null })
        assertTrue(fragment.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString()
            .startsWith(AppHost.server!!.baseUrl() + "hls/1002/index.m3u8"))
        assertEquals("Harbour Lights", fragment.playerGlue?.title)
        assertTrue(fragment.exoPlayer!!.playWhenReady)
    }

    @Test
    fun aPreviewStopsAtSixMinutesWithTheDialog() {
        TvSteps.makePaid()
        MainSteps.logIn()
        val detail = TvSteps.openDetail(TvSteps.startMain(), "The Paper Kite")
        val player = TvSteps.play(detail).get()
        val fragment = TvSteps.playerFragment(player)
        // The Paper Kite is the title whose DRM answer marks it as a preview.
        assertTrue(fragment.getDrmItem()!!.data!!.preview == true)
        val exo = fragment.exoPlayer!!
        // The player reports ready at 5 min 59 s: playback goes on.
        exo.seekTo(359_000)
        // Called by hand so the fragment's preview check runs at 359,000 ms, one second short of
        // the 360,000 ms limit.
        fragment.onPlaybackStateChanged(androidx.media3.common.Player.STATE_READY)
        // 1.5 s of clock time lets any delayed reaction run before the assertion.
        TvSteps.runUntil(1500) { false }
        assertTrue(AppHost.nextStarted() == null && exo.playWhenReady)
        // Past 6 minutes it pauses and shows the free-trial dialog (type 2).
        exo.seekTo(361_000)
        // No state callback is sent this time, so the pause and the dialog must come from work the
        // fragment runs on the main looper's clock within these 2 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val dialog = TvSteps.next()
        assertEquals(TvDialogActivity::class.java.name, dialog.component!!.className)
        // getIntExtra's default of 0 makes a missing dialogType fail the assertion.
        assertEquals(2, dialog.getIntExtra("dialogType", 0))
        assertFalse(exo.playWhenReady)
        // Following the intent creates the dialog activity, so its setup runs too.
        AppHost.follow(dialog)
    }

    @Test
    fun searchFindsATitleByAWord() {
        val main = TvSteps.startMain()
        val category = TvSteps.tab(main, 1)
        // title_orb is leanback's search button in the page's title view; clicking it starts the
        // search activity.
        category.view!!.findViewById<View>(androidx.leanback.R.id.title_orb).performClick()
        val intent = TvSteps.next()
        val search = AppHost.follow(intent) as FragmentActivity
        val fragment = search.supportFragmentManager.findFragmentById(R.id.main_fragment_container_view) as TvSearchFragment
        // The second argument submits the query at once instead of only filling the box.
        fragment.setSearchQuery("kite", true)
        assertTrue(TvSteps.runUntil { TvSteps.withText(search, "The Paper Kite") != null })
        TvSteps.click(search, "The Paper Kite")
        val opened = TvSteps.next()
        assertEquals(TvVodDetailActivity::class.java.name, opened.component!!.className)
        // The vodItem extra is JSON; the quoted "1003" matches the id as a string value.
        assertTrue(opened.getStringExtra("vodItem")!!.contains("\"1003\""))
    }

    @Test
    fun theGlobalSearchProviderAnswersAndItsResultOpensTheTitle() {
        // Starting the main screen fills the catalogue the provider searches.
        TvSteps.startMain()
        val app = RuntimeEnvironment.getApplication()
        // The provider is found through the manifest by its authority, which also checks that it
        // is declared.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .firstOrNull { it.authority == "tw.com.talrolor.sydavik.tvsearch" }
        assertEquals(TvSearchProvider::class.java.name, info!!.name)
        val provider = Robolectric.setupContentProvider(TvSearchProvider::class.java, info.authority)
        val uri = Uri.parse("content://tw.com.talrolor.sydavik.tvsearch/search_suggest_query")
        // A provider answers on a binder thread, off the main thread (Room refuses the main thread).
        val query = { word: String -> java.util.concurrent.Executors.newSingleThreadExecutor().submit(
            java.util.concurrent.Callable { provider.query(uri, null, " ?", arrayOf(word), null) }).get() }
        // The lower-case word matches "Harbour Lights", so the match ignores case; exactly one row
        // comes back.
        query("harbour")!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            // The columns are SearchManager's suggestion columns: the data id appended to the
            // intent, and the text shown.
            assertEquals("1002", c.getString(c.getColumnIndexOrThrow("suggest_intent_data_id")))
            assertEquals("Harbour Lights", c.getString(c.getColumnIndexOrThrow("suggest_text_1")))
        }
        // No match gives an empty cursor rather than null.
        query("nothing-like-this")!!.use { assertEquals(0, it.count) }
        // The suggestion opens the searchable activity with the searchable's action and data + id.
        val searchable = app.packageManager.getActivityInfo(
            android.content.ComponentName(app, TvVodDetailActivity::class.java), PackageManager.GET_META_DATA)
        // The detail activity is the searchable one: its meta-data points at the app's searchable
        // XML.
        assertEquals(R.xml.searchable, searchable.metaData.getInt("android.app.searchable"))
        // Builds the intent a suggestion would fire: ACTION_VIEW with the searchable's data URI
        // plus the row's id 1002.
        val open = Intent(Intent.ACTION_VIEW, Uri.parse("content://tw.com.talrolor.sydavik.tvsearch/vod/1002"))
            .setClass(app, TvVodDetailActivity::class.java)
        val detail = AppHost.follow(open) as FragmentActivity
        // The detail reads the title from the URI, so its item id becomes 1002.
        assertTrue(TvSteps.runUntil { TvSteps.detailFragment(detail)?.getVodItem()?.id == "1002" })
    }

    @Test
    fun loginAndLogoutFromTheMemberTab() {
        val main = TvSteps.startMain()
        TvSteps.tab(main, 3)
        TvSteps.click(main, main.getString(R.string.login))
        val login = AppHost.follow(TvSteps.next()) as TvMemberLoginActivity
        // The login screen is a guided step; its actions are the username and password fields and
        // the buttons.
        val step = androidx.leanback.app.GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(login.supportFragmentManager)!!
        // A guided action's description holds what was typed into it, so setting it stands in for
        // typing.
        step.actions.first { it.title == login.getString(R.string.placeholder_username) }.description = "demo@example.com"
        step.actions.first { it.title == login.getString(R.string.placeholder_password) }.description = "demo1234"
        // The click goes straight to onGuidedActionClicked with the action found by that id,
        // without a view click.
        step.onGuidedActionClicked(step.findActionById(-4L))
        assertTrue(TvSteps.runUntil { LoginTool.isLogin() })
        // The member id comes from the server's login answer.
        assertEquals("gpm100001", LoginTool.memberId())
        assertTrue(TvSteps.runUntil {
            androidx.leanback.app.GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(login.supportFragmentManager) is
                tw.com.talrolor.sydavik.tv.member.TvMemberSuccessFragment })

        // Back on the main screen the member tab is the member centre; its logout logs out.
        TvSteps.backToMain()
        // The tab is chosen again so the page reflects the login.
        val centre = TvSteps.tab(main, 3)
        assertTrue(centre is tw.com.talrolor.sydavik.tv.member.TvMemberCenterFragment)
        // The member becomes paid; "Refresh account" draws the plan and its expiry in place.
        assertTrue(TvSteps.runUntil { TvSteps.withText(main, main.getString(R.string.free_member)) != null })
        // Only the server's copy changes; the app sees the plan after refreshing.
        TvSteps.makePaid()
        TvSteps.click(main, main.getString(R.string.refresh_member))
        // Relays out each round so the plan's short name and its expiry appear in the redrawn
        // centre.
        assertTrue(TvSteps.runUntil { TvSteps.layout(main); TvSteps.withText(main, "Monthly") != null && TvSteps.withText(main, "2099-12-31") != null })
        TvSteps.click(main, main.getString(R.string.logout))
        // Checked at once, without waiting, so logout must clear the login synchronously.
        assertFalse(LoginTool.isLogin())
        // Selecting tab 3 each round until the logged-out member page replaces the centre.
        assertTrue(TvSteps.runUntil { TvSteps.tab(main, 3) is tw.com.talrolor.sydavik.tv.member.TvMemberFragment })
    }

    @Test
    fun historyListsAPlay() {
        TvSteps.makePaid()
        MainSteps.logIn()
        val main = TvSteps.startMain()
        val detail = TvSteps.openDetail(main, "Harbour Lights")
        val controller = TvSteps.play(detail)
        val fragment = TvSteps.playerFragment(controller.get())
        // The player is created asynchronously after the DRM answer.
        assertTrue(TvSteps.runUntil { fragment.exoPlayer != null })
        // 42 s in gives the history a position to store.
        fragment.exoPlayer!!.seekTo(42_000)
        // Pausing the player's controller is what leads to the history write checked below.
        controller.pause()
        // 1 s of looper time for the write to finish.
        TvSteps.runUntil(1000) { false }
        TvSteps.backToMain()
        // Member tab (member centre) → Watch history
        TvSteps.tab(main, 3)
        TvSteps.click(main, main.getString(R.string.watch_history))
        val intent = TvSteps.next()
        assertEquals(TvWatchHistoryActivity::class.java.name, intent.component!!.className)
        val history = AppHost.follow(intent)
        assertTrue(TvSteps.runUntil { TvSteps.withText(history, "Harbour Lights") != null })
        // the row holds the day it was watched
        val row = kotlinx.coroutines.runBlocking { HistoryDatabase.getInstance(main).historyDao().getUserHistory("gpm100001", "1002") }
        // The watch date is today as yyyy-MM-dd in the default time zone.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.TAIWAN).format(java.util.Date()), row!!.vodWatchDate)
    }

    @Test
    fun theWorkerTheTvStartSchedulesRefetchesTheCatalogue() {
        TvSteps.startMain()
        val app = RuntimeEnvironment.getApplication()
        val wm = androidx.work.impl.WorkManagerImpl.getInstance(app)
        var infos = listOf<androidx.work.WorkInfo>()
        // Polls until the start has enqueued the unique work named gpVod.
        assertTrue(TvSteps.runUntil { infos = wm.getWorkInfosForUniqueWork("gpVod").get(); infos.isNotEmpty() })
        // single() fails if the name holds more than one work.
        val info = infos.single()
        // Read off the main thread, as Room refuses the main thread.
        val spec = java.util.concurrent.Executors.newSingleThreadExecutor().submit(
            java.util.concurrent.Callable { wm.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!! }).get()
        // 12 × 3600 × 1000 = 43,200,000 ms: the work repeats every 12 hours.
        assertEquals(12 * 3600 * 1000L, spec.intervalDuration)
        // What WorkManager does when the work is due: make the worker named by the work and start it.
        val params = androidx.work.WorkerParameters(info.id, androidx.work.Data.EMPTY, listOf(),
            androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, wm.configuration.executor, wm.workTaskExecutor,
            wm.configuration.workerFactory,
            { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() },
            { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() })
        // Creates the worker by the class name stored in the spec, falling back to reflection as
        // WorkManager does by default.
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, params)!!
        assertTrue(worker is tw.com.talrolor.sydavik.tv.recommendation.TvFetchVodWorker)
        // Counts server requests for the catalogue, before and after the run.
        val vods = { AppHost.server!!.requests().count { it.contains("api/vods") } }
        val before = vods()
        // startWork returns a future, completed when the fetch finishes.
        val result = worker.startWork()
        assertTrue(TvSteps.runUntil { result.isDone })
        assertEquals(androidx.work.ListenableWorker.Result.success(), result.get())
        // Exactly one more catalogue request shows the worker fetched once.
        assertEquals(before + 1, vods())
    }

    @Test
    fun theWebScreenLoadsTheUrlExtra() {
        MainSteps.logIn()
        val main = TvSteps.startMain()
        TvSteps.tab(main, 3)
        // The read_solution action in the member centre opens the web screen.
        TvSteps.click(main, main.getString(R.string.read_solution))
        val intent = TvSteps.next()
        assertEquals(TvWebActivity::class.java.name, intent.component!!.className)
        val web = AppHost.follow(intent)
        val webView = MainSteps.find(web.window.decorView) { it is android.webkit.WebView } as android.webkit.WebView
        // The WebView must load exactly the URL passed in the url extra.
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).lastLoadedUrl)
        assertTrue(intent.getStringExtra("url")!!.endsWith("plus/plan"))
    }
}

/** Device routing: the launcher start on a TV, and the TV start's deep link. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class TvRoutingTest {
    /**
     * No television() here, so a test runs as a phone unless it calls it.
     */
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { AppHost.stopServer() }

    @Test
    fun onATvTheLauncherStartGoesToTheTvSplashAndAPhoneStaysPut() {
        AppHost.launch()
        // A phone must start something, and not TvSplashActivity; `== true` makes a null start
        // fail too.
        assertTrue(TvSteps.runUntil { AppHost.nextStarted()?.component?.className?.let { it != TvSplashActivity::class.java.name } == true })
        // A fresh server, so the TV half starts from the server's first state.
        AppHost.stopServer(); AppHost.startServer()
        TvSteps.television()
        AppHost.launch()
        val next = TvSteps.next()
        assertEquals(TvSplashActivity::class.java.name, next.component!!.className)
        // The TV splash receives ACTION_MAIN, the same action as the launcher start.
        assertEquals(Intent.ACTION_MAIN, next.action)
    }

    @Test
    fun aViewLinkWithAProgramOpensTheTitle() {
        TvSteps.television()
        TvSteps.startMain() // fills the catalogue
        // The link is aimed at TvSplashActivity by class, as the system would deliver it once
        // resolved.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://tv.streaming.example/?program=1002"))
            .setClass(RuntimeEnvironment.getApplication(), TvSplashActivity::class.java)
        // Resolving the bare link with CATEGORY_BROWSABLE checks that the manifest's filter sends
        // such links to TvSplashActivity.
        val resolved = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://tv.streaming.example/?program=1002")).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        assertTrue(resolved.any { it.activityInfo.name == TvSplashActivity::class.java.name })
        AppHost.follow(link)
        // As the task's root it hands the program to TvMain, which opens the title's detail.
        val main = TvSteps.next()
        assertEquals(TvMainActivity::class.java.name, main.component!!.className)
        // The program query parameter is passed on as the program extra.
        assertEquals("1002", main.getStringExtra("program"))
        AppHost.follow(main)
        val detail = TvSteps.next()
        assertEquals(TvVodDetailActivity::class.java.name, detail.component!!.className)
        // TvMain looks the program id up in the catalogue and passes the title's JSON to the
        // detail.
        assertTrue(detail.getStringExtra("vodItem")!!.contains("Harbour Lights"))
    }

    @Test
    fun aViewLinkWithNeitherChannelNorProgramStartsAsTheLauncherDoes() {
        TvSteps.television()
        AppHost.follow(Intent(Intent.ACTION_VIEW, Uri.parse("https://tv.streaming.example/"))
            .setClass(RuntimeEnvironment.getApplication(), TvSplashActivity::class.java))
        // With no channel or program the splash starts TvMainActivity, as on a launcher start;
        // only the class is checked.
        assertEquals(TvMainActivity::class.java.name, TvSteps.next().component!!.className)
    }
}
