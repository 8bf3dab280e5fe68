/*
 * Shows a row of YouTube items known only by id, fetching each item when its row is bound. Binding
 * shows a placeholder, clears old listeners, tags the row with its id and calls
 * YoutubeTool.getItem on an IO coroutine; a found item fills the row only if the tag still
 * matches, and an id whose item is null is removed from ids.
 */
package tw.com.talrolor.sydavik.other.youtube.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.YoutubeRowItemBinding
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class YoutubeIdsAdapter(private val fragment: Fragment) : RecyclerView.Adapter<YoutubeIdsAdapter.ViewHolder>() {

    /**
     * requireActivity throws if the fragment is not attached, so the adapter must be built after
     * attachment.
     */
    private val activity = fragment.requireActivity()

    var ids = ArrayList<String>()
    var itemWidth = 0.0f
    var isGrid = false
    var isAdultSection = false
    var showIndex = false

    var onClickVodListener: ((YTItemResultObject) -> Unit)? = null
    var onClickDramaListener: ((String, YTItemResultObject) -> Unit)? = null

    override fun getItemCount() = ids.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = ids[position]
        holder.binding.ytRowItemIndex.apply {
            text = "${position + 1}"
            visibility = if (showIndex) View.VISIBLE else View.GONE
        }
        ImageTool.loadResource(
            fragment,
            R.drawable.place_holder_h,
            holder.binding.ytRowItemCover
        )
        // A recycled holder would otherwise keep the previous id's click handler until the new
        // item loads.
        holder.binding.root.setOnClickListener(null)
        holder.binding.ytRowItemCover.setOnClickListener(null)
        holder.binding.root.tag = id
        CoroutineScope(Dispatchers.IO).launch {
            YoutubeTool.getItem(activity, id, { gotItem ->
                // Ids whose item can't be loaded are dropped from the list
                if (gotItem == null) {
                    holder.binding.root.post {
                        // The index is looked up at removal time because earlier removals shift
                        // entries: with ids [a, b, c], if b and then c fail, c is removed at index
                        // 1, not 2.
                        val index = ids.indexOf(id)
                        // remove returns false once the id is gone, so each removal is notified
                        // only once.
                        if (ids.remove(id)) {
                            notifyItemRemoved(index)
                        }
                    }
                } else if (holder.binding.root.tag == id) setupView(holder, id, gotItem)
            })
        }
    }

    private fun setupView(holder: ViewHolder, id: String, item: YTItemResultObject) {
        try {
            holder.binding.apply {
                ImageTool.loadUrlNoPlace(
                    fragment,
                    item.list.firstOrNull()?.medium,
                    ytRowItemCover
                )
                // Only the cover takes taps; the row root keeps the null listener set during
                // binding.
                ytRowItemCover.setOnClickListener { onClickDramaListener?.invoke(id, item) }
                ytRowItemTitle.text = item.title
            }
        } catch (e: Exception) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(YoutubeRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // itemWidth must be set before holders are created; the default 0.0f gives zero-width
            // rows.
            root.layoutParams.width = itemWidth.toInt()
        })
    }

    class ViewHolder(val binding: YoutubeRowItemBinding)
        : RecyclerView.ViewHolder(binding.root)
}
