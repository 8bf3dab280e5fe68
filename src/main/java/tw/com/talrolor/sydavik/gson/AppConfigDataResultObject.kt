/*
 * Gson fills this class from the config payload's data object, matching each snake_case key named
 * in its SerializedName annotation, while index matches by its own field name. Every field is
 * nullable, so a missing key stays null. colorMode() turns the raw color string into a theme.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.tool.UiModeTool

data class AppConfigDataResultObject(
    @field: SerializedName("android_app_force_upgrade")
    val androidAppForceUpgrade: Boolean?,
    @field: SerializedName("android_app_min_version")
    val androidAppMinVersion: String?,
    @field: SerializedName("android_app_reviewing")
    val androidAppReviewing: Boolean?,
    @field: SerializedName("app_min_version_text")
    val appMinVersionText: String?,
    @field: SerializedName("app_min_version_title")
    val appMinVersionTitle: String?,
    @field: SerializedName("ios_app_force_upgrade")
    val iosAppForceUpgrade: Boolean?,
    @field: SerializedName("ios_app_min_version")
    val iosAppMinVersion: String?,
    @field: SerializedName("ios_app_reviewing")
    val iosAppReviewing: Boolean?,
    val index: AppConfigIndexResultObject?,
    @field: SerializedName("color_mode")
    val colorMode: String?,
) {
    fun colorMode(): UiModeTool.ThemeMode {
        // The match is exact and case-sensitive. Only "light" gives Light, while null, "Light" or
        // "dark" all fall to Dark.
        return if (colorMode == "light") {
            UiModeTool.ThemeMode.Light
        } else {
            UiModeTool.ThemeMode.Dark
        }
    }
}
