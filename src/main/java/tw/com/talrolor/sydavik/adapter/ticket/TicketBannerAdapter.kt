/*
 * Shows the Ezding banners as full-screen-width images, reading TicketEzdingTool.banners() on
 * every count and bind. A tapped banner is reported through onClickBannerListener, which
 * TicketAdapter's banner row assigns.
 */
package tw.com.talrolor.sydavik.adapter.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.TicketEzdingTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingBannerResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class TicketBannerAdapter(private val fragment: Fragment): RecyclerView.Adapter<TicketBannerAdapter.ViewHolder>() {
    var onClickBannerListener: ((TicketEzdingBannerResultObject) -> Unit)? = null

    override fun getItemCount() = TicketEzdingTool.banners().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = TicketEzdingTool.banners()[position]

        ImageTool.loadUrl(fragment, item.bannerUrl, binding.vodBannerCover, ImageTool.ImageType.HORIZONTAL)
        // The listener is read at tap time, so one assigned after binding still receives the
        // click.
        binding.root.setOnClickListener { onClickBannerListener?.invoke(item) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(VodBannerItemBinding.inflate(inflater, parent, false)).apply {
            // Each item is as wide as the screen, so one banner fills the visible row at a time.
            binding.root.layoutParams.width = fragment.resources.displayMetrics.widthPixels
        }
    }

    class ViewHolder(val binding: VodBannerItemBinding): RecyclerView.ViewHolder(binding.root)
}
