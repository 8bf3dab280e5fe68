/*
 * Keeps the app configuration in memory, mirrors every new value to a cached file, and offers
 * null-safe shortcuts into its index sections and color mode.
 */
package tw.com.talrolor.sydavik.data

import tw.com.talrolor.sydavik.gson.AppConfigBannerResultObject
import tw.com.talrolor.sydavik.gson.AppConfigExclusiveResultObject
import tw.com.talrolor.sydavik.gson.AppConfigResultObject
import tw.com.talrolor.sydavik.gson.AppConfigTixResultObject
import tw.com.talrolor.sydavik.gson.AppConfigVideoResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.UiModeTool

object AppConfigTool {
    private const val APP_CONFIG_TAG = "APP_CONFIG"

    // Loaded from the cached file; every new value is written back to it
    var appConfigObject: AppConfigResultObject? = GsonTool.stringToObject(FileTool.readFile(APP_CONFIG_TAG))
        set(value) {
            // The file is read only once, when this object is first used, so this write is what
            // keeps the cache in step with later assignments.
            field = value
            FileTool.writeFile(APP_CONFIG_TAG, GsonTool.objectToString(field))
        }

    /**
     * Each list getter returns an empty list when the config, its data, index or section is
     * missing, so callers need no null checks.
     */
    fun exclusives(): List<String> = exclusive()?.images ?: emptyList()

    fun videos(): List<String> = video()?.images ?: emptyList()

    fun tixs(): List<String> = tix()?.images ?: emptyList()

    /**
     * Returns false when no config or data is loaded, whereas colorMode falls back to Dark in that
     * case.
     */
    fun modeIsDark() = appConfigObject?.data?.colorMode() == UiModeTool.ThemeMode.Dark

    fun exclusive(): AppConfigExclusiveResultObject? = appConfigObject?.data?.index?.exclusive

    fun video(): AppConfigVideoResultObject? = appConfigObject?.data?.index?.video

    fun tix(): AppConfigTixResultObject? = appConfigObject?.data?.index?.tix

    fun banners(): List<AppConfigBannerResultObject> = appConfigObject?.data?.index?.banner ?: emptyList<AppConfigBannerResultObject>()

    fun colorMode(): UiModeTool.ThemeMode = appConfigObject?.data?.colorMode() ?: UiModeTool.ThemeMode.Dark
}
