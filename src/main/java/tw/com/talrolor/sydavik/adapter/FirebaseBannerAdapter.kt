/*
 * Shows the banners for one placement, chosen by bannerPosition, from the list
 * FirebaseBannerTool.getBanner returns. The count and every bind look that list up again using the
 * current position value. Taps hand the listener both the banner object and the image view that
 * displays it.
 */
package tw.com.talrolor.sydavik.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.databinding.BannerItemBinding
import tw.com.talrolor.sydavik.gson.FirebaseBannerObject
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.tool.ImageTool

class FirebaseBannerAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<FirebaseBannerAdapter.ViewHolder>() {

    /** Data */
    var bannerPosition: FirebaseBannerPosition = FirebaseBannerPosition.UNKNOWN

    /** Interface */
    var onClickBannerItemListener: ((FirebaseBannerObject, AppCompatImageView) -> Unit)? = null

    /** Count */
    override fun getItemCount(): Int = FirebaseBannerTool.getBanner(bannerPosition).size

    /** BindHolder */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Changing bannerPosition switches which list both the count and this lookup read. So a
        // change has to be followed by a data-set refresh, or the positions can go out of range.
        val item = FirebaseBannerTool.getBanner(bannerPosition)[position]

        ImageTool.loadUrl(fragment, item.img_url, binding.bannerItemCover, ImageTool.ImageType.HORIZONTAL)
        binding.root.setOnClickListener {
            // The cover view passed along is the one bound in this holder, so the listener
            // receives the exact view showing this banner.
            onClickBannerItemListener?.invoke(item, binding.bannerItemCover)
        }
    }

    /** CreateHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /** ViewHolder */
    class ViewHolder(val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
