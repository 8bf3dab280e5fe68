package tw.com.talrolor.sydavik

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import tw.com.talrolor.sydavik.adapter.search.SearchCategoryAdapter
import tw.com.talrolor.sydavik.adapter.vod.VodBannerAdapter
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultRowAdapter
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.VodAdultTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.fragment.vod.SearchFragment
import tw.com.talrolor.sydavik.fragment.vod.VodFragment
import tw.com.talrolor.sydavik.fragment.vod.adult.VodAdultFragment
import tw.com.talrolor.sydavik.fragment.vod.adult.VodDetailAdultFragment
import java.io.File

/** The adult section ("lust"): the VOD tab's banner and the search screen's category open it; review mode hides it. */
@RunWith(RobolectricTestRunner::class)
class AdultSectionTest {
    /**
     * vodAdultDate is reset to 0, so a value left by an earlier test does not carry over.
     */
    @Before fun setUp() { AppHost.startServer(); VodAdultTool.vodAdultDate = 0 }
    @After fun tearDown() {
        // Restores the default data file, because the review-mode test points this property at a
        // temporary copy.
        System.setProperty("sydavik.firestore.data", AppHost.dataDir.resolve("firestore.json").toString())
        FirebaseBannerTool.bannerObject = listOf()
        AppHost.stopServer()
    }

    /**
     * Native graphics lets AppHost.capture draw the screen into a PNG.
     */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun lustBannerOpensTheAdultSectionAndOneOfItsTitles() {
        val main = MainSteps.startMain()
        val banners = MainSteps.list<VodBannerAdapter>(MainSteps.top(main)!!.view)!!
        MainSteps.clickRow(banners, VodTool.banners().indexOfFirst { it.type == "lust" })
        assertTrue(AppHost.runUntil { MainSteps.top(main) is VodAdultFragment })
        assertTrue(AppHost.server!!.requests().any { it.endsWith("api/seaplus") })
        var titles: androidx.recyclerview.widget.RecyclerView? = null
        // Polls until the title list exists and has rows; titles holds the list found on the last
        // try.
        assertTrue(AppHost.runUntil {
            titles = MainSteps.list<VodAdultRowAdapter>(MainSteps.top(main)!!.view); (titles?.adapter?.itemCount ?: 0) > 0
        })
        MainSteps.clickRow(titles!!, 0)
        assertTrue(AppHost.runUntil { (MainSteps.top(main) as? VodDetailAdultFragment)?.vodItem?.cname == "Velvet Hours" })
        AppHost.capture(main, "adult_detail")
    }

    @Test
    fun searchAdultCategoryOpensTheAdultSection() {
        val main = MainSteps.startMain()
        (MainSteps.top(main) as VodFragment).onMenuItemSelected(RoboMenuItem(3))
        assertTrue(AppHost.runUntil { MainSteps.top(main) is SearchFragment })
        val categories = MainSteps.list<SearchCategoryAdapter>(MainSteps.top(main)!!.view)!!
        // The category row is found by the index of ADULT in VodTool.categories(false).
        MainSteps.clickRow(categories, VodTool.categories(false).indexOf(VodTool.ADULT))
        assertTrue(AppHost.runUntil { MainSteps.top(main) is VodAdultFragment })
    }

    @Test
    fun reviewModeHidesTheAdultBannerAndCategory() {
        // The MEMBER banner of the app's Firebase data names this version as the one in review.
        val data = JsonParser.parseString(AppHost.dataDir.resolve("firestore.json").toFile().readText()).asJsonObject
        // Only the MEMBER banners get the review_version field. The edited data is then written to
        // a temporary file that the app reads instead of the default one.
        data.getAsJsonArray("banner").map { it.asJsonObject }.filter { it.get("position").asString == "MEMBER" }
            .forEach { it.addProperty("review_version", "3.15.0") }
        val file = File.createTempFile("firestore", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("sydavik.firestore.data", file.path)

        val main = MainSteps.startMain()
        val banners = MainSteps.list<VodBannerAdapter>(MainSteps.top(main)!!.view)!!
        // The banner list shows every banner except the lust ones, while the next check confirms
        // the data still holds a lust banner, so the missing row comes from filtering, not from
        // absent data.
        assertEquals(VodTool.banners().count { it.type != "lust" }, banners.adapter!!.itemCount)
        assertTrue(VodTool.banners().any { it.type == "lust" })
        // ADULT is also gone from both the category list and the hashtag map.
        assertFalse(VodTool.categories(false).contains(VodTool.ADULT))
        assertFalse(VodTool.hashtags().containsKey(VodTool.ADULT))
    }
}
