/*
 * Keeps a locally cached catalog fetched through RequestTool.yt, and persists three pieces of
 * state to files through FileTool: the full result, a map from category to item ids, and the time
 * of the last update. fetchYTData hands a successful result to setupYTData, which first inserts
 * every category's items into the Room database and then assigns the three properties on the main
 * thread, so their setters write the files. The category and item lookups read the in-memory
 * result. getItem and findVodItem read the database and report through callbacks on the main
 * thread. Callers use isOverDuration and isDataEmpty to decide when to fetch again.
 */
package tw.com.talrolor.sydavik.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale
import java.util.Random
import tw.com.talrolor.sydavik.gson.youtube.YTItemListResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTResultObject
import tw.com.talrolor.sydavik.room.YoutubeDatabase
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.TextTool

object YoutubeTool: DataToolInterface {
	private val YT_TAG = "YT"
	private val YT_DATA_TAG = "YT_DATA"
	private val YT_DATE_TAG = "YT_DATE"
	val YT_NEWS = "新聞"
	/**
	 * Loaded from the file under YT_TAG at first access; unreadable or unparsable content gives
	 * null.
	 */
	var ytObject: YTResultObject? = FileTool.readFile(YT_TAG).let {
		try {
			Gson().fromJson<YTResultObject>(it, object: TypeToken<YTResultObject>(){}.type)
		} catch (e: Exception) {
			LogTool.printErrorLog("GsonTool", e.message ?: "")
			null
		}
	}
		set(value) {
			field = value

			// If serialization throws, an empty string is written, so the stored file no longer
			// holds the old value.
			val json = try {
				val j = Gson().toJson(value)
				LogTool.printLog("GsonTool", j)
				j
			} catch (e: Exception) {
				LogTool.printErrorLog("GsonTool", e.message ?: "")
				""
			}

			FileTool.writeFile(YT_TAG, json)
		}

	/**
	 * Category name mapped to the ids of its items; the as? cast falls back to an empty map when
	 * the file content does not parse into a HashMap.
	 */
	@Suppress("UNCHECKED_CAST")
	var ytDataObject: HashMap<String, List<String>> = FileTool.readFile(YT_DATA_TAG).let {
		try {
			Gson().fromJson<Any?>(it, object: TypeToken<HashMap<String, List<String>>>(){}.type)
		} catch (e: Exception) {
			LogTool.printErrorLog("GsonTool", e.message ?: "")
			null
		}
	} as? HashMap<String, List<String>> ?: hashMapOf()
		set(value) {
			field = value

			val json = try {
				val j = Gson().toJson(value)
				LogTool.printLog("GsonTool", j)
				j
			} catch (e: Exception) {
				LogTool.printErrorLog("GsonTool", e.message ?: "")
				""
			}

			FileTool.writeFile(YT_DATA_TAG, json)
		}

	/**
	 * Epoch milliseconds of the last update; a missing or non-numeric file gives 0, which makes
	 * isOverDuration report true.
	 */
	var ytDate: Long = FileTool.readFile(YT_DATE_TAG).toLongOrNull() ?: 0
		set(value) {
			field = value
			FileTool.writeFile(YT_DATE_TAG, value.toString())
		}

	/**
	 * Reloads both objects from their files; each assignment goes through the setter, so the
	 * parsed value is serialized and written back.
	 */
	init {
		ytObject = FileTool.readFile(YT_TAG).let {
			try {
				Gson().fromJson<YTResultObject>(it, object: TypeToken<YTResultObject>(){}.type)
			} catch (e: Exception) {
				LogTool.printErrorLog("GsonTool", e.message ?: "")
				null
			}
		}

		@Suppress("UNCHECKED_CAST")
		ytDataObject = FileTool.readFile(YT_DATA_TAG).let {
			try {
				Gson().fromJson<Any?>(it, object: TypeToken<HashMap<String, List<String>>>(){}.type)
			} catch (e: Exception) {
				LogTool.printErrorLog("GsonTool", e.message ?: "")
				null
			}
		} as? HashMap<String, List<String>> ?: hashMapOf()
	}

	/**
	 * Inserts each non-empty category list separately, and a failure in one category is swallowed
	 * so the rest are still inserted; null data does nothing.
	 */
	private suspend fun updateYTDB(
		context: Context,
		data: HashMap<String, ArrayList<YTItemResultObject>>?
	) {
		data ?: return

		data.values.forEach {
			if (it.isNotEmpty() == true) {
				try {
					val dao = YoutubeDatabase.getInstance(context).youtubeDao()
					dao.insertYTs(it)
				} catch (e: Exception) {

				}
			}
		}
	}


