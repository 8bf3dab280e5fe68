/*
 * Carries per-platform force-upgrade flags, minimum version strings, and the title and text for an
 * upgrade prompt.
 */
package tw.com.talrolor.sydavik.gson

data class AdData(
        val ios_app_force_upgrade: Boolean,
        val android_app_force_upgrade: Boolean,
        val ios_app_min_version: String,
        val ios_app_min_version_2: String,
        val android_app_min_version: String,
        val app_min_version_title: String,
        val app_min_version_text: String
)
