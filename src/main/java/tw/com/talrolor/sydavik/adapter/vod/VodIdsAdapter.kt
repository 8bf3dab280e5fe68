/*
 * Binds a RecyclerView list whose rows are known only by string ids, and fetches each row's data
 * when the row is bound. onBindViewHolder shows a placeholder cover and tags the row root with its
 * id. It then asks YoutubeTool or VodTool, chosen by isYoutube, for the item from a coroutine on
 * Dispatchers.IO. The callback either drops the id from ids, or fills the row through setupYTView
 * or setupView if the row still carries that id. Clicks go to whichever listener property the
 * owner has set, and itemWidth must be set before rows are created.
 */
package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool

/**
 * Adapter for Vod items in list by ids.
 */
class VodIdsAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VodIdsAdapter.ViewHolder>() {
    /**
     * requireActivity throws if the fragment is not attached, so the adapter can only be built
     * while it is.
     */
    private val activity: FragmentActivity = fragment.requireActivity()
    /**
     * Backing list for the rows; binding can remove entries whose item fails to load, so its size
     * may shrink while the list is shown.
     */
    var ids = ArrayList<String>()
    var showIndex = false
    var onClickYTListener: ((String, YTItemResultObject) -> Unit)? = null
    var onClickDramaListener: ((VodDramaResultObject, VodItemResultObject) -> Unit)? = null
    var isAdultSection = false
    var isYoutube = false
    /**
     * Read only in onCreateViewHolder and truncated to whole pixels (for example 180.7f gives
     * 180); the default 0f gives rows zero width.
     */
    var itemWidth = 0f
    var onClickVodListener: ((VodItemResultObject) -> Unit)? = null
    var onClickYTDramaListener: ((String, YTItemResultObject) -> Unit)? = null
    var isGrid = false

    /**
     * Chooses the cover orientation from isAdultSection. A matching drama enables the new-episode
     * badge and routes clicks to onClickDramaListener; otherwise clicks go to onClickVodListener.
     * Any exception is swallowed, which leaves the row partly filled.
     */
    private fun setupView(holder: ViewHolder, id: String, item: VodItemResultObject) {
        try {
            val binding = holder.binding
            // cover
            if (isAdultSection)
                ImageTool.loadUrl(fragment, item.pic_url_h, binding.vodRowItemCover, ImageTool.ImageType.HORIZONTAL)
            else
                ImageTool.loadUrl(fragment, item.pic_url_v, binding.vodRowItemCover, ImageTool.ImageType.VERTICAL)
            // exclusive tag and title
            binding.vodRowItemExclusiveTag.visibility =
                if (item.isExclusive()) View.VISIBLE else View.GONE
            binding.vodRowItemTitle.text = item.cname
            val drama = VodTool.findDrama(vodId = id)
            if (drama != null) {
                val episode = VodTool.findEpisode(vodId = id)
                binding.vodRowItemNewEpisode.visibility = if (episode != null) {
                    if (episode.isNewEpisode) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
                // single order
                if (drama.isWeeklyUpdate()) {
                    binding.vodRowItemSingleOrder.visibility = View.VISIBLE
                    binding.vodRowItemSingleOrder.setText(R.string.weekly_update)
                }
                else if (item.isRestraint()) {
                    binding.vodRowItemSingleOrder.visibility = View.VISIBLE
                    binding.vodRowItemSingleOrder.setText(R.string.single_order)
                }
                else {
                    binding.vodRowItemSingleOrder.visibility = View.GONE
                }
                binding.root.setOnClickListener {
                    onClickDramaListener?.invoke(drama, item)
                }
            }
            else {
                binding.vodRowItemNewEpisode.visibility = View.GONE
                binding.vodRowItemSingleOrder.visibility = if (item.isRestraint()) View.VISIBLE else View.GONE
                binding.root.setOnClickListener {
                    onClickVodListener?.invoke(item)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The first entry of item.list decides both the live flag and the thumbnail. An empty list
     * gives null for both, so the row counts as not live. The VOD-only badges are hidden because a
     * recycled holder may still show them from a VOD row.
     */
    private fun setupYTView(holder: ViewHolder, id: String, item: YTItemResultObject) {
        holder.binding.apply {
            // cover
            val isLive = item.list.firstOrNull()?.isLive()
            val thumbnail = item.list.firstOrNull()?.medium
            ImageTool.loadUrl(fragment, thumbnail, vodRowItemCover, ImageTool.ImageType.HORIZONTAL)
            ytRowItemExclusiveTag.visibility = if (isLive == true) View.VISIBLE else View.GONE
            vodRowItemExclusiveTag.visibility = View.GONE
            vodRowItemNewEpisode.visibility = View.GONE
            vodRowItemSingleOrder.visibility = View.GONE
            vodRowItemTitle.text = item.title

            if (isLive == true) {
                root.setOnClickListener {
                    onClickYTListener?.invoke(id, item)
                }
            } else {
                root.setOnClickListener {
                    onClickYTDramaListener?.invoke(id, item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return ids.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = ids[position]
        val binding = holder.binding
        // index
        binding.vodRowItemIndex.text = (position + 1).toString()
        binding.vodRowItemIndex.visibility = if (showIndex) View.VISIBLE else View.GONE
        // cover
        if (isAdultSection || isYoutube) {
            ImageTool.loadResource(fragment, R.drawable.place_holder_h, holder.binding.vodRowItemCover)
        } else {
            ImageTool.loadResource(fragment, R.drawable.place_holder_v, holder.binding.vodRowItemCover)
        }
        // Clears the previous item's click handler so a recycled row does nothing until the new
        // data arrives.
        holder.binding.root.setOnClickListener(null)
        // The tag lets the async callback check that this holder still shows the same id; if it
        // was rebound to another id meanwhile, the late result is ignored.
        holder.binding.root.tag = id
        CoroutineScope(Dispatchers.IO).launch {
            if (isYoutube) {
                YoutubeTool.getItem(activity, id) { item ->
                    if (item == null) {
                        // drop the id when its item can't be loaded
                        holder.binding.root.post {
                            // The index is looked up when the post runs, not taken from position,
                            // because earlier removals shift positions. If remove returns false,
                            // the id is already gone and no removal is notified; with duplicate
                            // ids only the first occurrence is affected.
                            val index = ids.indexOf(id)
                            if (ids.remove(id))
                                notifyItemRemoved(index)
                        }
                    } else if (holder.binding.root.tag == id) {
                        setupYTView(holder, id, item)
                    }
                }
            } else {
                VodTool.getItem(activity, id) { item ->
                    if (item == null || (DeviceTool.isThisVersionInReview() && item.isAdult())) {
                        // drop the id when its item can't be loaded or must be hidden
                        holder.binding.root.post {
                            val index = ids.indexOf(id)
                            if (ids.remove(id))
                                notifyItemRemoved(index)
                        }
                    } else if (holder.binding.root.tag == id) {
                        setupView(holder, id, item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams.width = itemWidth.toInt()
        return ViewHolder(binding)
    }

    /**
     * Holds the inflated row binding so binds can reach the row's views.
     */
    class ViewHolder(binding: VodRowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: VodRowItemBinding

        init {
            this.binding = binding
        }
    }
}
