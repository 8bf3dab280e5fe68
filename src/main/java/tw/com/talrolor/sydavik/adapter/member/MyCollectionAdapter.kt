/*
 * Shows a list of collected video ids as rows, loading each row's item lazily by id while it
 * binds. Each bind first resets the row to a placeholder cover with no row click, then asks
 * VodTool.getItem for the item. A usable item is drawn by setupView, and any other result removes
 * its id from ids. setupView wires the row click to the drama listener when VodTool.findDrama
 * finds a drama for the id, and to the plain video listener when it does not. Callers set ids, the
 * flags, itemWidth and the listeners, and itemWidth must be set before rows are created because it
 * is only read in onCreateViewHolder.
 */
package tw.com.talrolor.sydavik.adapter.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool

class MyCollectionAdapter(private val fragment: Fragment) : RecyclerView.Adapter<MyCollectionAdapter.ViewHolder>() {
    /**
     * requireActivity throws if the fragment is not attached, so the adapter can only be built
     * while the fragment is attached.
     */
    private val activity = fragment.requireActivity()

    /**
     * Row positions are indexes into this list, so removing an entry shifts every later row up by
     * one.
     */
    var ids = arrayListOf<String>()
    var isAdultSection = false
    var isGrid = false
    var showIndex = false
    var onClickVodListener: ((VodItemResultObject) -> Unit)? = null
    var onClickDramaListener: ((VodDramaResultObject, VodItemResultObject) -> Unit)? = null
    var onClickCancelListener: ((Int, String) -> Unit)? = null
    /**
     * Row width in pixels, truncated by toInt, so 120.7 becomes 120.
     */
    var itemWidth: Float = 0f

    /**
     * Only removes the id from ids and sends no change notification itself.
     */
    fun deleteIds(position: Int) {
        ids.removeAt(position)
    }

    override fun getItemCount(): Int = ids.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = ids[position]
        val binding = holder.binding
        // The index is 1-based: position 0 shows "1".
        binding.vodRowItemIndex.text = "${position + 1}"
        binding.vodRowItemIndex.visibility = if(showIndex) View.VISIBLE else View.GONE
        binding.vodRowItemExclusiveXTag.visibility = View.VISIBLE
        binding.vodRowItemExclusiveXTag.setOnClickListener {
            // The position is read at click time because removals after binding shift rows;
            // NO_POSITION means the holder is no longer tied to a row.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) handleCancelClick(currentPosition, id, it)
        }
        // Resetting the cover and clearing the row click keep a recycled holder from showing or
        // acting on its previous item until the fetch answers.
        ImageTool.loadResource(fragment,R.drawable.place_holder_v, holder.binding.vodRowItemCover)
        holder.binding.root.setOnClickListener(null)

        CoroutineScope(Dispatchers.Main).launch{
            VodTool.getItem(activity, id) { item ->
                // Items that are gone, or adult items while this version is in review, are dropped from the list
                if (item != null && !(DeviceTool.isThisVersionInReview() && item.isAdult())) {
                    // The holder may have been rebound to another id while the fetch ran.
                    if (ids.getOrNull(holder.adapterPosition) == id) {
                        setupView(holder, id, item)
                    }
                } else {
                    // The removal is posted so it runs outside the current bind, and the index is
                    // looked up again by id at that time because the list may have changed
                    // meanwhile. remove returns false when the id is already gone, so no second
                    // notifyItemRemoved is sent for it.
                    holder.binding.root.post {
                        val index = ids.indexOf(id)
                        if (ids.remove(id)) {
                            notifyItemRemoved(index)
                        }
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
     * If any step throws, the method returns quietly, leaving the row partly filled and its row
     * click still cleared from the bind.
     */
    fun setupView(holder: ViewHolder, id: String, item: VodItemResultObject) {
        val binding = holder.binding
        val drama: VodDramaResultObject?
        try {
            // Adult sections use the horizontal picture and every other section the vertical one.
            if (isAdultSection)
                ImageTool.loadUrl(fragment, item.pic_url_h, binding.vodRowItemCover, ImageTool.ImageType.HORIZONTAL)
            else
                ImageTool.loadUrl(fragment, item.pic_url_v, binding.vodRowItemCover, ImageTool.ImageType.VERTICAL)
            binding.vodRowItemExclusiveTag.visibility = if(item.isExclusive()) View.VISIBLE else View.GONE
            binding.vodRowItemTitle.text = item.cname
            drama = VodTool.findDrama(id)
        }catch (e: Exception){ return }
        if (drama!=null) {
            try {
                val episode = VodTool.findEpisode(id)
                // A drama without a matching episode hides the new-episode badge.
                if (episode != null)
                    binding.vodRowItemNewEpisode.visibility = if(episode.isNewEpisode) View.VISIBLE else View.GONE
                else
                    binding.vodRowItemNewEpisode.visibility = View.GONE

                // Weekly update outranks the restraint flag: an item with both shows the
                // weekly_update text.
                if(drama.isWeeklyUpdate()) {
                    binding.vodRowItemSingleOrder.visibility = View.VISIBLE
                    binding.vodRowItemSingleOrder.setText(R.string.weekly_update)
                } else if(item.isRestraint()) {
                    binding.vodRowItemSingleOrder.visibility = View.VISIBLE
                    binding.vodRowItemSingleOrder.setText(R.string.single_order)
                } else {
                    binding.vodRowItemSingleOrder.visibility = View.GONE
                }
                holder.binding.root.setOnClickListener { handleDramaClick(drama, item, it) }
            }catch (e: Exception){ return }
        } else {
            try {
                // Items without a drama never show the new-episode badge.
                binding.vodRowItemNewEpisode.visibility = View.GONE
                binding.vodRowItemSingleOrder.visibility = if (item.isRestraint()) View.VISIBLE else View.GONE
                holder.binding.root.setOnClickListener { handleVodClick(item, it) }
            }catch (e: Exception){ }
        }
    }
    
    /**
     * The view argument is not used; the listener gets the drama and the item.
     */
    private fun handleDramaClick(dramaItem:VodDramaResultObject, vod:VodItemResultObject,v:View) {
        if (onClickDramaListener!=null) onClickDramaListener?.invoke(dramaItem,vod)
    }

    private fun handleVodClick(vod:VodItemResultObject,v:View) {
        if (onClickVodListener!=null) onClickVodListener?.invoke(vod)
    }

    /**
     * position is the adapter position read when the X tag was clicked.
     */
    private fun handleCancelClick(position: Int, id:String, view: View) {
        if (onClickCancelListener!=null) onClickCancelListener?.invoke(position, id)
    }

    class ViewHolder(val binding: VodRowItemBinding) : RecyclerView.ViewHolder(binding.root)
}