	override fun clean() {

	}

	/**
	 * True once more than 86,400,000 ms have passed since ytDate; with ytDate at 0 the check is
	 * always true.
	 */
	override fun isOverDuration(): Boolean {
		val calendar = Calendar.getInstance(Locale.TAIWAN)
		val currentTime = calendar.timeInMillis
		val msOfDay = 1000 * 60 * 60 * 24
		return currentTime - ytDate > msOfDay
	}

	override fun markDataUpdated() {
		ytDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
	}

	/**
	 * Empty when nothing is loaded or when the loaded result's isSuccess returns false.
	 */
	override fun isDataEmpty(): Boolean {
		return !(ytObject?.isSuccess() ?: false)
	}

	/**
	 * A failed request or an unsuccessful result leaves all stored state unchanged.
	 */
	fun fetchYTData(context: Context) {
		RequestTool.yt { r, result ->
			when (r) {
				HttpTool.Result.Success -> {
					if (result?.isSuccess() == true) {
						CoroutineScope(Dispatchers.IO).launch {
							setupYTData(context, result)
							markDataUpdated()
						}
					}
				}
				else -> {

				}
			}
		}
	}

	/**
	 * The database is filled before the properties change, so ids in ytDataObject can be looked up
	 * with getItem; any exception leaves the properties as they were, even if some inserts already
	 * happened.
	 */
	suspend fun setupYTData(context: Context, result: YTResultObject?) {
		withContext(Dispatchers.IO) {
			try {
				updateYTDB(context, result?.data)

				val data = hashMapOf<String, List<String>>()
				// For example, a category "A" holding items with ids x and y becomes "A" -> ["x",
				// "y"].
				result?.data?.forEach { (key, value) ->
					data[key] = value.map { it.id }
				}

				withContext(Dispatchers.Main) {
					ytDataObject = data
					markDataUpdated()
					ytObject = result
				}
			} catch (e: Exception) {

			}
		}
	}

	suspend fun deleteYTItem(context: Context, ytId: String) {
		withContext(Dispatchers.IO) {
			val dao = YoutubeDatabase.getInstance(context).youtubeDao()
			dao.delete(ytId)
		}
	}

	/**
	 * Returns a new list of the loaded category keys, without the news category unless keepNewData
	 * is true; with keepNewData true the empty string skips removal.
	 */
	fun category(keepNewData: Boolean = false): ArrayList<String> {
		val s = ytObject?.data?.keys

		return (s?.let { ArrayList(it) } ?: arrayListOf()).also {
			// 移除新聞類別
			val news = if (!keepNewData) {
				it.firstOrNull { s -> s == YT_NEWS }.toString()
			} else {
				""
			}

			if (!TextTool.isLength0orNull(news)) {
				it.remove(news)
			}
		}
	}

	/**
	 * Prefers the order carried in the result, otherwise all categories including news.
	 */
	fun tagOrder(): ArrayList<String> {
		return ytObject?.tag_order ?: category(true)
	}

	fun data(category: String): List<String>? {
		return ytDataObject[category]
	}

	fun getNewsData(): ArrayList<YTItemResultObject>? {
		return ytObject?.data?.get(YT_NEWS)
	}

	fun dramaData(category: String): ArrayList<YTItemResultObject>? {
		return ytObject?.data?.get(category)
	}

	/**
	 * Shuffles a copy, so the stored list keeps its order; an i larger than the list returns every
	 * item, and a negative i makes take throw.
	 */
	fun dramaData(category: String, i: Int): ArrayList<YTItemResultObject>? {
		val a = ytObject?.data?.get(category)?.let { m ->
			val mutableList = m.toMutableList()

			mutableList.shuffle()

			val take = mutableList.take(i)
			ArrayList(take)
		}

		return a
	}

