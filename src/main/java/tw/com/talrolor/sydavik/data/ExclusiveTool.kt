/*
 * Caches the exclusive result and its last refresh time, and each is saved to its own file by its
 * property setter. banners and data read from the cached result. isOverDuration is true once more
 * than three hours have passed since markDataUpdated last stamped the time.
 */
package tw.com.talrolor.sydavik.data

import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.gson.ExclusiveBannerResultObject
import tw.com.talrolor.sydavik.gson.ExclusiveDataResultObject
import tw.com.talrolor.sydavik.gson.ExclusiveResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object ExclusiveTool : DataToolInterface {
    private const val EXCLUSIVE_TAG = "EXCLUSIVE"

    var exclusiveObject: ExclusiveResultObject? = loadExclusiveObject()
        set(v) {
            field = v
            saveExclusiveObject(v)
        }

    private const val EXCLUSIVE_DATA_DATE: String = "EXCLUSIVE_DATA_DATE"
    var exclusiveDate: Long = loadExclusiveDate()
        set(value) {
            field = value

            FileTool.writeFile(EXCLUSIVE_DATA_DATE, value.toString())
        }

    private fun loadExclusiveObject(): ExclusiveResultObject? {
        val jsonString = FileTool.readFile(EXCLUSIVE_TAG)

        return GsonTool.stringToObject<ExclusiveResultObject?>(jsonString)
    }

    private fun loadExclusiveDate(): Long {
        // A missing or unparsable stored time falls back to 0, which always counts as over the
        // limit.
        return FileTool.readFile(EXCLUSIVE_DATA_DATE)?.toLongOrNull() ?: 0
    }

    fun banners(): List<ExclusiveBannerResultObject> = exclusiveObject?.banner ?: listOf()

    /**
     * Returns only the first inner list of data and ignores later ones. A null or empty outer list
     * gives an empty result.
     */
    fun data(): List<ExclusiveDataResultObject> = exclusiveObject?.data?.firstOrNull() ?: listOf()

    private fun saveExclusiveObject(value: ExclusiveResultObject?) {
        FileTool.writeFile(EXCLUSIVE_TAG, GsonTool.objectToString(value))
    }

    override fun isDataEmpty(): Boolean {
        return data().isEmpty()
    }

    override fun isOverDuration(): Boolean {
        // The threshold is 10,800,000 ms, or three hours, between now and the stored stamp.
        return (Calendar.getInstance(Locale.TAIWAN).timeInMillis - exclusiveDate > (3 * 60 * 60 * 1000L))
    }

    override fun markDataUpdated() {
        exclusiveDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    override fun clean() {
    }
}
