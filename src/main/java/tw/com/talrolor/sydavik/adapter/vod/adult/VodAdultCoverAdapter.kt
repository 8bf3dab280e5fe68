/*
 * Binds a list of image URLs to cover views, loading each one with ImageTool and reporting taps
 * with the URL, its position and the image view. When data is empty the adapter still reports one
 * item, shown as a placeholder drawable with no click handler, so the carousel never has zero
 * items. data is a plain property, so after replacing it the owner must notify the adapter.
 */
package tw.com.talrolor.sydavik.adapter.vod.adult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.ImageTool

/**
 * 預覽輪播
 */
class VodAdultCoverAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VodAdultCoverAdapter.ViewHolder>() {

    var data                     : List<String> = listOf()
    /**
     * Receives the tapped URL, the position it was bound at and the holder's cover view.
     */
    var onClickBannerItemListener: ((String, Int, AppCompatImageView) -> Unit)? = null


    /**
     * 取得列表數量
     *
     * @return 回傳列表數量
     */
    override fun getItemCount(): Int {
        // An empty list gives 1 placeholder item and three URLs give 3 items.
        return if (data.isEmpty()) 1 else data.size
    }

    /**
     * 綁定項目的內容
     *
     * @param holder 資料工具
     * @param position 項目的位置
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With empty data the single position 0 has no URL, so getOrNull returns null and the
        // placeholder branch runs.
        val imageUrl = data.getOrNull(position)
        if (imageUrl != null) {
            ImageTool.loadUrl(fragment, imageUrl, holder.cover, ImageTool.ImageType.HORIZONTAL)
            // The position is captured at bind time rather than read from the holder when the tap
            // happens.
            holder.itemView.setOnClickListener { onClickBannerItemListener?.invoke(imageUrl, position, holder.cover) }
        } else {
            ImageTool.loadResource(fragment, R.drawable.place_holder_h, holder.cover)
            // Recycled holders may still carry a listener from an earlier URL bind, so the
            // placeholder clears it.
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * 建立該項目的版面
     *
     * @param parent 視圖
     * @param viewType 型態
     * @return 回傳該項目的資料工具
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.banner_item, parent, false)
        return ViewHolder(binding)
    }

    /**
     * 預覽輪播資料工具
     *
     * @property cover 封面圖片
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Looked up once when the holder is created, not on every bind.
         */
        val cover: AppCompatImageView = v.findViewById(R.id.banner_item_cover)
    }
}
