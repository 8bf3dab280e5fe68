/*
 * Binds a list of YTItemResultObject entries to fixed-width RecyclerView cards. Each card shows a
 * title, a cover image loaded through ImageTool, an optional 1-based position number, and a tag
 * that is visible only for live items. Card width comes from the fragment's screen width each time
 * a holder is created. Clicks are passed to onClickYTListener with the item's id and the item
 * itself.
 */
package tw.com.talrolor.sydavik.other.youtube.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.databinding.YoutubeRowItemBinding
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class YoutubeRowAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<YoutubeRowAdapter.ViewHolder>() {

    /**
     * When true, every bound card shows its 1-based position. The flag is read at bind time, so a
     * change only appears on cards that are bound again.
     */
    var showIndex: Boolean = false
    var itemWidth: Float = 0f

    var items: ArrayList<YTItemResultObject> = arrayListOf()

    /** 點擊項目 */
    var onClickYTListener: ((youtubeId: String?, item: YTItemResultObject?) -> Unit)? = null

    private fun data(): List<YTItemResultObject> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = YoutubeRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        //螢幕寬度 / 2.2
        val value = fragment.resources.displayMetrics.widthPixels / 2.2
        itemWidth = value.toFloat()
        binding.root.layoutParams.width = itemWidth.toInt()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data()[position]
        val binding = holder.binding
        binding.ytRowItemIndex.text = "${(position + 1)}"

        binding.ytRowItemIndex.visibility = if (showIndex) View.VISIBLE else View.GONE

        binding.ytRowItemTitle.text = item.title
        binding.ytRowItemExclusiveTag.visibility = if (item.isLive()) View.VISIBLE else View.GONE
        setupView(holder, items[position])
    }

    private fun setupView(
        holder: ViewHolder,
        item: YTItemResultObject
    ) {
        val binding = holder.binding
        val thumbnails = item.list.firstOrNull()?.medium
        ImageTool.loadUrl(fragment, thumbnails, binding.ytRowItemCover, ImageTool.ImageType.HORIZONTAL)
        binding.root.setOnClickListener(
            YoutubeAdapterItemClickListener(this, item)
        )
    }

    private class YoutubeAdapterItemClickListener(
        private val adapter: YoutubeRowAdapter,
        private val yt: YTItemResultObject
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Does nothing while onClickYTListener is null. The listener is read at click time, so
            // setting it after binding still takes effect.
            adapter.onClickYTListener?.invoke(yt.id, yt)
        }
    }

    class ViewHolder(val binding: YoutubeRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
