/*
 * Shows a list of banners read straight from VodAdultTool.banners(), which is called again on each
 * count and bind instead of being kept in the adapter. Each item is inflated at the full display
 * width, its cover is loaded through ImageTool, and a tap hands the bound banner to
 * onClickBannerListener. The owner must notify the adapter when the list behind banners() changes,
 * because nothing here observes it.
 */
package tw.com.talrolor.sydavik.adapter.vod.adult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.VodAdultTool
import tw.com.talrolor.sydavik.databinding.VodBannerItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodAdultBannerResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

/**
 * 影視類型輪播
 */
class VodAdultBannerAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VodAdultBannerAdapter.ViewHolder>() {

    /**
     * Read when the click happens, so assigning it after binding still reaches views already on
     * screen; while it is null, taps do nothing.
     */
    var onClickBannerListener      : ((VodAdultBannerResultObject) -> Unit)? = null

    /**
     * 取得列表數量
     *
     * @return 回傳列表數量
     */
    override fun getItemCount(): Int {
        return VodAdultTool.banners().size
    }

    /**
     * 綁定項目的內容
     *
     * @param holder 資料工具
     * @param position 項目的位置
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The banner is captured at bind time, so a tap reports the object that was bound to this
        // view.
        val banner = VodAdultTool.banners()[position]
        ImageTool.loadUrl(fragment, banner.picUrl1, binding.vodBannerCover, ImageTool.ImageType.HORIZONTAL)
        binding.root.setOnClickListener { onClickBannerListener?.invoke(banner) }
    }

    /**
     * 建立該項目的版面
     *
     * @param parent 視圖
     * @param viewType 型態
     * @return 回傳該項目的資料工具
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Replaces the layout's width with the screen width in pixels, so a 1080-pixel-wide
        // display gives 1080-pixel banners whatever the layout file says.
        binding.root.layoutParams.width = fragment.resources.displayMetrics.widthPixels
        return ViewHolder(binding)
    }

    /**
     * 成人排行-精選資料工具
     *
     * @property binding 版面配置設定工具
     */
    class ViewHolder(val binding: VodBannerItemBinding) : RecyclerView.ViewHolder(binding.root)

}
