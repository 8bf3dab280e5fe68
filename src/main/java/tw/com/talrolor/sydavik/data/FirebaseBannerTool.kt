/*
 * Holds banner entries loaded from a file, with an empty list as the fallback, and rewrites the
 * file each time bannerObject is assigned.
 */
package tw.com.talrolor.sydavik.data

import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.gson.FirebaseBannerObject
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object FirebaseBannerTool {
    private const val BANNER_TAG = "BANNER"

    var bannerObject: List<FirebaseBannerObject> = loadBannerObject()
        set(v) {
            field = v
            saveBannerObject(v)
        }

    private fun loadBannerObject(): List<FirebaseBannerObject> {
        val jsonString = FileTool.readFile(BANNER_TAG)

        return GsonTool.stringToObject<List<FirebaseBannerObject>?>(jsonString) ?: listOf()
    }

    /**
     * Keeps the entries whose position matches and sorts them by ascending order. sortedBy is
     * stable, so entries with equal order keep their stored sequence.
     */
    fun getBanner(position: FirebaseBannerPosition): List<FirebaseBannerObject> {
        return bannerObject.filter { it.bannerPosition() == position }.sortedBy { it.order }
    }

    private fun saveBannerObject(value: List<FirebaseBannerObject>) {
        FileTool.writeFile(BANNER_TAG, GsonTool.objectToString(value))
    }

}
