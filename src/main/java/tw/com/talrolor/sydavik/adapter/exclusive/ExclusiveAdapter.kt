/*
 * Shows the exclusive item list from ExclusiveTool.data(), with one banner row added at the top
 * when ExclusiveTool.banners() is non-empty. getItemCount, getItemViewType and onBindViewHolder
 * each check banners() for emptiness on their own. If banners appear or vanish without a matching
 * notify call, rows shift by one, and an index can go out of range. The banner row holds a nested
 * horizontal pager backed by ExclusiveBannerAdapter. Clicks in both row kinds go to the two
 * listener properties, which the owning fragment sets.
 */
package tw.com.talrolor.sydavik.adapter.exclusive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ExclusiveTool
import tw.com.talrolor.sydavik.databinding.ExclusiveItemBinding
import tw.com.talrolor.sydavik.databinding.VodBannerBinding
import tw.com.talrolor.sydavik.gson.ExclusiveBannerResultObject
import tw.com.talrolor.sydavik.gson.ExclusiveDataResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class ExclusiveAdapter(private val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type 0 marks the banner row and 1 an ordinary item; getItemViewType and
     * onCreateViewHolder must agree on these values.
     */
    private var Type_Banner = 0
    private val Type_Item = 1
    var onClickBannerItemListener: ((ExclusiveBannerResultObject) -> Unit)? = null
    var onClickExclusiveItemListener: ((ExclusiveDataResultObject) -> Unit)? = null

    override fun getItemCount(): Int {
        // For example, 3 data items with 2 banners give 4 rows, because all banners share the
        // single row at position 0.
        return if (ExclusiveTool.banners().isEmpty()) ExclusiveTool.data().size
        else ExclusiveTool.data().size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && !ExclusiveTool.banners().isEmpty()) Type_Banner
        else Type_Item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val binding = holder.binding
            // When banners exist, position 0 is the banner row
            val index = if (ExclusiveTool.banners().isEmpty()) position
            else position - 1
            // With banners present, position 1 maps to data()[0]; without banners, position 1 maps
            // to data()[1].
            val item: ExclusiveDataResultObject = ExclusiveTool.data()[index]

            val picUrl = item.picUrlH
            ImageTool.loadUrl(fragment, picUrl, binding.exclusiveItemCover, ImageTool.ImageType.HORIZONTAL)

            binding.exclusiveItemPrice.text = fragment.getString(R.string.format_dollar, item.price)
            binding.exclusiveItemTitle.text = item.name
            // The lambda reads the listener property at click time, so a listener assigned after
            // binding still receives clicks.
            binding.root.setOnClickListener { onClickExclusiveItemListener?.invoke(item) }
        } else if (holder is BannerViewHolder)
            // Rebinding only rewires the click callback. The nested adapter reads its pages
            // straight from ExclusiveTool.banners(), so no banner data passes through here.
            holder.adapter.onClickBannerListener = { onClickBannerItemListener?.invoke(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == Type_Banner) {
            val binding = VodBannerBinding.inflate(layoutInflater, parent, false)
            BannerViewHolder(fragment, binding)
        } else {
            val binding = ExclusiveItemBinding.inflate(layoutInflater, parent, false)
            ItemViewHolder(binding)
        }
    }

    class ItemViewHolder(val binding: ExclusiveItemBinding) : RecyclerView.ViewHolder(binding.root)

    class BannerViewHolder(fragment: Fragment, val binding: VodBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        private val snapHelper = PagerSnapHelper()
        val adapter = ExclusiveBannerAdapter(fragment)

        init {
            // The PagerSnapHelper makes the nested list settle on one banner at a time after a
            // fling.
            snapHelper.attachToRecyclerView(binding.vodBannerRecyclerView)
            binding.vodBannerRecyclerView.adapter = adapter
        }
    }
}
