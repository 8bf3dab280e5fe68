/*
 * Shows a row of cover images from image URLs that the caller assigns to items. Each image is
 * fixed at 100dp high, and its width is left to the image itself. A tap reports the position and
 * the URL through onClickCoverItemListener.
 */
package tw.com.talrolor.sydavik.adapter.exclusive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.tool.ImageTool

class ExclusiveDetailCoverAdapter(private val fragment: Fragment) : RecyclerView.Adapter<ExclusiveDetailCoverAdapter.ViewHolder>() {
    var onClickCoverItemListener: ((Int, String) -> Unit)? = null
    /**
     * Assigning a new list does not refresh the view. The caller must also call a notify method,
     * or the count and the bound items can disagree.
     */
    var items: List<String> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]

        ImageTool.loadUrl(fragment, item, binding.vodBannerCover, ImageTool.ImageType.NONE)
        // The captured position is the one at bind time. If items are inserted or removed without
        // a rebind, it can be stale.
        binding.root.setOnClickListener { onClickCoverItemListener?.invoke(position, item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val metrics = fragment.resources.displayMetrics

        binding.root.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.vodBannerCover.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // 100dp is converted to pixels using the screen density. At density 2.0 the cover is
            // 200px high, and its width wraps the loaded image.
            height = (100 * metrics.density).toInt()
        }
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
