/*
 * Keeps the catalogue of videos in two layers: a summary object plus per-category id lists, which
 * are persisted through GsonTool and FileTool whenever their properties are assigned, and full
 * item records in the Room VodDatabase. fetchVodData requests fresh data, and setupVodData first
 * inserts every item list into the database, then swaps in the id map, the timestamp and the
 * summary on the main thread. Read helpers derive banners, categories, hashtags and adult checks
 * from the in-memory copies. Item lookups by id go to the database on the IO dispatcher and hand
 * results back on the main thread.
 */
package tw.com.talrolor.sydavik.data

import android.content.Context
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject
import tw.com.talrolor.sydavik.gson.vod.VodCategoryResultObject
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaEpisodesResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodHashtagItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodHotResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodMovieItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodOtherResultObject
import tw.com.talrolor.sydavik.gson.vod.VodResultObject
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

/**
 * 影片資料
 */
object VodTool : DataToolInterface {

    private const val VOD_TAG = "VOD"
    private const val VOD_DATA_TAG = "VOD_DATA"
    private const val VOD_DATE_TAG = "VOD_DATE"

    val LATEST = "最新上架"
    val NEWS = "新聞"
    val PVOD = "PVOD"
    val HOT = "熱門觀影排行榜"

    // 感官世界
    val ADULT = "感官世界"

    // 情慾(情慾)
    val ADULT2 = "情慾"

    // 情慾流動(情慾流動)
    val ADULT3 = "情慾流動"

    // 不倫(不倫)
    val ADULT4 = "不倫"

    // 外遇(外遇)
    val ADULT5 = "外遇"

    /**
     * 全部資料
     */
    var vodObject: VodResultObject? = GsonTool.readData(
        VOD_TAG
    )
        set(value) {
            field = value
            GsonTool.writeData(
                VOD_TAG,
                value
            )
        }

    /**
     * 每個類別的資料
     */
    var vodDataObject: HashMap<String, List<String>> = GsonTool.readData<HashMap<String, List<String>>>(
        VOD_DATA_TAG
    ) ?: HashMap()
        set(value) {
            field = value
            GsonTool.writeData(
                VOD_DATA_TAG,
                value
            )
        }

