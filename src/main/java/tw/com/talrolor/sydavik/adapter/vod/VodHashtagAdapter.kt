/*
 * Shows one row per id in vodIds: each bind looks up the item through VodTool.getItem and then
 * fills in the cover, title and restriction badge. The lookup may finish after the holder has been
 * reused. Each view's tag therefore records the id it should show, and a result for any other id
 * is dropped. itemHeight must be set before the first holder is created, because
 * onCreateViewHolder reads it to size each row.
 */
package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class VodHashtagAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VodHashtagAdapter.ViewHolder>() {

    class ViewHolder(val binding: VodRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row width is derived from this value; for example, 357f gives a width of 250.
     */
    var itemHeight = 0f
    var onClickVodListener: ((VodItemResultObject) -> Unit)? = null
    var hashtag: String = ""
    var vodIds: List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Width follows the 500:714 cover aspect ratio
        binding.root.layoutParams.width = (500 * itemHeight / 714).toInt()

        return ViewHolder(binding)
    }

    override fun getItemCount() = vodIds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // A reused row loses the click target it had before, so a tap cannot open the previous
        // item while the new one is loading.
        binding.root.setOnClickListener(null)
        binding.root.tag = vodIds[position]

        CoroutineScope(Dispatchers.Main).launch {
            val vodId = vodIds[position]

            fragment.context?.let {
                VodTool.getItem(it, vodId) { vodItem ->
                    if (vodItem != null && binding.root.tag == vodId) {
                        ImageTool.loadUrl(
                            fragment,
                            vodItem.pic_url_v,
                            binding.vodRowItemCover,
                            ImageTool.ImageType.VERTICAL
                        )

                        binding.vodRowItemSingleOrder.visibility =
                            if (vodItem.isRestraint()) View.VISIBLE else View.GONE
                        binding.vodRowItemTitle.text = vodItem.cname

                        // The click listener is set only once the item has arrived.
                        binding.root.setOnClickListener { onClickVodListener?.invoke(vodItem) }
                    }
                }
            }
        }
    }
}
