/*
 * Keeps a favourites list of LoveVideoItem and a first-launch flag in one private
 * SharedPreferences file. The whole list is stored as a single Gson JSON string. Each add or
 * remove reads the list, changes it in memory and writes all of it back with apply(). init must
 * run before any other method, because sharedPreferences is lateinit and throws until assigned.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SharedPreferencesTool {

    private const val TAG = "SharedPreferencesTool"
    private const val LOVE_VIDEO_KEY = "loveVideo"

    private const val FRIST_ENTER_APP_KEY = "fristEnterApp"

    private lateinit var sharedPreferences: SharedPreferences
    private val gson = Gson()

    data class LoveVideoItem(
        val id: String,
        val url: String?,
        val type: String?,
    )

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("loveVideo", Context.MODE_PRIVATE)
    }

    fun addLoveVideoItem(item: LoveVideoItem) {
        // With nothing stored yet, this starts a new list; items with the same id are not checked,
        // so duplicates can be added.
        val list = getLoveVideoList()?.toMutableList() ?: mutableListOf()
        list.add(item)
        val json = gson.toJson(list)
        sharedPreferences.edit().putString(LOVE_VIDEO_KEY, json).apply()
    }


    fun getLoveVideoList(): List<LoveVideoItem>? {
        val json = sharedPreferences.getString(LOVE_VIDEO_KEY, null)
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // LoveVideoItem objects instead of plain maps.
        val type = object : TypeToken<List<LoveVideoItem>>() {}.type
        // Returns null only when nothing was ever stored; after every item is removed, "[]" is
        // stored and an empty list comes back.
        return if (json != null) gson.fromJson(json, type) else null
    }

    fun removeLoveVideoItem(id: String) {
        val list = getLoveVideoList()?.toMutableList()
        list?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Only the first item with this id is removed. If no item matches, nothing is
                // written.
                if (item.id == id) {
                    iterator.remove()
                    val json = gson.toJson(it)
                    sharedPreferences.edit().putString(LOVE_VIDEO_KEY, json).apply()
                    break
                }
            }
        }
    }

    fun isFristEnterApp(): Boolean {
        // Defaults to true until setFristEnterApp stores a value.
        return sharedPreferences.getBoolean(FRIST_ENTER_APP_KEY, true)
    }

    fun setFristEnterApp(fristEnterApp: Boolean) {
        sharedPreferences.edit().putBoolean(FRIST_ENTER_APP_KEY, fristEnterApp)
            .apply()
    }


}
