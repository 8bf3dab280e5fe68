/*
 * Builds a vertical list with a banner carousel at position 0 and one horizontal row for each
 * group returned by VodAdultTool.data() after it. Each holder creates its nested adapter once, in
 * init. onBindViewHolder then hands that nested adapter its current inputs and posts a
 * notifyDataSetChanged so the nested list redraws after the bind. Clicks from the nested adapters
 * are forwarded to the three public listener properties, which the caller sets. itemWidth should
 * be set before rows are bound, since it is copied into each row adapter on bind.
 */
package tw.com.talrolor.sydavik.adapter.vod.adult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.VodAdultTool
import tw.com.talrolor.sydavik.databinding.VodBannerBinding
import tw.com.talrolor.sydavik.databinding.VodRowBinding
import tw.com.talrolor.sydavik.gson.vod.VodAdultBannerResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemResultObject

class VodAdultAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * requireActivity throws if the fragment is not attached, so the adapter must be created while
     * it is; the activity is used only for the colour lookup on bind.
     */
    private val activity: FragmentActivity = fragment.requireActivity()

    // ViewType
    private val Type_Row = 4
    /**
     * Only position 0 maps to Type_Banner, and onCreateViewHolder sends every other view type to a
     * row holder.
     */
    private var Type_Banner = 0

    /**
     * Copied into each row's nested adapter on bind, and stays 0 until the caller sets it.
     */
    var itemWidth = 0f

    /**
     * Receives the banner and its bankId, with an empty string when bankId is null.
     */
    var onClickBannerItemListener: ((VodAdultBannerResultObject, String) -> Unit)? = null
    var onClickMoreListener: ((VodAdultItemResultObject) -> Unit)? = null
    var onClickAdultItemListener: ((VodAdultItemDataResultObject, String) -> Unit)? = null

    // The banner takes position 0, one row per group follows
    override fun getItemCount(): Int {
        // For example, three groups give four items: the banner at 0 and rows at 1, 2 and 3.
        return VodAdultTool.data().size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> Type_Banner
            else -> Type_Row
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VodAdultBannerViewHolder) {
            // post runs the refresh later on the UI thread rather than inside this bind pass.
            holder.binding.vodBannerRecyclerView.post { notifyBannerAdapter(holder) }
            holder.adapter.onClickBannerListener = { banner: VodAdultBannerResultObject ->
                onClickBannerItemListener?.invoke(banner, banner.bankId ?: "")
            }
        } else if (holder is VodRowViewHolder) {
            // Binding
            val binding: VodRowBinding = holder.binding
            // Subtracting 1 skips the banner, so position 1 reads group 0; the cast throws if an
            // element is not a VodAdultItemResultObject.
            val group = VodAdultTool.data()[position - 1] as VodAdultItemResultObject
            binding.vodRowTitle.text = group.name
            binding.vodRowMore.isVisible = true
            binding.vodRowMore.setTextColor(
                ContextCompat.getColor(activity, R.color.vod_detail_adult_duration_text_color)
            )
            // Passing this adapter lets the companion function read the listener at click time, so
            // a listener assigned after binding still fires.
            binding.vodRowMore.setOnClickListener { onMoreClick(this, group, it) }
            // The width and group are set before the posted refresh, so the nested list redraws
            // with this row's group.
            holder.adapter.itemWidth = itemWidth
            holder.adapter.groupItem = group
            holder.adapter.onClickAdultItemListener = { adult: VodAdultItemDataResultObject, id: String ->
                onClickAdultItemListener?.invoke(adult, id)
            }
            binding.vodRowRecyclerView.post { notifyRowAdapter(holder) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Type_Banner) {
            val binding: VodBannerBinding =
                VodBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VodAdultBannerViewHolder(binding, fragment)
        } else {
            val binding: VodRowBinding =
                VodRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VodRowViewHolder(binding, fragment)
        }
    }

    class VodAdultBannerViewHolder(
        val binding: VodBannerBinding,
        val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Makes the banner carousel settle on one page at a time after a fling.
         */
        val snapHelper: PagerSnapHelper = PagerSnapHelper()
        val adapter: VodAdultBannerAdapter

        init {
            adapter = VodAdultBannerAdapter(fragment)
            binding.vodBannerRecyclerView.adapter = adapter
            binding.vodBannerIndicator.attachTo(binding.vodBannerRecyclerView)
            snapHelper.attachToRecyclerView(binding.vodBannerRecyclerView)
        }
    }

    class VodRowViewHolder(
        val binding: VodRowBinding,
        val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {
        val adapter: VodAdultRowAdapter

        init {
            adapter = VodAdultRowAdapter(fragment)
            binding.vodRowRecyclerView.adapter = adapter
            // Adds the spacing decoration only when none is present, so spacing is never stacked
            // twice on the same RecyclerView.
            if (binding.vodRowRecyclerView.itemDecorationCount == 0) {
                val decoration = RecyclerViewItemDecoration(
                    fragment.requireContext(),
                    RecyclerViewDirection.LINEAR_HORIZONTAL
                )
                // Doubles the decoration's default spacing, e.g. 8 becomes 16.
                decoration.itemSpacing = decoration.itemSpacing * 2
                decoration.isHeadSpacing = true
                binding.vodRowRecyclerView.addItemDecoration(decoration)
            }
        }
    }

    companion object {
        private fun onMoreClick(adapter: VodAdultAdapter, group: VodAdultItemResultObject, v: View) {
            // Does nothing when no listener is set.
            if (adapter.onClickMoreListener != null) {
                adapter.onClickMoreListener!!.invoke(group)
            }
        }

        private fun notifyRowAdapter(holder: RecyclerView.ViewHolder) {
            // The cast assumes a row holder, which holds because only the row branch of
            // onBindViewHolder posts this call.
            val rowHolder = holder as VodRowViewHolder
            rowHolder.adapter.notifyDataSetChanged()
        }

        private fun notifyBannerAdapter(holder: VodAdultBannerViewHolder) {
            holder.adapter.notifyDataSetChanged()
        }
    }
}
