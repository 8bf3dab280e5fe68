/*
 * Shows watch history entries as rows with a cover, a title and the last playback position written
 * as hours, minutes and seconds. An entry with a blank vodId is drawn as an empty row whose cover
 * keeps its space and whose click handlers are cleared. Clicking the cover mask hands the entry to
 * onClickHistoryListener. The X tag hands the vodId parsed as an Int to onClickDeleteListener, or
 * null when it is not numeric. removeItem deletes a list index and notifies the view, and
 * itemWidth must be set before rows are created.
 */
package tw.com.talrolor.sydavik.adapter.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.HistoryItemBinding
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.tool.ImageTool

class WatchHistoryAdapter(private val fragment: Fragment) : RecyclerView.Adapter<WatchHistoryAdapter.ViewHolder>() {
    private val dm = fragment.resources.displayMetrics
    var histories = mutableListOf<HistoryObject>()
    var itemWidth: Float = 0f
    var onClickHistoryListener: ((HistoryObject) -> Unit)? = null
    /**
     * Receives the parsed vodId, not the row position; removeItem takes a list index instead.
     */
    var onClickDeleteListener: ((Int?) -> Unit)? = null

    override fun getItemCount(): Int = histories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = histories[position]
        if (!item.vodId.isBlank()) {
            binding.historyCover.visibility = View.VISIBLE
            val cover = item.vodCover
            ImageTool.loadUrl(fragment, cover, binding.historyCover, ImageTool.ImageType.VERTICAL)
            binding.historyName.text = item.vodTitle
            val index = item.vodId.toIntOrNull()
            val s: Int
            val m: Int
            val h: Int
            // A negative numeric id stores the position in seconds, otherwise in milliseconds
            if((index != null) && (index < 0)) {
                // For a negative id, a resumePosition of 3725 gives s=5, m=2, h=1.
                s = (item.resumePosition % 60).toInt()
                m = (item.resumePosition / 60 % 60).toInt()
                h = (item.resumePosition / 60 / 60).toInt()
            }else {
                // A resumePosition of 3725000 is first turned into 3725 seconds, giving 1 h 2 m 5
                // s; hours are not wrapped, so 90000 seconds shows 25 hours.
                s = (item.resumePosition / 1000 % 60).toInt()
                m = (item.resumePosition / 1000 / 60 % 60).toInt()
                h = (item.resumePosition / 1000 / 60 / 60).toInt()
            }
            binding.historyLastPlayTime.text =
                fragment.getString(R.string.member_history_last_time_position, h, m, s)
            binding.historyCoverMask.setOnClickListener { handleHistoryClick(item, it) }
            binding.historyCoverXTag.setOnClickListener { handleDeleteClick(index, it) }
        } else {
            // INVISIBLE keeps the cover's space so the row keeps its size, and text and listeners
            // are cleared so a recycled holder shows nothing from its earlier entry.
            binding.historyCover.visibility = View.INVISIBLE
            binding.historyName.text = ""
            binding.historyLastPlayTime.text = ""
            binding.historyCoverMask.setOnClickListener(null)
            binding.historyCoverXTag.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HistoryItemBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
        // The width is applied once, when the holder is created.
        binding.root.layoutParams.width = itemWidth.toInt()
        return ViewHolder(binding)
    }

    private fun handleHistoryClick(item:HistoryObject, view: View) {
        if(onClickHistoryListener!=null) onClickHistoryListener?.invoke(item)
    }

    private fun handleDeleteClick(index:Int?, view: View) {
        if(onClickDeleteListener!=null) onClickDeleteListener?.invoke(index)
    }

    fun removeItem(index: Int) {
        // Out-of-range indexes such as -1 or histories.size are ignored without notifying.
        if (index >= 0 && index < histories.size) {
            histories.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    class ViewHolder(val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
