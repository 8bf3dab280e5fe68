/*
 * Keeps the gift voucher result and its last refresh time on disk through FileTool. Both
 * properties load when the object is first touched, so FileTool.fileDir must be set by then, and
 * every assignment writes straight back to disk. Callers check isDataEmpty or isOverDuration, then
 * call markDataUpdated after storing fresh data.
 */
package tw.com.talrolor.sydavik.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.data.DataToolInterface
import tw.com.talrolor.sydavik.gson.point.GiftVoucherDataResultObject
import tw.com.talrolor.sydavik.gson.point.GiftVoucherResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.LogTool

object GiftVoucherTool : DataToolInterface {
    private const val GIFT_VOUCHER_TAG = "GIFT_VOUCHER"
    private const val GIFT_VOUCHER_DATA_DATE_TAG = "GIFT_VOUCHER_DATA_DATE"

    /**
     * Content that is missing or not a number falls back to 0.
     */
    var giftVoucherDataDate: Long = FileTool.readFile(GIFT_VOUCHER_DATA_DATE_TAG).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(GIFT_VOUCHER_DATA_DATE_TAG, value.toString())
        }
    var giftVoucherObject: GiftVoucherResultObject? = (try {
        // An absent file yields null from Gson, and malformed JSON is logged and also gives null.
        Gson().fromJson<Any?>(FileTool.readFile(GIFT_VOUCHER_TAG), object : TypeToken<GiftVoucherResultObject>() {}.type)
    } catch (e: Exception) {
        LogTool.printErrorLog("GsonTool", e.message ?: "")
        null
    } as? GiftVoucherResultObject)
        set(value) {
            field = value
            // Null is stored as the text null, which loads back as null.
            FileTool.writeFile(GIFT_VOUCHER_TAG, try {
                val json = Gson().toJson(value)
                LogTool.printLog("GsonTool", json)
                json
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            })
        }

    override fun clean() {
        giftVoucherObject = null
    }

    fun data(): List<GiftVoucherDataResultObject> {
        return giftVoucherObject?.data ?: emptyList()
    }

    override fun isDataEmpty(): Boolean {
        return data().isEmpty()
    }

    override fun isOverDuration(): Boolean {
        // True as soon as any time has passed since the stored timestamp.
        return (Calendar.getInstance(Locale.TAIWAN).timeInMillis - giftVoucherDataDate) > 0
    }

    override fun markDataUpdated() {
        giftVoucherDataDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    fun myQuota(): String {
        // Groups thousands with commas, e.g. 12345 gives "12,345", and a missing object or total
        // gives "0".
        return NumberFormat.getInstance(Locale.US).format(giftVoucherObject?.discountTotal?.toInt() ?: 0)
    }
}
