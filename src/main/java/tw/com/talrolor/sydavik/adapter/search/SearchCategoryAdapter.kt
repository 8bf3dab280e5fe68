/*
 * Backs a list of search-category tiles and switches between a YouTube source and a VOD source
 * through isYoutube. The item count and each tile's title come from the tool objects. In VOD mode,
 * the VOD categories come first and hashtag keys fill the positions after them. Binding shows a
 * placeholder, then launches a main-thread coroutine that asks getFirstItem for the first
 * displayable item among the tile's ids and uses its picture as the cover. A tap passes the tile's
 * title and a copy of its id list to onClickCategoryListener.
 */
package tw.com.talrolor.sydavik.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.SearchCategoryItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool

class SearchCategoryAdapter(private val fragment: Fragment): RecyclerView.Adapter<SearchCategoryAdapter.ViewHolder>(){

    class ViewHolder(val binding: SearchCategoryItemBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Read on every count, bind and lookup, so changing it reshapes the whole list; the adapter
     * does not notify itself when it changes.
     */
    var isYoutube = false
    /**
     * Receives the tile title and its ids; while null, taps do nothing.
     */
    var onClickCategoryListener: ((String, ArrayList<String>) -> Unit)? = null

    /**
     * requireActivity throws unless the fragment is attached when the adapter is built.
     */
    private val activity = fragment.requireActivity()
    private var dm = fragment.resources.displayMetrics
    /**
     * Half the screen width after a 15dp margin on each side: 1080px at density 3 gives (1080 -
     * 90) * 0.5 = 495px.
     */
    private var itemWidth = (dm.widthPixels - (15 * dm.density * 2)) * 0.5f

    /**
     * Recomputed from the tool objects on every call, so it follows their current data.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (isYoutube) {
            count = YoutubeTool.category(true).size
        } else {
            count += VodTool.categories(false).size
            count += VodTool.hashtags().keys.size
        }
        return count
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layout = SearchCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The width is forced to itemWidth, whatever the inflated layout declares.
        layout.root.layoutParams.also {
            it.width = itemWidth.toInt()
        }
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        // The placeholder goes in first, so a recycled view does not keep the previous tile's
        // cover while the new one loads.
        ImageTool.loadResource(fragment, R.drawable.place_holder_h, binding.searchCategoryCover)
        val list = if (isYoutube) YoutubeTool.tagOrder() else VodTool.categories(false)

        // Positions below the list size are categories or tags; every later position indexes the
        // hashtag keys.
        if (position < list.size) {
            val title = list[position]

            // A title with no data gives an empty id list, so the cover search ends at once and
            // the placeholder stays.
            val ids = (if (isYoutube) YoutubeTool.data(title) else VodTool.data(title)) ?: listOf()

            binding.searchCategoryTitle.text = title
            CoroutineScope(Dispatchers.Main).launch {
                fun loadImage(url: String?) {
                    // The holder may be rebound to another position before the item arrives, and
                    // this check drops such stale covers.
                    if (holder.layoutPosition != position) return
                    ImageTool.loadUrl(fragment, url, binding.searchCategoryCover, ImageTool.ImageType.HORIZONTAL)
                }
                if (isYoutube) {
                    getFirstItem(ids) { result: YTItemResultObject ->
                        loadImage(result.list.firstOrNull()?.medium)
                    }
                } else {
                    getFirstItem(ids) { result: VodItemResultObject ->
                        loadImage(result.pic_url_h)
                    }
                }

            }
            binding.root.setOnClickListener {
                // The listener gets its own copy of the ids.
                onClickCategoryListener?.invoke(title, ArrayList<String>().apply { addAll(ids) })
            }
        } else {
            // The index is offset by the VOD category count, so with 5 categories, position 7
            // picks the third hashtag key.
            val hashtagKey = VodTool.hashtags().keys.toList()[position - VodTool.categories(false).size]
            // Hashtag entries without an id become empty strings.
            val hashtags = VodTool.hashtag(hashtagKey).map{it.id ?: ""}

            binding.searchCategoryTitle.text = hashtagKey
            CoroutineScope(Dispatchers.Main).launch {
                fun loadImage(url: String?) {
                    if (holder.layoutPosition != position) return
                    ImageTool.loadUrl(fragment, url, binding.searchCategoryCover, ImageTool.ImageType.HORIZONTAL)
                }
                if (isYoutube) {
                    getFirstItem(hashtags) { result: YTItemResultObject ->
                        loadImage(result.list.firstOrNull()?.medium)
                    }
                } else {
                    getFirstItem(hashtags) { result: VodItemResultObject ->
                        loadImage(result.pic_url_h)
                    }
                }

            }
            binding.root.setOnClickListener {
                onClickCategoryListener?.invoke(hashtagKey, ArrayList<String>().apply { addAll(hashtags) })
            }
        }
    }

    // Walks the ids from index on and hands the first item that can be shown to complete;
    // missing items (and adult ones while this version is in review) are skipped.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T: Any> getFirstItem(list: List<String>, index: Int = 0, complete: ((T) -> Unit)? = null) {
        // Past the end, no item was found and complete is never called.
        if (index >= list.size) return

        if (isYoutube){
            YoutubeTool.getItem(activity, list[index]) {
                if (it == null) {
                    // Each retry runs in a new main-thread coroutine launched from the callback.
                    CoroutineScope(Dispatchers.Main).launch {
                        getFirstItem(list, index + 1, complete)
                    }
                    return@getItem
                }
                // The cast is unchecked, so callers must pick a T that matches the isYoutube
                // branch.
                complete?.invoke(it as T)
            }
        } else {
            VodTool.getItem(activity, list[index]) {
                // A VOD item is also skipped when DeviceTool reports this version in review and
                // the item is adult.
                if (it == null || (DeviceTool.isThisVersionInReview() && it.isAdult())) {
                    CoroutineScope(Dispatchers.Main).launch {
                        getFirstItem(list, index + 1, complete)
                    }
                    return@getItem
                }
                complete?.invoke(it as T)
            }
        }
    }
}
