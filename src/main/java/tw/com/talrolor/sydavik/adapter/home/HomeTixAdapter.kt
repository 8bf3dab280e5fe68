/*
 * Shows each entry of AppConfigTool.tixs() as a portrait poster. Each poster is sized from the
 * public width field when the holder is created. Entries are passed directly to ImageTool with the
 * vertical image type. Clicks fire onClickTixListener with no arguments.
 */
package tw.com.talrolor.sydavik.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.tool.ImageTool

class HomeTixAdapter(private val fragment: Fragment) : RecyclerView.Adapter<HomeTixAdapter.ViewHolder>() {

    /**
     * Must be set before holders are created. Holders made while it is 0 get zero width and
     * height, and onBindViewHolder never resizes them.
     */
    var width = 0

    var onClickTixListener: (() -> Unit)? = null


    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = AppConfigTool.tixs().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // For example, a width of 300 px gives a height of 300 × 714 / 500 = 428.4, truncated to
        // 428.
        binding.root.layoutParams.width = width
        // Keeps the 500:714 poster aspect ratio.
        binding.root.layoutParams.height = (width * 714f / 500f).toInt()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val banner = AppConfigTool.tixs()[position]
        // The vertical image type matches the portrait size set in onCreateViewHolder.
        ImageTool.loadUrl(fragment, banner, binding.vodBannerCover, ImageTool.ImageType.VERTICAL)
        binding.root.setOnClickListener { onClickTixListener?.invoke() }
    }
}