    /**
     * A missing or non-numeric stored value gives 0, so isOverDuration reports true until
     * markDataUpdated runs.
     */
    var vodDate: Long = FileTool.readFile(VOD_DATE_TAG).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(
                VOD_DATE_TAG,
                value.toString()
            )
        }

    /**
     * Assigning through the setters writes both values back to storage as soon as the object is
     * first used.
     */
    init {
        // 重新讀取並透過 setter 寫回檔案
        vodObject = GsonTool.readData(
            VOD_TAG
        )
        vodDataObject = GsonTool.readData<HashMap<String, List<String>>>(
            VOD_DATA_TAG
        ) ?: HashMap()
    }

    /**
     * 更新本地影片列表
     */
    suspend fun updateVodDB(context: Context, map: HashMap<String, ArrayList<VodItemResultObject>>?) {

        // A null map returns at once and leaves the database untouched.
        if (map == null) {
            return
        }

        var failure: Exception? = null

        for (data in map.values) {

            // Empty lists are skipped. A failed insert for one list does not stop the remaining
            // lists; the first error is rethrown after the loop.
            if (data.isNotEmpty()) {
                try {
                    val vodDao = VodDatabase.getInstance(context).vodDao()
                    vodDao.insertVods(data)
                } catch (e: Exception) {
                    if (failure == null) {
                        failure = e
                    }
                }
            }
        }

        failure?.let { throw it }

    }

    /**
     * 大圖圖片資料
     */
    fun banners(): ArrayList<VodBannerResultObject> {
        return vodObject?.banner ?: ArrayList()
    }

    /**
     * 未來上映
     */
    fun coming(): ArrayList<VodComingItemResultObject> {
        return vodObject?.comingSoon ?: ArrayList()
    }

    /**
     * 戲劇
     */
    fun drama(): ArrayList<VodDramaResultObject> {
        return vodObject?.dramas ?: ArrayList()
    }

    override fun clean() {

    }

    /**
     * 取得資料
     */
    fun data(category: String): List<String>? {
        return vodDataObject[category]
    }

    /**
     * 取得標籤資料
     */
    fun hashtag(key: String): ArrayList<VodHashtagItemResultObject> {
        return hashtags()[key] ?: ArrayList()
    }

    /**
     * 熱門tag
     */
    fun hashtagHot(): ArrayList<VodHotResultObject> {
        return vodObject?.hashtagHot ?: ArrayList()
    }

    /**
     * 標籤類別資料
     */
    fun hashtags(): HashMap<String, ArrayList<VodHashtagItemResultObject>> {
        // Copies the map, so the removals below never change the hashtag map held by vodObject.
        val d = HashMap<String, ArrayList<VodHashtagItemResultObject>>(vodObject?.hashtag ?: HashMap())
        // When the DeviceTool check is true, the five ADULT hashtag keys are hidden from callers.
        if (DeviceTool.isThisVersionInReview()) {
            d.remove(ADULT)
            d.remove(ADULT2)
            d.remove(ADULT3)
            d.remove(ADULT4)
            d.remove(ADULT5)
        }
        return d
    }

    /**
     * 熱門上架
     */
    fun hot(): ArrayList<VodMovieItemResultObject> {
        return newCategory(HOT)?.movies ?: ArrayList()
    }

    /**
     * 資料是否空的
     */
    override fun isDataEmpty(): Boolean {
        // Data counts as empty both when nothing is loaded and when the loaded result does not
        // report success.
        return vodObject == null || !vodObject!!.isSuccess()
    }

    /**
     * 是否超過資料更新時間
     */
    override fun isOverDuration(): Boolean {
        // The limit is 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; for example, a stamp taken 25
        // hours ago gives 90,000,000 ms, which is over the limit.
        return Calendar.getInstance(Locale.TAIWAN).timeInMillis - vodDate > (24 * 60 * 60 * 1000)
    }

    /**
     * 是否為成人
     */
    fun isVodInAdult(vodId: String): Boolean {

        // Checks three sources in order and stops at the first hit: VodAdultTool, then the ADULT
        // hashtag list in vodObject, then the ADULT id list in vodDataObject.
        if (VodAdultTool.isVodInAdult(
                vodId
            )
        ) {
            return true
        }

        val adult1 = vodObject?.hashtag?.get(ADULT)

        if (adult1?.any {
                it.id == vodId
            } == true) {
            return true
        }

        return vodDataObject[ADULT]?.contains(vodId) == true
    }

    /**
     * 最新上架
     */
    fun latest(): ArrayList<VodMovieItemResultObject> {
        return newCategory(LATEST)?.movies ?: ArrayList()
    }

    /**
     * 資料更新
     */
    override fun markDataUpdated() {
        vodDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    /**
     * 影片列表
     */
    fun newCategories(promoteLatest: Boolean): ArrayList<VodCategoryResultObject> {

        // Works on a copy so that the reordering never touches vodObject.category.
        val array = ArrayList<VodCategoryResultObject>(vodObject?.category ?: ArrayList())

        val last = array.find {
            it.name == LATEST
        }

        // With [A, LATEST, B], promoteLatest true gives [LATEST, A, B] and false gives [A, B]; if
        // there is no LATEST entry, the order is unchanged.
        if (last != null) {
            array.remove(last)

            if (promoteLatest) {
                array.add(
                    0,
                    last
                )
            }
        }

        return array
    }

    /**
     * 類別順序
     */
    fun categories(removeLatest: Boolean): ArrayList<String> {
        // PVOD is always dropped; LATEST stays only when removeLatest is true, and the five ADULT
        // names are dropped when the DeviceTool check is true.
        val data = ArrayList<String>(vodObject?.tagOrder ?: ArrayList())

        data.remove(PVOD)

        if (!removeLatest) {
            data.remove(LATEST)
        }

        if (DeviceTool.isThisVersionInReview()) {
            data.remove(ADULT)
            data.remove(ADULT2)
            data.remove(ADULT3)
            data.remove(ADULT4)
            data.remove(ADULT5)
        }

        return data
    }

    /**
     * 依名稱取得類別
     */
    fun newCategory(name: String): VodCategoryResultObject? {
        // Searches the promoted list, so LATEST can be found by name even though it is reordered.
        return newCategories(true).find { it.name == name }
    }

    /**
     * 其他類型
     */
    fun other(): List<VodOtherResultObject> {
        return vodObject?.other ?: emptyList()
    }

    /**
     * 寫入影片資料
     */
    suspend fun setupVodData(context: Context, vodObject: VodResultObject?) {
        withContext(Dispatchers.IO) {
            // If any database insert fails, the function returns before the id map, the timestamp
            // or the summary are replaced, so the previous data stays in use.
            try {
                updateVodDB(context, vodObject?.data)
            } catch (_: Exception) {
                return@withContext
            }

            try {
                val vodData = HashMap<String, List<String>>()

                // Keeps only each item's id per category key; the full records were already
                // inserted above.
                vodObject?.data?.forEach { (key, value) ->
                    vodData[key] = value.map { it.id }
                }

                // The four assignments run together on the main thread, so readers on that thread
                // never see a new id map alongside the old summary.
                withContext(Dispatchers.Main) {
                    VodTool.vodDataObject = vodData
                    markDataUpdated()
                    // Clears the item lists on the passed object before it is stored, so the
                    // persisted summary excludes the full records held in the database; this also
                    // changes the caller's object.
                    vodObject?.data = null
                    VodTool.vodObject = vodObject
                }
            } catch (_: Exception) {

            }
        }
    }

    fun fetchVodData(context: Context) {

        // 確認是否需要更新資料
        if (!isRequireUpdate()) {
            return
        }

        // Only a successful status with a non-null response leads to any write; other results
        // leave the current data and timestamp untouched.
        RequestTool.vod { status, response ->
            // 取得VOD資料，包含影片 banner、tag等
            if (status == HttpTool.Result.Success) {

                if (response == null) {
                    return@vod
                }
                // 寫入設定
                CoroutineScope(Dispatchers.IO).launch {

                    setupVodData(
                        context,
                        response
                    )

                    // Stamps vodDate again once setupVodData has returned.
                    markDataUpdated()
                }
            }
        }
    }

    fun findVodItem(context: Context, vodId: String, complete: (VodItemResultObject) -> Unit) {
        // A blank id returns without starting a coroutine or opening the database.
        if (vodId.isBlank()) {
            return
        }
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val vodDao = VodDatabase.getInstance(context).vodDao()
            val vodItem = vodDao.get(vodId)

            // When no row matches, complete is never called.
            if (vodItem == null) {
                return@launch
            }

            withContext(Dispatchers.Main) {
                complete(vodItem)
            }
        }
    }

    suspend fun getItem(context: Context, vodId: String, complete: ((VodItemResultObject?) -> Unit)? = null) =
        withContext(Dispatchers.IO) {
            val vodDao = VodDatabase.getInstance(context).vodDao()
            val vodItem = vodDao.get(vodId)

            // Unlike findVodItem, this overload always calls complete on the main thread, passing
            // null when no row matches.
            vodItem?.let {
                withContext(Dispatchers.Main) {
                    complete?.invoke(it)
                }
            } ?: withContext(Dispatchers.Main) {
                complete?.invoke(null)
            }
        }

    suspend fun getItem(context: Context, vodId: List<String>, complete: ((List<VodItemResultObject>) -> Unit)? = null) =
        withContext(Dispatchers.IO) {
            val vodDao = VodDatabase.getInstance(context).vodDao()

            val vodItem = vodDao.get(vodId)

            // A null result from the DAO is passed on as an empty list, so complete is always
            // called with a non-null list.
            vodItem?.let {
                withContext(Dispatchers.Main) {
                    complete?.invoke(it)
                }
            } ?: withContext(Dispatchers.Main) {
                complete?.invoke(emptyList())
            }
        }

    suspend fun deleteVodItem(context: Context, vodId: String) {
        withContext(Dispatchers.IO) {
            val vodDao = VodDatabase.getInstance(context).vodDao()
            vodDao.delete(vodId)
        }
    }

    fun findDrama(vodId: String): VodDramaResultObject? {
        // Returns the first drama that has an episode whose bankId equals vodId; a drama with a
        // null episode list is treated as having no episodes.
        return drama().find {
            it.list.orEmpty().any { episode ->
                episode.bankId == vodId
            }
        }
    }

    fun findEpisode(vodId: String): VodDramaEpisodesResultObject? {
        // Repeats the episode match inside the drama found above, so it returns null whenever
        // findDrama does.
        return findDrama(vodId)?.list?.find { it.bankId == vodId }
    }
}
