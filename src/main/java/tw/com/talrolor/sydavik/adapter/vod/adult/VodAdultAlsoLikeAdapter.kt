/*
 * Shows up to eight items from data as horizontal cards. Each bind resets the card to a
 * placeholder and stores the item's bankId in the root view's tag. It then loads the full item
 * through VodTool.getItem on an IO coroutine. The callback fills the card only if the tag still
 * matches, so a recycled card never shows an earlier item. setupView picks the badges and the
 * click target depending on whether VodTool finds a drama for the id. Card width is read from
 * itemWidth when each holder is created.
 */
package tw.com.talrolor.sydavik.adapter.vod.adult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class VodAdultAlsoLikeAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<VodAdultAlsoLikeAdapter.ViewHolder>() {
    /**
     * Assigned in init from requireActivity and passed to VodTool.getItem on every bind.
     */
    private val activity: FragmentActivity
    private val MaxItemSize = 8
    var data: List<VodAdultItemDataResultObject> = emptyList()

    var itemWidth = 0f
    var onClickVodListener: ((VodItemResultObject) -> Unit)? = null
    var onClickDramaListener: ((VodDramaResultObject, VodItemResultObject) -> Unit)? = null

    init {
        activity = fragment.requireActivity()
    }

    override fun getItemCount(): Int {
        // For example, 12 items show 8, and 5 items show 5.
        return min(data.size, MaxItemSize)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = data[position]
        val bankId = item.bankId
        // A null bankId becomes an empty string, which is then used as the lookup id and the tag.
        val id = if (bankId != null) bankId else ""
        binding.vodRowItemIndex.text = (position + 1).toString()
        // The index text is filled in but kept hidden.
        binding.vodRowItemIndex.isVisible = false
        binding.vodRowItemTitle.text = item.cname
        ImageTool.loadResource(fragment, R.drawable.place_holder_h, holder.binding.vodRowItemCover)
        // Removes the listener left by an earlier bind, so a recycled card is not clickable until
        // its own item loads.
        holder.binding.root.setOnClickListener(null)
        // The tag marks which id this holder currently shows; the load callback compares against
        // it.
        holder.binding.root.tag = id
        // Show the placeholder first, then fill in the item once it has been loaded
        CoroutineScope(Dispatchers.IO).launch {
            VodTool.getItem(activity, id) { vod: VodItemResultObject? ->
                vod?.takeIf { holder.binding.root.tag == id }?.let {
                    setupView(
                        holder,
                        id,
                        it
                    )
                }
            }
        }
    }

    /**
     * For a plain item, the single-order label shows only when isRestraint is true, and a click
     * goes to onClickVodListener. For a drama, the new-episode badge follows findEpisode, weekly
     * update takes priority over single order, and a click goes to onClickDramaListener.
     */
    fun setupView(holder: ViewHolder, id: String, vod: VodItemResultObject) {
        try {
            val binding: VodRowItemBinding = holder.binding
            ImageTool.loadUrl(
                fragment,
                vod.pic_url_h,
                binding.vodRowItemCover,
                ImageTool.ImageType.HORIZONTAL
            )
            binding.vodRowItemExclusiveTag.isVisible = vod.isExclusive()
            binding.vodRowItemTitle.text = vod.cname

            val drama = VodTool.findDrama(id)
            // No drama for this id means a standalone item, so the method returns before any
            // episode lookup.
            if (drama == null) {
                binding.vodRowItemNewEpisode.isGone = true
                binding.vodRowItemSingleOrder.isVisible = vod.isRestraint()
                binding.vodRowItemSingleOrder.setText(R.string.single_order)
                binding.root.setOnClickListener { onVodClick(this, vod, it) }
                return
            }
            val episode = VodTool.findEpisode(id)
            if (episode != null) {
                binding.vodRowItemNewEpisode.isVisible = episode.isNewEpisode
            } else {
                binding.vodRowItemNewEpisode.isGone = true
            }
            // Weekly update is shown even when the item is also restricted, replacing the
            // single-order label.
            if (drama.isWeeklyUpdate()) {
                binding.vodRowItemSingleOrder.isVisible = true
                binding.vodRowItemSingleOrder.setText(R.string.weekly_update)
            } else {
                if (vod.isRestraint()) {
                    binding.vodRowItemSingleOrder.isVisible = true
                    binding.vodRowItemSingleOrder.setText(R.string.single_order)
                } else {
                    binding.vodRowItemSingleOrder.isGone = true
                }
            }
            binding.root.setOnClickListener { onDramaClick(this, drama, vod, it) }
        } catch (_: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: VodRowItemBinding =
            VodRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The width is fixed when the holder is created, so a later change to itemWidth affects
        // only newly created holders.
        binding.root.layoutParams.width = itemWidth.toInt()
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: VodRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun onVodClick(adapter: VodAdultAlsoLikeAdapter, item: VodItemResultObject, v: View) {
            // The listener is read at click time, and nothing happens when it is null.
            adapter.onClickVodListener?.invoke(item)
        }

        private fun onDramaClick(
            adapter: VodAdultAlsoLikeAdapter,
            drama: VodDramaResultObject,
            vod: VodItemResultObject,
            v: View
        ) {
            adapter.onClickDramaListener?.invoke(drama, vod)
        }
    }
}
