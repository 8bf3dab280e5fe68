/*
 * Shows the shared McardFuBaoTool list as clickable category titles and tracks which one is
 * selected. Selection lives in McardFuBaoTool, not in the adapter. Clicking a different row shifts
 * selectId into beforeId, stores the new id and fires onClickCategoryItemListener. The adapter
 * does not notify itself of the change.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.McardFuBaoTool


class McardFuBaoEventAdapter : RecyclerView.Adapter<McardFuBaoEventAdapter.ViewHolder>() {
    /**
     * Called with no arguments, so listeners read the new selectId and beforeId from
     * McardFuBaoTool.
     */
    var onClickCategoryItemListener : (() -> Unit)? = null

    override fun getItemCount() = McardFuBaoTool.data().size

    override fun onBindViewHolder(
        holder   : ViewHolder,
        position : Int
    ) {
        // Throws ClassCastException if the shared list holds any other type.
        val categoryItem = McardFuBaoTool.data()[position] as McardFuBaoEventResultObject
        holder.title.text = categoryItem.headline
        holder.title.setOnClickListener {
            // Only react when a different category than the selected one is clicked
            if (categoryItem.id != McardFuBaoTool.selectId) {
                McardFuBaoTool.beforeId = McardFuBaoTool.selectId
                // A null id is stored as an empty string.
                McardFuBaoTool.selectId = categoryItem.id ?: ""
                onClickCategoryItemListener?.invoke()
            }
        }
        // Set on every bind so recycled rows drop a stale highlight; with selectId "3", only the
        // row whose id is "3" is selected.
        holder.itemView.isSelected = categoryItem.id == McardFuBaoTool.selectId
    }

    override fun onCreateViewHolder(
        parent   : ViewGroup,
        viewType : Int
    ) : ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.dcard_category_item,
                parent,
                false
            )
        )
    }

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val title : AppCompatTextView = itemView.findViewById(R.id.dcard_category_item_title)
    }
}
