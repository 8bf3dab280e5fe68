/*
 * Shows VOD banners as a row of full-width image items, each loading its banner_url as a
 * horizontal image and handing the tapped banner to onClickBannerListener. The list is never
 * stored: getItemCount and onBindViewHolder each call data(), which reads VodTool.banners() again
 * and filters it while DeviceTool reports the version as in review.
 */
package tw.com.talrolor.sydavik.other.youtube.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.YoutubeBannerItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool

class YoutubeBannerAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<YoutubeBannerAdapter.ViewHolder>() {

    /**
     * Set by the owner; while it is null, taps on a banner do nothing.
     */
    var onClickBannerListener: ((VodBannerResultObject) -> Unit)? = null

    // Adult banners are hidden while this version is in review
    private fun data(): List<VodBannerResultObject> {
        return if (DeviceTool.isThisVersionInReview())
            // Only banners whose isAdult() equals false are kept.
            VodTool.banners().filter { it.isAdult() == false }
        else VodTool.banners()
    }
    
    override fun getItemCount() = data().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {
            val banner = data()[position]
            ImageTool.loadUrl(
                fragment,
                banner.banner_url,
                ytBannerCover,
                ImageTool.ImageType.HORIZONTAL
            )
            root.setOnClickListener { onClickBannerListener?.invoke(banner) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(YoutubeBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Each item is as wide as the screen, so one banner fills the visible width.
            root.layoutParams.width = fragment.resources.displayMetrics.widthPixels
        })
    }

    class ViewHolder(val binding: YoutubeBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
