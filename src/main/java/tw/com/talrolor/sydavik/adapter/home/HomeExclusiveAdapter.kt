/*
 * Shows each entry of AppConfigTool.exclusives() as a horizontal image row slightly narrower than
 * the screen, so the next item can peek in. Each entry is handed directly to ImageTool as the
 * image source. Clicks fire onClickExclusiveListener with no arguments.
 */
package tw.com.talrolor.sydavik.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.tool.ImageTool

class HomeExclusiveAdapter(private val fragment: Fragment) : RecyclerView.Adapter<HomeExclusiveAdapter.ViewHolder>() {

    var onClickExclusiveListener: (() -> Unit)? = null


    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Count and bind both read AppConfigTool.exclusives(), so the list must stay stable between
     * notify calls.
     */
    override fun getItemCount() = AppConfigTool.exclusives().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val displayMetrics = fragment.resources.displayMetrics
        // Subtracts 80 dp from the screen width: 1080 px at density 3.0 gives 1080 - 240 = 840 px,
        // and toInt truncates any fraction.
        binding.root.layoutParams.width = (displayMetrics.widthPixels - (80 * displayMetrics.density)).toInt()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val banner = AppConfigTool.exclusives()[position]
        // The entry itself is passed as the image source, unlike the banner adapter, which reads a
        // field.
        ImageTool.loadUrl(fragment, banner, binding.vodBannerCover, ImageTool.ImageType.HORIZONTAL)
        binding.root.setOnClickListener { onClickExclusiveListener?.invoke() }
    }
}
