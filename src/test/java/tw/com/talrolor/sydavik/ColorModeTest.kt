/*
 * Starts MainActivity against AppHost's server and reads the application night mode that
 * Robolectric's UiModeManager shadow records, to see which mode the app switched to. The server's
 * default config gives night mode on a light screen. The second test changes the config to "light"
 * and runs under the "night" qualifier.
 */
package tw.com.talrolor.sydavik

import android.app.UiModeManager
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tw.com.talrolor.sydavik.data.AppConfigTool

/** MainActivity switches the app's night mode to the app config's color_mode when the shown mode differs. */
@RunWith(RobolectricTestRunner::class)
class ColorModeTest {
    @Before fun setUp() { AppHost.startServer() }
    @After fun tearDown() { AppConfigTool.appConfigObject = null; AppHost.stopServer() }

    /**
     * applicationNightMode is the value the app set through UiModeManager, not the resource
     * configuration.
     */
    private fun appNightMode() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).applicationNightMode

    @Test
    fun aDarkConfigTurnsALightScreenDark() {
        MainSteps.startMain()
        assertEquals(UiModeManager.MODE_NIGHT_YES, appNightMode())
    }

    @Test
    @Config(qualifiers = "night")
    fun aLightConfigTurnsADarkScreenLight() {
        // The config is edited before startMain, so the one the app fetches at start already says
        // "light".
        AppHost.server!!.config().getAsJsonObject("data").addProperty("color_mode", "light")
        MainSteps.startMain()
        assertEquals(UiModeManager.MODE_NIGHT_NO, appNightMode())
    }
}
