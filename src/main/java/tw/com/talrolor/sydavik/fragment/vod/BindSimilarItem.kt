/*
 * Fills one similar-title grid cell from a stored item: vertical cover, single-order label and
 * exclusive tag, with the new-episode badge always hidden.
 */
package tw.com.talrolor.sydavik.fragment.vod

import android.view.View

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.VodAdultRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

fun VodDetailFragment.bindSimilarItem(
    vodItem: VodItemResultObject,
    binding: VodAdultRowItemBinding
) {
    // Skips all view updates when isOutOfScreen() is true.
    if (isOutOfScreen()) {
        return
    }

    ImageTool.loadUrl(this, vodItem.pic_url_v, binding.vodRowItemCover, ImageTool.ImageType.VERTICAL)
    binding.vodRowItemNewEpisode.visibility = View.GONE
    // The single-order label shows, with its text set, only when isRestraint() is true.
    if (vodItem.isRestraint()) {
        binding.vodRowItemSingleOrder.visibility = View.VISIBLE
        binding.vodRowItemSingleOrder.setText(R.string.single_order)
    } else {
        binding.vodRowItemSingleOrder.visibility = View.GONE
    }
    binding.vodRowItemExclusiveTag.visibility = if (vodItem.isExclusive()) View.VISIBLE else View.GONE
}
