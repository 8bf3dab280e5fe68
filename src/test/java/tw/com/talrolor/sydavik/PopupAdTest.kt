/*
 * Checks MainActivity's popup image ad under Robolectric, with the local server that
 * AppHost.startServer brings up before each test. One test copies firestore.json, adds a version
 * property equal to this build's (3.15.0) to the MEMBER banner, and points the app at the copy
 * through a system property. It then waits for the popup, checks its image URL, captures it and
 * closes it with a tap. The other test starts Main with the data unchanged and expects no popup.
 * tearDown empties FirebaseBannerTool.bannerObject so one test's banners do not carry into the
 * next.
 */
package tw.com.talrolor.sydavik

import android.widget.ImageView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tw.com.talrolor.sydavik.data.AdTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import java.io.File

/** MainActivity's popup image ad: the stand-in's ad config popup, shown only while this version is in review. */
@RunWith(RobolectricTestRunner::class)
class PopupAdTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { FirebaseBannerTool.bannerObject = listOf(); AppHost.stopServer() }

    /**
     * True only while the latest dialog is still showing and holds a dialog_image view, so a
     * dismissed dialog, or one with no image, counts as no popup.
     */
    private fun popupShown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ImageView>(R.id.dialog_image) != null

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun thePopupShowsFromTheAdConfigWhileInReview() {
        val data = JsonParser.parseString(AppHost.dataDir.resolve("firestore.json").toFile().readText()).asJsonObject
        // The property goes on the first banner whose position is MEMBER, and first throws if
        // there is none; the edit changes only the in-memory copy, which is written out below.
        data.getAsJsonArray("banner").map { it.asJsonObject }.first { it["position"].asString == "MEMBER" }
            .addProperty("review_version", "3.15.0")
        val review = File.createTempFile("firestore-review", ".json").apply { writeText(data.toString()); deleteOnExit() }
        // Set before startMain so the start that follows sees it; deleteOnExit removes the temp
        // file only when the JVM ends.
        System.setProperty("sydavik.firestore.data", review.path)

        MainSteps.startMain()
        assertTrue(AppHost.runUntil { popupShown() })
        assertTrue(AdTool.getPopup() == "https://images.example/popup/weekend.jpg")
        AppHost.capture(ShadowDialog.getLatestDialog(), "popup_ad")
        // A tap anywhere on it closes it.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_image_layout).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun noPopupOutOfReview() {
        MainSteps.startMain()
        // Waits the full 1500 ms with a condition that never holds, which gives a popup time to
        // appear before the negative check.
        AppHost.runUntil(1500) { false }
        assertFalse(popupShown())
    }
}
