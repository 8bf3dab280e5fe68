/*
 * Holds the drama a detail screen is showing: its id, the whole drama object, its playlist id and
 * the currently selected list item, each kept in a private MutableLiveData and exposed as
 * read-only LiveData. Both updateDrama overloads write the first three fields together and choose
 * the first list entry as the selected item. One overload fetches through YoutubeTool.getItem and
 * applies the result in its callback; the other takes an object the caller already holds.
 * updateItem later replaces only the selection, and the *Value getters read current values, with
 * "" for missing ids.
 */
package tw.com.talrolor.sydavik.other.youtube

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.gson.youtube.YTItemListResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject

class DramaDetailViewModel : ViewModel() {
    private val _id = MutableLiveData<String>()
    val id: LiveData<String>
        get() = _id

    private val _playlistDrama = MutableLiveData<YTItemResultObject?>()
    val playlistDrama: LiveData<YTItemResultObject?>
        get() = _playlistDrama

    private val _playlistId = MutableLiveData<String>()
    val playlistId: LiveData<String>
        get() = _playlistId

    private val _item = MutableLiveData<YTItemListResultObject?>()
    val item: LiveData<YTItemListResultObject?>
        get() = _item

    /**
     * Gives "" until an id has been posted, and also after a fetch returned no drama.
     */
    val idValue: String
        get() = id.value ?: ""

    val playlistDramaValue: YTItemResultObject?
        get() = playlistDrama.value

    /**
     * Converts a nullable Int, so a missing drama or list yields the text "null" rather than "0";
     * a list of three entries yields "3".
     */
    fun dramaSize(): String {
        return playlistDrama.value?.list?.size.toString()
    }

    val playlistIdValue: String
        get() = playlistId.value ?: ""

    val itemValue: YTItemListResultObject?
        get() = item.value


    /**
     * The callback writes with .value, which LiveData only accepts on the main thread. A null
     * result clears id and drama and sets playlistId to "", but leaves item as it was.
     */
    suspend fun updateDrama(context: Context, ytId: String) {
        YoutubeTool.getItem(context, ytId) { newDrama ->
            _id.value = newDrama?.id
            _playlistDrama.value = newDrama
            _playlistId.value = newDrama?.playlistId ?: ""
            // Only an entry count above zero replaces the selection, so an empty or missing list
            // keeps the previously selected item.
            if ((newDrama?.list?.size ?: 0) > 0) {
                _item.value = newDrama?.list?.get(0)
            }
        }
    }

    fun updateItem(item: YTItemListResultObject) {
        _item.value = item
    }

    /**
     * Same assignments as the fetching overload, applied at once to a drama the caller already
     * holds.
     */
    fun updateDrama(newDrama: YTItemResultObject) {
        _id.value = newDrama.id
        _playlistDrama.value = newDrama
        _playlistId.value = newDrama.playlistId ?: ""
        if (newDrama.list?.size!! > 0) {
            _item.value = newDrama.list?.get(0)
        }
    }
}
