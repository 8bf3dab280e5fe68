/*
 * Caches the adult VOD listing and its last fetch time in files, loading both when the object is
 * first used and writing each back whenever it is assigned. fetchVodAdultData asks RequestTool for
 * fresh data only when the cache is empty or more than a day old. On success it stores the result
 * and then stamps the time. banners, data and other read the cached object and fall back to empty
 * lists, and isVodInAdult searches data and other for an id.
 */
package tw.com.talrolor.sydavik.data

import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.gson.vod.VodAdultBannerResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

object VodAdultTool : DataToolInterface{
    private const val VOD_ADULT = "VOD_ADULT"
    private const val VOD_ADULT_DATE = "VOD_ADULT_DATE"

    /**
     * Assigning a value serializes it into the VOD_ADULT file, so the cache survives restarts.
     */
    var vodAdultObject: VodAdultResultObject? = GsonTool.stringToObject<VodAdultResultObject>(
        FileTool.readFile(VOD_ADULT)
    )
        set(value) {
            field = value
            FileTool.writeFile(VOD_ADULT, GsonTool.objectToString(value))
        }

    fun banners(): List<VodAdultBannerResultObject> = vodAdultObject?.banner ?: listOf()
    fun data(): List<VodAdultItemResultObject> = vodAdultObject?.vod ?: listOf()
    fun other(): List<VodAdultItemDataResultObject> = vodAdultObject?.other ?: listOf()

    /**
     * A missing or non-numeric file gives 0, which makes isOverDuration true on first use.
     */
    var vodAdultDate: Long = FileTool.readFile(VOD_ADULT_DATE).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(VOD_ADULT_DATE, value.toString())
        }

    //region DataToolInterface
    override fun isDataEmpty(): Boolean = banners().isEmpty() && data().isEmpty()
    override fun isRequireUpdate(): Boolean = isDataEmpty() || isOverDuration()
    /**
     * The time is epoch milliseconds whatever the locale, e.g. stamped at 1,000 and checked at
     * 86,401,001 gives a gap of 86,400,001, which is over the limit, so this returns true.
     */
    override fun isOverDuration(): Boolean = Calendar.getInstance(Locale.TAIWAN).timeInMillis - vodAdultDate > 86400000L // 1天為間隔
    override fun markDataUpdated() { vodAdultDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis }
    override fun clean() {}
    //endregion

    //region Fetch Data
    fun fetchVodAdultData(){
        if(!isRequireUpdate()) return

        // A failed or null response leaves both the object and the date unchanged, so the next
        // call tries again.
        RequestTool.vodAdult(){ result, obj ->
            if(result == HttpTool.Result.Success && obj != null){
                vodAdultObject = obj
                markDataUpdated()
            }
        }
    }
    fun isVodInAdult(vodId: String): Boolean {
        var flag = false

        for(item in data()){
            if(item.id == vodId) {
                flag = true
                break
            }
        }

        // Entries in data() match on id and entries in other() match on bankId, and other() is
        // searched only when data() had no match.
        if(!flag){
            for(item in other()){
                if(item.bankId == vodId) {
                    flag = true
                    break
                }
            }
        }

        return flag
    }
    //endregion
}
