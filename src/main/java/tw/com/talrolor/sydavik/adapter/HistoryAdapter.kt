/*
 * Lists watch-history entries as tiles about a third of the screen wide. Each tile shows a
 * vertical cover, the title, and the saved resume point split into hours, minutes and seconds.
 * Callers assign histories and the listener, and a tap on the cover mask hands the entry back.
 */
package tw.com.talrolor.sydavik.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.HistoryItemBinding
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.tool.ImageTool

class HistoryAdapter(private val fragment: Fragment) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    /** Data */
    private val dm = fragment.resources.displayMetrics
    var histories: List<HistoryObject> = listOf()

    /** Interface */
    var onClickHistoryListener: ((HistoryObject) -> Unit)? = null

    /** Count */
    override fun getItemCount(): Int = histories.size

    /** BindHolder */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = histories[position]

        ImageTool.loadUrl(fragment, item.vodCover, binding.historyCover, ImageTool.ImageType.VERTICAL)
        binding.historyName.text = item.vodTitle

        // resumePosition is in milliseconds, so 3,725,000 gives 3725 seconds: sec 5, min 2, hour
        // 1. Hours are not wrapped, so long positions keep counting up.
        val sec = item.resumePosition / 1000 % 60
        val min = item.resumePosition / 1000 / 60 % 60
        val hour = item.resumePosition / 1000 / 60 / 60
        binding.historyLastPlayTime.text = fragment.getString(R.string.member_history_last_time_position, hour, min, sec)

        // The listener sits on the cover mask rather than the row root, so only taps on that view
        // open the entry.
        binding.historyCoverMask.setOnClickListener {
            onClickHistoryListener?.invoke(item)
        }
    }

    /** CreateHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HistoryItemBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
        // Width is set on each new holder from the screen width. On a 1080-pixel display each tile
        // is 1080 / 3.2 = 337 pixels, so three tiles fit with part of a fourth visible.
        binding.root.layoutParams.width = (dm.widthPixels / 3.2f).toInt()
        return ViewHolder(binding)
    }

    /** ViewHolder */
    class ViewHolder(val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
