package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool

/**
 * VodBannerAdapter
 **/
class VodBannerAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<VodBannerAdapter.ViewHolder>() {
    /**
     * when click item
     * */
    private fun onBannerItemClick(banner: VodBannerResultObject, v: View) {
        onClickBannerListener?.invoke(banner)
    }

    /**
     * when item click listener
     * */
    var onClickBannerListener: ((banner: VodBannerResultObject) -> (Unit))? = null

    /**
     * banners to show, adult banners are left out while this version is in review
     * */
    private fun data(): ArrayList<VodBannerResultObject> {
        // getItemCount and onBindViewHolder both call this, so both must see the same list or
        // positions will not match.
        return if (!DeviceTool.isThisVersionInReview()) {
            VodTool.banners()
        } else {
            // Review builds leave out adult banners. The result is a new list, so VodTool's list
            // is not changed.
            VodTool.banners().filter { !it.isAdult() }.toCollection(ArrayList())
        }
    }

    /**
     * return the amount of banners
     * */
    override fun getItemCount(): Int {
        return data().size
    }

    /**
     * get VodBannerItemBinding instances and bind data
     * */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // Position indexes the filtered list, the same list the count came from.
        val banner = data()[position]
        val imageUrl = banner.banner_url

        //set image to view
        ImageTool.loadUrl(
            fragment,
            imageUrl,
            binding.vodBannerCover,
            ImageTool.ImageType.HORIZONTAL
        )

        // set item click listener
        binding.root.setOnClickListener { v -> onBannerItemClick(banner, v) }
    }

    /**
     * create VodBannerItemBinding view
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each banner is set to the full screen width in pixels, so one banner fills the screen.
        binding.root.layoutParams.width = fragment.resources.displayMetrics.widthPixels
        return ViewHolder(binding)
    }

    /**
     * custom view holder
     * */
    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
