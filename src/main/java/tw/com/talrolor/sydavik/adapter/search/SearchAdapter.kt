/*
 * Shows mixed search results in vod_row_item rows. VodItemResultObject and YTItemResultObject are
 * bound, and rows of any other type keep whatever the recycled view last showed. data() derives
 * the visible list from items each time it is called. getItemCount and onBindViewHolder both go
 * through data(), so positions line up with the filtered list. Taps go to one of three listeners:
 * VOD items with a drama found by VodTool go to the drama listener, other VOD items go to the VOD
 * listener, and YouTube items go to the YouTube listener.
 */
package tw.com.talrolor.sydavik.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool

class SearchAdapter<T : Any>(
	private val fragment: Fragment
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

	class ViewHolder(val binding: VodRowItemBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * This is the unfiltered list. Filtering happens on each read through data().
	 */
	var items = listOf<T>()

	// Adult items are hidden while this version is in review
	private fun data(): List<T> = if (DeviceTool.isThisVersionInReview()) {
		/**
		 * Items that are not VodItemResultObject are always kept.
		 */
		items.filter { if (it is VodItemResultObject) !it.isAdult() else true }
	} else {
		items
	}

	/**
	 * When itemWidth is 0, onCreateViewHolder derives the row width from itemHeight.
	 */
	var itemWidth = 0f
	var itemHeight = 0f

	override fun getItemCount(): Int = data().size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val binding = holder.binding
		when (val data = data()[position]) {
			is VodItemResultObject -> {
				// Every badge's visibility is set on each bind because views are recycled, and
				// stale badges would otherwise stay.
				binding.vodRowItemIndex.visibility = View.GONE
				ImageTool.loadUrl(fragment, data.pic_url_v, binding.vodRowItemCover, ImageTool.ImageType.VERTICAL)
				binding.vodRowItemExclusiveTag.visibility = if (data.isExclusive()) View.VISIBLE else View.GONE
				binding.vodRowItemTitle.text = data.cname
				val drama = VodTool.findDrama(data.id)
				if (drama != null) {
					// The new-episode badge shows only when an episode is found and flagged as
					// new.
					VodTool.findEpisode(data.id)?.let {
						binding.vodRowItemNewEpisode.visibility = if (it.isNewEpisode) View.VISIBLE else View.GONE
					} ?: run {
						binding.vodRowItemNewEpisode.visibility = View.GONE
					}
					// A weekly-update label takes precedence over single-order when both could
					// apply.
					if (drama.isWeeklyUpdate()) {
						binding.vodRowItemSingleOrder.visibility = View.VISIBLE
						binding.vodRowItemSingleOrder.setText(R.string.weekly_update)
					} else if (data.isRestraint()) {
						binding.vodRowItemSingleOrder.visibility = View.VISIBLE
						binding.vodRowItemSingleOrder.setText(R.string.single_order)
					} else {
						binding.vodRowItemSingleOrder.visibility = View.GONE
					}
					// The listener is read at tap time, so it can be set after rows are bound.
					binding.root.setOnClickListener { onClickDramaListener?.invoke(drama, data) }
				} else {
					binding.vodRowItemNewEpisode.visibility = View.GONE
					binding.vodRowItemSingleOrder.visibility = if (data.isRestraint()) View.VISIBLE else View.GONE
					binding.root.setOnClickListener { onClickVodListener?.invoke(data) }
				}
			}
			is YTItemResultObject -> {
				binding.vodRowItemIndex.visibility = View.GONE
				// Uses the first thumbnail's medium image. An empty list passes null to ImageTool.
				ImageTool.loadUrl(fragment, data.list.firstOrNull()?.medium, binding.vodRowItemCover, ImageTool.ImageType.HORIZONTAL)
				binding.vodRowItemExclusiveTag.visibility = View.GONE
				binding.vodRowItemNewEpisode.visibility = View.GONE
				binding.vodRowItemSingleOrder.visibility = View.GONE
				binding.vodRowItemTitle.text = data.title
				binding.root.setOnClickListener { onClickYTListener?.invoke(data.id, data) }
			}
			else -> {}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = VodRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		val layoutParams = binding.root.layoutParams
		// 動態設置寬高
		layoutParams.width = if (itemWidth.toInt() != 0) {
			itemWidth.toInt()
		} else {
			(itemHeight * 500f / 714f).toInt()
		}
		return ViewHolder(binding)
	}

	/** 點擊事件 */
	var onClickVodListener: ((VodItemResultObject) -> Unit)? = null

	/**
	 * Receives the YouTube item's id together with the item itself.
	 */
	var onClickYTListener: ((String, YTItemResultObject) -> Unit)? = null

	/**
	 * Receives the drama found by VodTool and the tapped VOD item.
	 */
	var onClickDramaListener: ((VodDramaResultObject, VodItemResultObject) -> Unit)? = null

}
