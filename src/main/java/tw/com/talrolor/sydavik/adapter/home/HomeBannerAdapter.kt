/*
 * Shows each entry of AppConfigTool.banners() as an image row as wide as the screen. Each row
 * loads the banner's bannerUrl through ImageTool with the horizontal image type. A click on any
 * row fires onClickBannerListener without passing the banner or its position.
 */
package tw.com.talrolor.sydavik.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.tool.ImageTool

class HomeBannerAdapter(private val fragment: Fragment) : RecyclerView.Adapter<HomeBannerAdapter.ViewHolder>() {

    /**
     * Takes no arguments, so every banner triggers the same callback.
     */
    var onClickBannerListener: (() -> Unit)? = null


    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Count and bind both read AppConfigTool.banners(), so the list must stay stable between
     * notify calls.
     */
    override fun getItemCount() = AppConfigTool.banners().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Uses the screen width in pixels, e.g. 1080 px, so each item fills the display width.
        binding.root.layoutParams.width = fragment.resources.displayMetrics.widthPixels
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val banner = AppConfigTool.banners()[position]
        ImageTool.loadUrl(fragment, banner.bannerUrl, binding.vodBannerCover, ImageTool.ImageType.HORIZONTAL)
        binding.root.setOnClickListener { onClickBannerListener?.invoke() }
    }
}
