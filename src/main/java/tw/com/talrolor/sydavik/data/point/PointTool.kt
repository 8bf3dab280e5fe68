/*
 * Holds the member's point response, from which banners, sorted history, missions, movies, perks
 * and point balances are read, and persists it with its refresh time. The refresh time is stored
 * as Gson JSON, clean() clears the cached object, and isRequireUpdate asks for an update whenever
 * nothing is cached. isTodayCheckIn scans the sorted history with string resources to find a daily
 * check-in entry dated today.
 */
package tw.com.talrolor.sydavik.data.point

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.DataToolInterface
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.point.ActionBannerResultObject
import tw.com.talrolor.sydavik.gson.point.PointDataResultObject
import tw.com.talrolor.sydavik.gson.point.PointMissionResultObject
import tw.com.talrolor.sydavik.gson.point.PointMovieResultObject
import tw.com.talrolor.sydavik.gson.point.PointPerkResultObject
import tw.com.talrolor.sydavik.gson.point.PointResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.LogTool

object PointTool : DataToolInterface {

    private const val POINT_TAG: String = "POINT"


    private const val POINT_DATA_DATE_TAG: String = "POINT_DATA_DATE"


    var pointObject: PointResultObject? = run {
        // This read and the write in the setter both pass true as the second argument; the
        // timestamp property does not.
        val json = FileTool.readFile(POINT_TAG, true)
        val result: Any? = try {
            val type: Type = object : TypeToken<PointResultObject>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            null
        }
        result as? PointResultObject
    }
        set(value) {
            field = value
            val json = try {
                Gson().toJson(value).also { LogTool.printLog("GsonTool", it) }
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            FileTool.writeFile(POINT_TAG, json, true)
        }
    override fun clean() {
        // Assigning null runs the setter, so Gson writes the text null to storage and the next
        // load yields null again.
        pointObject = null
    }


    /**
     * Gson parses the stored text as a Long. An empty or invalid file gives null or throws an
     * exception, and either case ends as 0.
     */
    var pointDataDate: Long = run {
        val json = FileTool.readFile(POINT_DATA_DATE_TAG)
        val result: Any? = try {
            val type: Type = object : TypeToken<Long>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            null
        }
        (result as Long?) ?: 0L
    }
        set(value) {
            field = value
            val json = try {
                Gson().toJson(value).also { LogTool.printLog("GsonTool", it) }
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            FileTool.writeFile(POINT_DATA_DATE_TAG, json)
        }

    fun banners(): List<ActionBannerResultObject> {
        return pointObject?.banners ?: listOf()
    }
    fun history(): List<PointDataResultObject> {
        // Sorting is by the insertTime string, so entries with a null insertTime come first and
        // the rest are ordered lexically.
        return pointObject?.data?.sortedBy {
            it.insertTime
        } ?: listOf()
    }
    override fun isDataEmpty(): Boolean {
        return mission().isEmpty()
    }

    override fun isOverDuration(): Boolean {
        // This is true whenever the current time is past the stored stamp by any amount, so there
        // is no fixed window as in the gift and sale tools.
        return Calendar.getInstance(Locale.TAIWAN).timeInMillis - pointDataDate > 0
    }

    override fun isRequireUpdate(): Boolean {
        return pointObject == null
    }

    fun isTodayCheckIn(context: Context): Boolean {
        val calendar = Calendar.getInstance(Locale.TAIWAN)
        // Calendar.MONTH is zero-based, hence the + 1; the formatted result is matched below as a
        // prefix of insertTime.
        val today = context.getString(R.string.birthday_format, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
        history().forEach {
            if (it.name == context.getString(R.string.point_daily_check_in)) {
                // Returns at the first matching check-in entry; entries with a null insertTime
                // never match.
                if (it.insertTime?.startsWith(today) == true) return true
            }
        }
        return false
    }
    override fun markDataUpdated() {
        pointDataDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    fun mission(): List<PointMissionResultObject> {
        return pointObject?.missions ?: listOf()
    }

    fun movies(): List<PointMovieResultObject> {
        return pointObject?.movies ?: listOf()
    }
    fun myExpirePoint(): String {
        // A missing member or field falls back to the string 0 rather than null.
        return pointObject?.member?.expireSoonPoints ?: "0"
    }
    fun myPoint(): String {
        return pointObject?.member?.chatPoints ?: "0"
    }
    fun perks(): List<PointPerkResultObject> {
        return pointObject?.perks ?: listOf()
    }
    fun receiveGift(): List<PointPerkResultObject> {
        val item = arrayListOf<PointPerkResultObject>()
        // The hint comes from the first banner at POINT_M_CARD, or is null when there is none; the
        // list always has exactly one item.
        item.add(PointPerkResultObject("M卡大富翁", FirebaseBannerTool.getBanner(FirebaseBannerPosition.POINT_M_CARD).firstOrNull()?.check_in_hint, "R.drawable.daily_spinner", "gift_get"))
        return item.toList()
    }
}
