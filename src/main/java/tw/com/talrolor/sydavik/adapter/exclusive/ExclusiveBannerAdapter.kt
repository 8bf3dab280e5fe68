/*
 * Supplies the pages of the banner row in ExclusiveAdapter, one page per entry in
 * ExclusiveTool.banners(). Each page loads its banner image and reports taps through
 * onClickBannerListener, which ExclusiveAdapter wires to its own banner listener. Item count and
 * binding both read the shared banners() list, so it must not change without a notify call.
 */
package tw.com.talrolor.sydavik.adapter.exclusive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.ExclusiveTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.gson.ExclusiveBannerResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class ExclusiveBannerAdapter(private val fragment: Fragment) : RecyclerView.Adapter<ExclusiveBannerAdapter.ViewHolder>() {
    var onClickBannerListener: ((ExclusiveBannerResultObject) -> Unit)? = null

    override fun getItemCount(): Int {
        return ExclusiveTool.banners().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item: ExclusiveBannerResultObject = ExclusiveTool.banners()[position]

        ImageTool.loadUrl(fragment, item.bannerUrl, binding.vodBannerCover, ImageTool.ImageType.HORIZONTAL)
        binding.root.setOnClickListener { onClickBannerListener?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Each page is made exactly as wide as the screen in pixels, so the PagerSnapHelper snaps
        // to whole banners.
        val width = fragment.resources.displayMetrics.widthPixels
        binding.root.layoutParams.width = width
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
