/*
 * Shows a gallery of pages taken from VodTool.banners(), the shared list of video banners, instead
 * of the exclusive data. Each page is narrower than the screen by 80dp. A tap reports the position
 * and the banner object through onClickGalleryItemListener.
 */
package tw.com.talrolor.sydavik.adapter.exclusive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class ExclusiveDetailGalleryAdapter(private val fragment: Fragment) : RecyclerView.Adapter<ExclusiveDetailGalleryAdapter.ViewHolder>() {
    var onClickGalleryItemListener: ((Int, VodBannerResultObject) -> Unit)? = null

    override fun getItemCount(): Int {
        return VodTool.banners().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item: VodBannerResultObject = VodTool.banners()[position]

        ImageTool.loadUrl(fragment, item.banner_url, binding.vodBannerCover, ImageTool.ImageType.HORIZONTAL)
        // The position is the one captured at bind time, so it matches the banner's index in
        // VodTool.banners() only while that list is unchanged.
        binding.root.setOnClickListener { onClickGalleryItemListener?.invoke(position, item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val metrics = fragment.resources.displayMetrics

        // For example, a screen 1080px wide at density 3.0 gives 1080 - 240 = 840px per page.
        binding.root.layoutParams.width = (metrics.widthPixels - (metrics.density * 80)).toInt()
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