	/**
	 * Gathers up to 10 distinct items by choosing a random non-empty category and then a random
	 * item in it, repeating until 10 are held or the count reaches the total size of all lists;
	 * with lists of 3 and 2 items it stops at 5.
	 */
	fun getRandomItems(): ArrayList<YTItemResultObject> {
		val results = ArrayList<YTItemResultObject>()

		ytObject?.data?.takeIf { it.isNotEmpty() }?.apply {
			// 獲取所有類別
			val categories = this.filterValues { !it.isNullOrEmpty() }.keys.toList()

			val random = Random()
			// 直到選了10個，或所有可選的都選完
			while(results.size < 10 && categories.isNotEmpty()) {
				// 隨機選一個類別
				val category = categories[random.nextInt(categories.size)]
				val list = this[category]

				if (list.isNullOrEmpty()) {
					continue
				}

				// 從該類別中隨機選一個內容物
				val vodItem = list[random.nextInt(list.size)]

				// 確保沒有選過同樣的內容物
				if (!results.contains(vodItem)) {
					results.add(vodItem)
				}

				// 如果已選數量達到所有內容物的總數，就可直接返回結果
				if (results.size >= 10 || results.size >= this.values.map { it.size }.sum()) {
					break
				}
			}
		}

		return results
	}

	/**
	 * Calls back with the entry of the stored item's list whose ytId equals ytListId exactly, or
	 * with null when no item or entry matches.
	 */
	suspend fun getItem(context: Context, ytId: String, ytListId: String, complete: ((YTItemListResultObject?) -> Unit)? = null) {
		withContext(Dispatchers.IO) {
			val dao = YoutubeDatabase.getInstance(context).youtubeDao()
			val item = dao.get(ytId)

			if (item != null && complete != null) {
				withContext(Dispatchers.Main) {
					complete(item.list.firstOrNull { s -> ytListId.equals(s.ytId, false) })
				}
			} else {
				withContext(Dispatchers.Main) {
					complete?.invoke(null)
				}
			}
		}
	}

	/**
	 * Calls back with the stored item with its list sorted by episode, or with null when the id is
	 * not stored.
	 */
	suspend fun getItem(context: Context, ytId: String, complete: ((YTItemResultObject?) -> Unit)? = null) {
		withContext(Dispatchers.IO) {
			val dao = YoutubeDatabase.getInstance(context).youtubeDao()
			val item = dao.get(ytId)

			if (item != null && complete != null) {
				withContext(Dispatchers.Main) {
					complete(sortDramaByEpisode(item))
				}
			} else {
				withContext(Dispatchers.Main) {
					complete?.invoke(null)
				}
			}
		}
	}

	/**
	 * A null result from the database reaches the callback as an empty list.
	 */
	suspend fun getItem(context: Context, ytIds: List<String>, complete: ((List<YTItemResultObject>?) -> Unit)? = null) {
		withContext(Dispatchers.IO) {
			val dao = YoutubeDatabase.getInstance(context).youtubeDao()
			val items = dao.get(ytIds)

			if (items != null && complete != null) {
				withContext(Dispatchers.Main) {
					complete(items)
				}
			} else {
				withContext(Dispatchers.Main) {
					complete?.invoke(listOf())
				}
			}
		}
	}

	/**
	 * A blank id or an id not in the database returns without ever calling complete.
	 */
	fun findVodItem(context: Context, ytId: String, complete: (YTItemResultObject) -> Unit) {
		if (ytId.isBlank()) {
			return
		}

		CoroutineScope(Dispatchers.IO).launch {
			val dao = YoutubeDatabase.getInstance(context).youtubeDao()
			val ytItem = dao.get(ytId)
			ytItem?.let {
				withContext(Dispatchers.Main) {
					complete(ytItem)
				}
			}
		}
	}

	// 提取劇名中的集數資訊
	private fun extractEpisodeNumber(title: String): Int {
		// "第12集" is checked before "EP12"; a title with neither, or with digits too large for Int,
		// gives -1.
		val regex1 = "第(\\d+)集".toRegex()
		val regex2 = "EP(\\d+)".toRegex()

		val match1 = regex1.find(title)
		if (match1 != null) {
			return match1.groupValues[1].toIntOrNull() ?: -1
		}

		val match2 = regex2.find(title)
		if (match2 != null) {
			return match2.groupValues[1].toIntOrNull() ?: -1
		}

		return -1
	}

	/**
	 * Ties keep their original order because the index is the second sort key. For example, titles
	 * "EP2", "第1集" and "Trailer" map to 2, 1 and -1, giving Trailer, 第1集, EP2.
	 */
	fun sortDramaByEpisode(item: YTItemResultObject): YTItemResultObject {
		// 依集數排序，集數相同時保留原本順序
		val sortedList = item.list
			.mapIndexed { index, listItem -> Pair(index, listItem) }
			.sortedWith(compareBy({ extractEpisodeNumber(it.second.title) }, { it.first }))
			.map { it.second }
		// Returns a copy, leaving the passed item's list unchanged.
		return item.copy(list = sortedList)
	}
}
