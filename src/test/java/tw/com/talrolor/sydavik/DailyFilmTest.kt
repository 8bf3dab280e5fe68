/*
 * Follows the daily free film from two entry points in MainActivity, started through MainSteps
 * against AppHost's server. The centre logo must show DailyFilmFragment with the title the server
 * supplies and a free_gpp request. Its play layout must then open VodDetailFragment for the first
 * film in DailyFilmTool.data(). The banner test finds the banner by type, not by position, so a
 * change in banner order doesn't break it.
 */
package tw.com.talrolor.sydavik

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tw.com.talrolor.sydavik.adapter.vod.VodBannerAdapter
import tw.com.talrolor.sydavik.data.DailyFilmTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.fragment.dailyFilm.DailyFilmFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment

/** The daily free film: the centre logo and the free_gpp banner open it; its film opens the film detail. */
@RunWith(RobolectricTestRunner::class)
class DailyFilmTest {
    /**
     * The daily film date is zeroed before each test, so both tests begin from the same
     * DailyFilmTool state.
     */
    @Before fun setUp() { AppHost.startServer(); DailyFilmTool.dailyFilmDate = 0 }
    @After fun tearDown() { AppHost.stopServer() }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun centreLogoOpensTheDailyFilmAndItsDetail() {
        val main = MainSteps.startMain()
        main.findViewById<View>(R.id.toolbar_center_logo).performClick()
        assertTrue(AppHost.runUntil {
            MainSteps.top(main) is DailyFilmFragment && main.findViewById<TextView>(R.id.dailyFilmTitle)?.text == "Harbour Lights"
        })
        // The film was fetched from api/vods with identity=free_gpp.
        assertTrue(AppHost.server!!.requests().any { it.contains("api/vods?identity=free_gpp") })
        AppHost.capture(main, "daily-film")
        main.findViewById<View>(R.id.dailyFilmPlayFilmLayout).performClick()
        // The detail must be the first daily film, matched by its bank id.
        assertTrue(AppHost.runUntil { (MainSteps.top(main) as? VodDetailFragment)?.vodItem?.id == DailyFilmTool.data().first().bankId })
    }

    @Test
    fun freeGppBannerOpensTheDailyFilm() {
        val main = MainSteps.startMain()
        val banners = MainSteps.list<VodBannerAdapter>(MainSteps.top(main)!!.view)!!
        // The index of the free_gpp banner in VodTool.banners(); if no banner has that type, it is
        // -1.
        MainSteps.clickRow(banners, VodTool.banners().indexOfFirst { it.type == "free_gpp" })
        assertTrue(AppHost.runUntil { MainSteps.top(main) is DailyFilmFragment })
        // Exactly one back-stack entry: the daily film is pushed on top of the VOD tab, not
        // swapped in for it.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }
}
