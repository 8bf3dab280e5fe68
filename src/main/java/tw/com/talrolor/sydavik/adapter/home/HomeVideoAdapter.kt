/*
 * Binds the banner video URLs from AppConfigTool into horizontal cover tiles, sizes each tile from
 * the width field when it is created, and reports taps through onClickVideoListener.
 */
package tw.com.talrolor.sydavik.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.tool.ImageTool

class HomeVideoAdapter(
    private val fragment: Fragment,
) : RecyclerView.Adapter<HomeVideoAdapter.ViewHolder>() {
    var onClickVideoListener: (() -> Unit)? = null
    /**
     * Pixel width for new tiles. Only onCreateViewHolder reads it, so set it before holders are
     * created. The height follows it: 1080 gives 1080*540/960 = 607.5, truncated to 607.
     */
    var width = 0

    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = AppConfigTool.videos().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        val url = AppConfigTool.videos()[position]

        ImageTool.loadUrl(fragment, url, vodBannerCover, ImageTool.ImageType.HORIZONTAL)

        // The callback gets no position or URL, so every tile reports the same tap.
        root.setOnClickListener { onClickVideoListener?.invoke() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.apply {
            layoutParams.width = this@HomeVideoAdapter.width
            // Keep a 960x540 aspect ratio
            layoutParams.height = ((this@HomeVideoAdapter.width * 540f) / 960f).toInt()
        }
        return ViewHolder(binding)
    }
}
