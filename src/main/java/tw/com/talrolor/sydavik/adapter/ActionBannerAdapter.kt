/*
 * Shows a row of banner images in a RecyclerView and reports taps on them through a callback. Each
 * image is loaded from the item's horizontal picture URL. The caller assigns data and the
 * listener, and every bind reads data by position.
 */
package tw.com.talrolor.sydavik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.gson.point.ActionBannerResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class ActionBannerAdapter(private val fragment: Fragment) : RecyclerView.Adapter<ActionBannerAdapter.ViewHolder>() {

    /** Data */
    var data: List<ActionBannerResultObject> = listOf()

    /** Interface */
    var onClickBannerItemListener: ((ActionBannerResultObject) -> Unit)? = null

    /** Count */
    override fun getItemCount(): Int = data.size

    /** BindHolder */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        ImageTool.loadUrl(fragment, item.picUrlH, holder.cover, ImageTool.ImageType.HORIZONTAL)
        // The click handler captures the bound item, so a tap reports the object shown in that
        // row. The listener is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener {
            onClickBannerItemListener?.invoke(item)
        }
    }

    /** CreateHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_item, parent, false)
        return ViewHolder(view)
    }

    /** ViewHolder */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cover view is looked up once per holder and reused on every bind of that holder.
         */
        val cover: AppCompatImageView = itemView.findViewById(R.id.banner_item_cover)
    }
}
