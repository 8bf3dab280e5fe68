/*
 * Picks a value from a map keyed by resolution labels to match the device screen height. Each tier
 * tries its own labels, then falls back to the next lower tier, down to the standard qualities and
 * finally any entry.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Context

object QualityTool {

    private fun get1080pQuality(qualities: HashMap<String, String>): String {
        return qualities["1080p"] ?: getStandardQuality(qualities)
    }

    private fun get2kQuality(qualities: HashMap<String, String>): String {
        return qualities["2K"] ?: qualities["2k"] ?: qualities["1440p"] ?: get1080pQuality(qualities)
    }

    private fun get4kQuality(qualities: HashMap<String, String>): String {
        return (qualities["4K"] ?: qualities["4k"] ?: qualities["2160p"]) ?: get2kQuality(qualities)
    }

    // Falls back to the first available entry, or an empty string if there is none
    private fun getStandardQuality(qualities: HashMap<String, String>): String {
        return qualities["720p"] ?: qualities["540p"] ?: qualities["360p"]
        ?: qualities.entries.firstOrNull()?.value ?: ""
    }

    /**
     * Example: at height 1440 with only "720p" present, the 2K and 1080p lookups miss, so the
     * "720p" value is returned. Keys are case-sensitive, hence both "2K" and "2k".
     */
    fun getBestQuality(context: Context, qualities: HashMap<String, String>): String {
        val screenHeight = context.resources.displayMetrics.heightPixels

        return when {
            screenHeight >= 2160 -> get4kQuality(qualities)
            screenHeight >= 1440 -> get2kQuality(qualities)
            screenHeight >= 1080 -> get1080pQuality(qualities)
            else -> getStandardQuality(qualities)
        }
    }


}
