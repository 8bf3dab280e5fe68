/*
 * Caches the McardFuBao event list on disk and refetches it when it is empty or the day it was
 * fetched has ended. The parsed result and its expiry time live in properties whose setters write
 * through to FileTool, so each assignment is persisted across restarts. fetch asks RequestTool
 * with the logged-in member id and, on success, stores the response and then calls
 * markDataUpdated. beforeId and selectId are shared keys resolved against the cached events.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.data.DataToolInterface
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoEventResultObject
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoResultObject

object McardFuBaoTool : DataToolInterface {
    /**
     * Loaded once from the stored JSON; a read or parse error is logged and leaves the cache null.
     */
    var mcardFuBaoObject: McardFuBaoResultObject? = try {
        Gson().fromJson<McardFuBaoResultObject>(
            FileTool.readFile(MCARD_FU_BAO_DATA_TAG),
            object : TypeToken<McardFuBaoResultObject>() {}.type
        )
    } catch (exception: Exception) {
        LogTool.printErrorLog("GsonTool", exception.message ?: "")
        null
    }
        set(value) {
            field = value
            val json = try {
                Gson().toJson(value).also { LogTool.printLog("GsonTool", it) }
            } catch (exception: Exception) {
                LogTool.printErrorLog("GsonTool", exception.message ?: "")
                ""
            }
            FileTool.writeFile(MCARD_FU_BAO_DATA_TAG, json)
        }
    /**
     * Holds an expiry time rather than the fetch time; with nothing stored it is 0, which makes
     * isOverDuration true.
     */
    var mcardFuBaoDataDate = FileTool.readFile(MCARD_FU_BAO_DATA_DATE_TAG).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(MCARD_FU_BAO_DATA_DATE_TAG, "$value")
        }
    private const val MCARD_FU_BAO_DATA_TAG = "MCARD_FU_BAO_DATA"
    private const val MCARD_FU_BAO_DATA_DATE_TAG = "MCARD_FU_BAO_DATA_DATE"
    var beforeId = ""
    var selectId = ""

    override fun clean() {
        mcardFuBaoObject = null
    }

    fun data(): List<McardFuBaoEventResultObject> {
        return mcardFuBaoObject?.events.orEmpty()
    }

    fun fetch() {
        if (isRequireUpdate()) {
            // On failure nothing changes, so the next fetch tries again.
            RequestTool.mcardFuBao(LoginTool.memberId()) { result, response ->
                if (result == HttpTool.Result.Success) {
                    mcardFuBaoObject = response
                    markDataUpdated()
                }
            }
        }
    }

    override fun isDataEmpty() = data().isEmpty()

    /**
     * True once the current time passes the stored end-of-day mark.
     */
    override fun isOverDuration() =
        Calendar.getInstance(Locale.TAIWAN).timeInMillis - mcardFuBaoDataDate > 0L

    override fun isRequireUpdate() = isDataEmpty() || isOverDuration()

    override fun markDataUpdated() {
        // Example: marking at 10:00 stores 23:59:59.999 of that day, so the data counts as fresh
        // until just after midnight.
        mcardFuBaoDataDate = Calendar.getInstance(Locale.TAIWAN).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    fun selectItem(): McardFuBaoEventResultObject? {
        return data().firstOrNull { it.id == selectId }
    }

    fun selectBeforeItem(): McardFuBaoEventResultObject? {
        return data().firstOrNull { it.id == beforeId }
    }
}
