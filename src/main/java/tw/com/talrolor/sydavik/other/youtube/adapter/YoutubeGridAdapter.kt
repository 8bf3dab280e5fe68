/*
 * Shows up to four YouTube drama entries from items as fixed-width cards, each with a cover, a
 * title and an optional 1-based rank. Each entry is passed through YoutubeTool.sortDramaByEpisode,
 * and the sorted result supplies both the cover and the object given to onClickYTDramaListener.
 */
package tw.com.talrolor.sydavik.other.youtube.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.YoutubeGridItemBinding
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class YoutubeGridAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<YoutubeGridAdapter.ViewHolder>() {

    var items = ArrayList<YTItemResultObject>()
    /**
     * Overwritten in onCreateViewHolder, so a value set by the caller does not last past the first
     * created holder.
     */
    var itemWidth = 0.0f
    var showIndex = false

    var onClickYTDramaListener: ((String, YTItemResultObject) -> Unit)? = null
    
    private fun data() = items

    /**
     * Longer lists are cut to their first four entries; an empty list shows nothing.
     */
    override fun getItemCount() = minOf(items.size, 4)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data()[position]
        holder.binding.apply {
            ytRowItemIndex.text = "${position + 1}"
            ytRowItemIndex.visibility = if (showIndex) View.VISIBLE else View.GONE
            ytRowItemTitle.text = item.title
        }
        setupView(holder, items[position])
    }

    private fun setupView(holder: ViewHolder, item: YTItemResultObject) {
        val ytEpisode = YoutubeTool.sortDramaByEpisode(item)
        holder.binding.apply {
            ImageTool.loadUrl(
                fragment,
                ytEpisode.list.firstOrNull()?.medium,
                ytRowItemCover,
                ImageTool.ImageType.HORIZONTAL
            )
            // The tap reports the sorted object rather than the entry as stored in items.
            root.setOnClickListener { onClickYTDramaListener?.invoke(ytEpisode.id, ytEpisode) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(YoutubeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Screen width divided by 2.2: 1080 px gives 490.9, applied as 490 px, so a little
            // over two cards fit across.
            itemWidth = fragment.resources.displayMetrics.widthPixels.div(2.2).toFloat()
            root.layoutParams.width = itemWidth.toInt()
        })
    }

    class ViewHolder(val binding: YoutubeGridItemBinding)
        : RecyclerView.ViewHolder(binding.root)
}
