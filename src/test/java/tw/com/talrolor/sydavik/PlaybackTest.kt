/*
 * Drives the app under Robolectric from a title's Play button through the licence request, the
 * PlayerActivity it starts, the periodic viewer check and the stored watch history. Each test runs
 * against the local server that AppHost starts before it and stops after it. The helpers share the
 * players list, so teardown pauses, stops and destroys every player activity a test opened.
 * HistoryDatabase's singleton is closed and dropped after each test, so the next test gets a new
 * database. Private members of PlayerActivity and PlayerManager are reached by reflection to get
 * the player manager and to move the viewer-check timestamp back, because that check reads
 * wall-clock time.
 */
package tw.com.talrolor.sydavik

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.activity.DramaPlayerActivity
import tw.com.talrolor.sydavik.activity.PlayerActivity
import tw.com.talrolor.sydavik.adapter.HistoryAdapter
import tw.com.talrolor.sydavik.adapter.member.WatchHistoryAdapter
import tw.com.talrolor.sydavik.adapter.vod.VodBannerAdapter
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultRowAdapter
import tw.com.talrolor.sydavik.cast.PlayerManager
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodAdultTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.adult.VodDetailAdultFragment
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.RequestTool
import java.time.Duration

/**
 * Playback from a title's Play: the licence gate (403, preview, R18), the player, the viewer check and the watch history.
 * The HLS module isn't served, so the player is prepared with the licence's auth_url but decodes nothing; where a gate
 * waits for the player to be ready, the test hands the app's player listener the ready state, as ExoPlayer would.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Controllers of the PlayerActivity instances opened through openPlayer, which tearDown takes
     * down; a test that destroys one itself removes it from here first.
     */
    private val players = mutableListOf<ActivityController<PlayerActivity>>()

    /**
     * Clears the static vodAdultDate so no value from an earlier test carries into this one.
     */
    @Before fun setUp() { AppHost.startServer(); VodAdultTool.vodAdultDate = 0 }
    @After fun tearDown() {
        // Each controller's shutdown is wrapped, so one that throws does not stop the others or
        // the cleanup below.
        players.forEach { runCatching { it.pause().stop().destroy() } }
        // The condition never holds, so this only lets work posted by those lifecycle calls run
        // before the database is closed.
        AppHost.runUntil(300) { false }
        HistoryDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).close()
        // Dropping the singleton means the next test's getInstance builds a new database rather
        // than returning the closed one.
        HistoryDatabase.destroyInstance()
        // The logged-in member is static state; clearing it leaves the next test logged out until
        // it calls logIn.
        LoginTool.loginObject = null
        AppHost.stopServer()
    }

    /** Only a test makes a member paid: a plan that doesn't expire, in the stand-in's stored member. */
    private fun paid(id: String = "gpm100001") {
        // Appends a plan with a far-off expire_date to the stored member's gpplus array; tests
        // call this before Play, so the licence request sees a paid member.
        AppHost.server!!.members()[id]!!.getAsJsonArray("gpplus")
            .add(JsonParser.parseString("""{"id":"2218","name":"Plus","expire_date":"2099-12-31"}"""))
    }

    /**
     * Polls AppHost.nextStarted until an intent for className comes up and returns it; intents for
     * other classes fail the condition, and the result is null if runUntil gives up first.
     */
    private fun started(className: String): Intent? {
        var found: Intent? = null
        AppHost.runUntil { AppHost.nextStarted()?.takeIf { it.component?.className == className }?.also { found = it } != null }
        return found
    }

    /** The PlayerActivity the app started, created and shown as Android would. */
    private fun openPlayer(): PlayerActivity {
        val intent = started(PlayerActivity::class.java.name)
        assertNotNull("PlayerActivity not started", intent)
        // setup() takes the activity through create, start, resume and visible, as a launch would;
        // the controller is kept so teardown can end it.
        val c = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        players += c
        // Lets the player's posted start-up work run before the test reads its state.
        AppHost.runUntil(300) { false }
        return c.get()
    }

    /**
     * The Media3 Player attached to the PlayerView; null once the view no longer has a player,
     * which the viewer-check test relies on.
     */
    private fun exo(player: PlayerActivity): Player? = player.findViewById<PlayerView>(R.id.exoplayer).player

    /**
     * Reads the private playerManager field by reflection, so renaming that field breaks these
     * tests at run time, not at compile time.
     */
    private fun manager(player: PlayerActivity): PlayerManager =
        PlayerActivity::class.java.getDeclaredField("playerManager").apply { isAccessible = true }.get(player) as PlayerManager

    /** Runs the main looper's clock on, second by second (the player's monitor ticks once a second). */
    private fun advance(seconds: Long) = repeat(seconds.toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * Lists v and then each of its descendants depth-first, parent before children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The VOD tab's row with this title (scrolled to), its first title's detail. */
    private fun openRowsFirstTitle(main: FragmentActivity, title: String): VodDetailFragment {
        // RecyclerView only binds rows near the viewport, so the loop below scrolls one position
        // at a time until the wanted row is laid out.
        val tab = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Searches the whole window on each call and returns the parent of the title text that
        // matches, which is the row layout holding that row's inner list.
        val row = { views(main.window.decorView).firstOrNull { it.id == R.id.vod_row_title && (it as android.widget.TextView).text == title }?.parent as View? }
        for (p in 0 until (tab.adapter?.itemCount ?: 0)) {
            if (row() != null) break
            tab.scrollToPosition(p)
            AppHost.runUntil(100) { false }
        }
        // The !! fails the test here if no scroll position brought the row into view.
        val items = row()!!.findViewById<android.view.ViewGroup>(R.id.vod_row_recycler_view)
        assertTrue(AppHost.runUntil { items.childCount > 0 })
        // Clicks the first bound item of the row's horizontal list; the test then waits for a
        // VodDetailFragment on top.
        items.getChildAt(0).performClick()
        assertTrue(AppHost.runUntil { MainSteps.top(main) is VodDetailFragment })
        // Gives the detail time to load before the caller presses Play.
        AppHost.runUntil(500) { false }
        return MainSteps.top(main) as VodDetailFragment
    }

    /** Wall-clock time passing for the player's viewer-check timer (it reads System.currentTimeMillis, which Robolectric leaves real). */
    private fun wallClockPasses(player: PlayerActivity, ms: Long) {
        // Moves the stored check time back by ms instead of waiting. For example, with ms 180_000
        // a timestamp taken at T becomes T - 180000, so the next tick sees three minutes since the
        // last check.
        val f = PlayerManager::class.java.getDeclaredField("viewerCheckTimestamp").apply { isAccessible = true }
        val m = manager(player)
        f.setLong(m, f.getLong(m) - ms)
    }

    private fun play(detail: VodDetailFragment) = detail.requireView().findViewById<View>(R.id.vod_detail_play_layout).performClick()

    /**
     * Throws a ClassCastException if the latest dialog is not a MaterialDialog.
     */
    private fun clickPositive() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun aNonPaidMembersPlayShowsThePlanDialogAndNoPlayer() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        // Without paid(), the licence request is still made, and its answer brings up the plan
        // dialog, recognised by its purchase_single_layout.
        play(MainSteps.openFilmDetail(main))
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.purchase_single_layout) != null })
        assertTrue(AppHost.server!!.requests().any { it.startsWith("/api/drm_auth/") })
        // No PlayerActivity intent arrives before runUntil gives up.
        assertNull(started(PlayerActivity::class.java.name))
    }

    /**
     * Native graphics mode lets AppHost.capture render real pixels for the screenshot.
     */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPaidMembersPlayOpensThePlayerPreparedWithTheLicencesUrl() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        paid()
        play(MainSteps.openFilmDetail(main))
        val player = openPlayer()
        val exo = exo(player)!!
        // The media item's URI is the licence's auth_url: the local server's HLS playlist for
        // title 1002 with a token query.
        val url = exo.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertTrue(url, url.matches(Regex("""http://127\.0\.0\.1:\d+/hls/1002/index\.m3u8\?token=\w+""")))
        // the title's ad tag (its licence's ad_url) goes to the media item, for the IMA ads loader
        assertEquals("https://ads.example/vast/harbour-lights.xml", exo.currentMediaItem!!.localConfiguration!!.adsConfiguration!!.adTagUri.toString())
        // A title with no history row starts at position zero.
        assertEquals(0L, exo.currentPosition)
        assertEquals("Harbour Lights", player.findViewById<android.widget.TextView>(R.id.exo_title).text)
        assertEquals(View.GONE, player.findViewById<View>(R.id.cast_out_button).visibility) // no Cast session: local playback
        player.findViewById<PlayerView>(R.id.exoplayer).showController()
        AppHost.capture(player, "player")
        // Even though nothing decodes, the player still requests the playlist from the server.
        assertTrue(AppHost.runUntil { AppHost.server!!.requests().any { it.startsWith("/hls/1002/index.m3u8?token=") } })
        // FLAG_SECURE keeps the player window out of screenshots and off non-secure displays.
        assertTrue(player.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    /** With a history row for the title, Play offers to resume and starts the player at the saved position. */
    @Test
    fun playFromTheDetailResumesAtTheHistorysPosition() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        paid()
        runBlocking {
            // A history row for member gpm100001 and title 1002 at 754_000 ms, inserted before
            // Play so the detail page finds it and offers to resume.
            HistoryDatabase.getInstance(main).historyDao().insertHistory(
                HistoryObject("gpm100001", "1002", "", "Harbour Lights", "", "PG", "2026/1/1", 754_000, 1L))
        }
        play(MainSteps.openFilmDetail(main))
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.watch_from_resume)) })
        clickPositive()
        // Accepting the resume dialog starts the player at exactly the stored 754_000 ms.
        assertEquals(754_000L, exo(openPlayer())!!.currentPosition)
    }

    /** The Paper Kite's licence is a preview: it plays until six minutes, then stops with the preview dialog. */
    @Test
    fun aPreviewPlaysUpToSixMinutesThenShowsThePreviewDialog() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        paid()
        // Opens the first title of the row with this heading, whose licence is a preview.
        play(openRowsFirstTitle(main, "動畫"))
        val player = openPlayer()
        val exo = exo(player)!!
        // Nothing decodes, so the ready state is handed to the manager directly, which starts the
        // gate that waits for the player to be ready.
        manager(player).onPlaybackStateChanged(Player.STATE_READY)
        advance(2)
        // Two monitor ticks at position 0 raise no dialog.
        assertEquals("", MainSteps.dialogText())
        // 361_000 ms is one second past six minutes, so the next tick finds the preview over its
        // limit.
        exo.seekTo(361_000)
        advance(2)
        assertTrue(MainSteps.dialogText(), MainSteps.dialogText().contains(player.getString(R.string.preview_dialog_message)))
        // The player is no longer both set to play and in a non-idle state, which means playback
        // has stopped.
        assertFalse(exo.playWhenReady && exo.playbackState != Player.STATE_IDLE)
        clickPositive()
        // Accepting the preview dialog starts BillingActivity.
        assertNotNull(started(tw.com.talrolor.sydavik.activity.BillingActivity::class.java.name))
    }

    @Test
    fun anR18PreviewDoesNotPlay() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        paid()
        // Opens the banner whose type is lust, which leads to the adult title list.
        MainSteps.clickRow(MainSteps.list<VodBannerAdapter>(MainSteps.top(main)!!.view)!!, VodTool.banners().indexOfFirst { it.type == "lust" })
        var titles: androidx.recyclerview.widget.RecyclerView? = null
        assertTrue(AppHost.runUntil { titles = MainSteps.list<VodAdultRowAdapter>(MainSteps.top(main)?.view); (titles?.adapter?.itemCount ?: 0) > 0 })
        MainSteps.clickRow(titles!!, 0)
        assertTrue(AppHost.runUntil { (MainSteps.top(main) as? VodDetailAdultFragment)?.vodItem?.cname == "Velvet Hours" })
        AppHost.runUntil(500) { false }
        main.findViewById<View>(R.id.vod_detail_adult_play_button).performClick()
        // The R18 preview is refused with the limit message, and no player is started.
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.error_limit_vod)) })
        assertNull(started(PlayerActivity::class.java.name))
    }

    /** The viewer check passes while this player holds the member's latest licence; once another viewer licenses, it stops. */
    @Test
    fun aFailedViewerCheckStopsPlayback() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        paid()
        play(MainSteps.openFilmDetail(main))
        val player = openPlayer()
        manager(player).onPlaybackStateChanged(Player.STATE_READY)
        // Three minutes of wall-clock time pass, then a single tick runs the check, so exactly one
        // check_connection request goes out.
        wallClockPasses(player, 180_000)
        advance(1)
        assertTrue(AppHost.runUntil { AppHost.server!!.requests().count { it.startsWith("/api/check_connection/") } == 1 })
        // This player still holds the latest licence, so it keeps its player and shows no dialog.
        assertNotNull(exo(player))
        assertEquals("", MainSteps.dialogText())

        // A second licence for the same member and title, made outside the player, so the player's
        // licence is no longer the latest.
        RequestTool.drm(DrmRequestObject(LoginTool.memberId(), 1002))   // the same member on another viewer
        assertTrue(AppHost.runUntil { AppHost.server!!.requests().count { it.startsWith("/api/drm_auth/") } == 2 })
        // Six more minutes and another tick run the next check, which now fails.
        wallClockPasses(player, 360_000)
        advance(1)
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(player.getString(R.string.error_viewer_check_limit)) })
        // The failed check leaves the PlayerView without a player.
        assertNull(exo(player))
    }

    /** A played title lands in the member's history, listed newest first; its row resumes where playback stopped. */
    @Test
    fun historyListsWhatWasPlayedNewestFirstAndResumes() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        paid()
        runBlocking {
            // An older row for title 1001 at 60_000 ms; the title played below should be listed
            // ahead of it.
            HistoryDatabase.getInstance(main).historyDao().insertHistory(
                HistoryObject("gpm100001", "1001", "", "Night Runner", "", "PG", "2026/1/1", 60_000, 1L))
        }
        play(MainSteps.openFilmDetail(main))
        val player = openPlayer()
        // The history row is expected to hold this 125_000 ms position once the player is
        // destroyed on the next line.
        exo(player)!!.seekTo(125_000)
        // Removed from players first, so teardown does not run the lifecycle on it a second time.
        players.removeAt(0).pause().stop().destroy()
        val dao = HistoryDatabase.getInstance(main).historyDao()
        assertTrue(AppHost.runUntil { runBlocking { dao.getUserHistory("gpm100001", "1002") }?.resumePosition == 125_000L })

        main.findViewById<View>(R.id.toolbar_member_icon).performClick()
        assertTrue(AppHost.runUntil { MainSteps.top(main) is MemberCenterTabFragment })
        val tabs = main.findViewById<TabLayout>(R.id.member_center_tab_layout)
        // The watch-history tab is second from the end of the member centre's tabs.
        tabs.getTabAt(tabs.tabCount - 2)!!.select()
        var list: androidx.recyclerview.widget.RecyclerView? = null
        assertTrue(AppHost.runUntil { list = MainSteps.list<WatchHistoryAdapter>(MainSteps.top(main)?.view); (list?.adapter?.itemCount ?: 0) == 2 })
        // Newest first: the title just played, 1002, comes before the inserted 1001.
        assertEquals(listOf("1002", "1001"), (list!!.adapter as WatchHistoryAdapter).histories.map { it.vodId })

        list!!.scrollToPosition(0)
        assertTrue(AppHost.runUntil { list!!.findViewHolderForAdapterPosition(0) != null })
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.history_cover_mask).performClick()
        assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.watch_from_resume)) })
        clickPositive()
        val again = openPlayer()
        // The history row resumes the new player at the 125_000 ms where the first one stopped.
        assertEquals(125_000L, exo(again)!!.currentPosition)
        assertEquals("Harbour Lights", again.findViewById<android.widget.TextView>(R.id.exo_title).text)
    }

    /** A drama episode's history row, in the member centre and in the watch-history tab, resumes in the drama player on that episode. */
    @Test
    fun aDramaEpisodesHistoryRowResumesInTheDramaPlayerOnThatEpisode() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        paid()
        runBlocking {
            // A single history row for episode title 2002 at 60_000 ms, so each list below shows
            // exactly one row.
            HistoryDatabase.getInstance(main).historyDao().insertHistory(
                HistoryObject("gpm100001", "2002", "", "Tea House Ep2", "", "PG", "2026/1/1", 60_000, 1L))
        }
        main.findViewById<View>(R.id.toolbar_member_icon).performClick()
        assertTrue(AppHost.runUntil { MainSteps.top(main) is MemberCenterTabFragment })
        val tabs = main.findViewById<TabLayout>(R.id.member_center_tab_layout)
        // Two routes to the same row: the member centre's own history list, then the watch-history
        // tab. Each route yields the drama player's intent, or null if none was started.
        val intents = listOf<() -> androidx.recyclerview.widget.RecyclerView?>(
            { MainSteps.list<HistoryAdapter>(MainSteps.top(main)?.view) },
            { tabs.getTabAt(tabs.tabCount - 2)!!.select(); MainSteps.list<WatchHistoryAdapter>(MainSteps.top(main)?.view) },
        ).map { rows ->
            var list: androidx.recyclerview.widget.RecyclerView? = null
            assertTrue(AppHost.runUntil { list = rows(); (list?.adapter?.itemCount ?: 0) == 1 })
            list!!.scrollToPosition(0)
            assertTrue(AppHost.runUntil { list!!.findViewHolderForAdapterPosition(0) != null })
            list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.history_cover_mask).performClick()
            assertTrue(AppHost.runUntil { MainSteps.dialogText().contains(main.getString(R.string.watch_from_resume)) })
            clickPositive()
            started(DramaPlayerActivity::class.java.name)
        }
        // Both routes pass dramaIndex 1, which the title below shows as episode 2 of 3.
        intents.forEach { assertEquals(1, it!!.getIntExtra("dramaIndex", -1)) }
        // Only the first route's intent is launched, to check the title the drama player shows.
        val player = Robolectric.buildActivity(DramaPlayerActivity::class.java, intents[0]).setup()
        AppHost.runUntil(300) { false }
        assertEquals("Tea House Ep2 (episode 2 of 3)", player.get().findViewById<android.widget.TextView>(R.id.exo_title).text.toString())
        // This controller is not in players, so the test tears it down itself.
        player.pause().stop().destroy()
    }
}
