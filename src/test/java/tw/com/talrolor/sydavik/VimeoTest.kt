/*
 * Plays a film's trailer end to end on the phone app: the launch into MainActivity, the title's
 * row read from vod.db, VodDetailFragment pushed with it, its trailer button clicked, and the
 * VimeoActivity that starts followed. That activity asks the server for the video's config and
 * loads HTML into its WebView with loadDataWithBaseURL; the test checks the request path and that
 * the HTML names the stream URL. waitFor moves the main looper's clock 50 ms per round between
 * checks.
 */
package tw.com.talrolor.sydavik

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.VimeoActivity
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.room.VodDatabase
import java.time.Duration

/** A film's trailer: VodDetailFragment's trailer button → VimeoActivity → the stream its Vimeo config names. */
@RunWith(RobolectricTestRunner::class)
class VimeoTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { AppHost.stopServer() }

    private fun waitFor(done: () -> Boolean) =
        AppHost.runUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    @Test
    fun aFilmsTrailerPlaysTheStreamItsConfigNames() {
        AppHost.launch()
        var next: Intent? = null
        assertTrue(waitFor { AppHost.nextStarted()?.also { next = it }?.component?.className == MainActivity::class.java.name })
        val main = AppHost.follow(next!!) as MainActivity
        // the title as the catalogue opens it: its row from vod.db into VodDetailFragment
        var item: tw.com.talrolor.sydavik.gson.vod.VodItemResultObject? = null
        // Room refuses the main thread, so each poll reads on Dispatchers.IO; it repeats until the
        // catalogue fetch has stored title 1001.
        assertTrue(waitFor { item = runBlocking(kotlinx.coroutines.Dispatchers.IO) { VodDatabase.getInstance(main).vodDao().get("1001") }; item != null })
        // The fragment is pushed the way the catalogue opens a title, with vodItem set before the
        // transition.
        main.transitFragment(VodDetailFragment().apply { vodItem = item }, "vodDetail")
        assertTrue(waitFor { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is VodDetailFragment })
        val trailer = main.findViewById<View>(R.id.vod_detail_trailer_layout)
        // The trailer layout is shown only once the fragment has bound an item with a trailer; the
        // message is the item's link if it never shows.
        assertTrue(item!!.vimeo_video_link, waitFor { trailer.visibility == View.VISIBLE })
        trailer.performClick()
        assertTrue(waitFor { AppHost.nextStarted()?.also { next = it }?.component?.className == VimeoActivity::class.java.name })
        assertEquals("https://vimeo.com/700001", next!!.getStringExtra("vimeoUrl"))
        val vimeo = AppHost.follow(next!!)
        // The activity's content view has the WebView as its first child; the cast fails
        // otherwise.
        val web = vimeo.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // The HTML is loaded only after the config answer, so this polls.
        assertTrue(waitFor { shadowOf(web).lastLoadDataWithBaseURL != null })
        assertTrue(AppHost.server!!.requests().contains("/video/700001"))
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("https://media.example/vimeo/700001/master.m3u8"))
    }
}
