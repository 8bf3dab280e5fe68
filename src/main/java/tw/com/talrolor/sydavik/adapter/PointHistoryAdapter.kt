/*
 * Lists point records, showing the amount, title and date of each one. It has no click handling,
 * and callers fill data directly.
 */
package tw.com.talrolor.sydavik.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.databinding.PointHistoryItemBinding
import tw.com.talrolor.sydavik.gson.point.PointDataResultObject

class PointHistoryAdapter : RecyclerView.Adapter<PointHistoryAdapter.ViewHolder>() {

    /** Data */
    var data: List<PointDataResultObject> = listOf()

    /** Count */
    override fun getItemCount(): Int = data.size

    /** BindHolder */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = data[position]
        // The enabled flag is set from isGain, so gains and spends differ wherever this view is
        // styled by its enabled state.
        binding.pointHistoryItemPoint.isEnabled = item.isGain
        // The displayed amount comes entirely from the item's numText().
        binding.pointHistoryItemPoint.text = item.numText()
        binding.pointHistoryItemTitle.text = item.name
        // Only the text before the first space of insertTime is shown, so "A B" displays as "A". A
        // null time shows a single space, which still clears text left by a recycled row.
        binding.pointHistoryItemDate.text = item.insertTime?.split(" ")?.firstOrNull() ?: " "
    }

    /** CreateHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PointHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /** ViewHolder */
    class ViewHolder(val binding: PointHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
