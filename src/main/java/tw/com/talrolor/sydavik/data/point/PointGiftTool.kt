/*
 * Keeps the point-gift response in memory, mirrors it to storage, and stores the time it was last
 * refreshed. Both properties load from FileTool on first access and write back on every
 * assignment. After a fetch, callers set pointGiftObject and then call markDataUpdated, and
 * isOverDuration stays false for fifteen minutes after that.
 */
package tw.com.talrolor.sydavik.data.point

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.data.DataToolInterface
import tw.com.talrolor.sydavik.gson.point.Gift
import tw.com.talrolor.sydavik.gson.point.PointGiftObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.LogTool

object PointGiftTool : DataToolInterface {

    private const val POINT_GIFT_TAG: String = "POINT_GIFT"


    private const val POINT_GIFT_DATA_DATE_TAG: String = "POINT_GIFT_DATA_DATE"


    /**
     * Parse failures are logged and leave the value null, so gift() and isDataEmpty() fall back to
     * an empty list.
     */
    var pointGiftObject: PointGiftObject? = run {
        val json = FileTool.readFile(POINT_GIFT_TAG)
        val result: Any? = try {
            val type: Type = object : TypeToken<PointGiftObject>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            null
        }
        result as? PointGiftObject
    }
        set(value) {
            field = value
            // If serialization throws, an empty string is written, which replaces the stored copy.
            val json = try {
                Gson().toJson(value).also { LogTool.printLog("GsonTool", it) }
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            FileTool.writeFile(POINT_GIFT_TAG, json)
        }
    override fun clean() {

    }

    var pointGiftDataDate: Long = FileTool.readFile(POINT_GIFT_DATA_DATE_TAG).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(POINT_GIFT_DATA_DATE_TAG, value.toString())
        }
    fun gift(): List<Gift> {
        return pointGiftObject?.gifts ?: listOf()
    }

    override fun isDataEmpty(): Boolean {
        return gift().isEmpty()
    }

    override fun isOverDuration(): Boolean {
        // 15 * 60 * 1000 is 900000 ms; a stamp of 0 from an unreadable file makes this true.
        return Calendar.getInstance(Locale.TAIWAN).timeInMillis - pointGiftDataDate > 15 * 60 * 1000
    }

    override fun markDataUpdated() {
        pointGiftDataDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    fun voucherCount(): String {
        return pointGiftObject?.voucher_count.toString()
    }
}
