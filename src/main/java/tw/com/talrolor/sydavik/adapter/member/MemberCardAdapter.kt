/*
 * Shows the member cards from MemberCardTool as tiles with a cover image and a name. Each tile is
 * sized from itemWidth and the screen height, and tapping a cover opens a full-size viewer.
 */
package tw.com.talrolor.sydavik.adapter.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.MemberCardTool
import tw.com.talrolor.sydavik.databinding.MemberCardItemBinding
import tw.com.talrolor.sydavik.gson.member.mCard.Card
import tw.com.talrolor.sydavik.tool.ImageTool

class MemberCardAdapter(
    private val fragment: Fragment,
) : RecyclerView.Adapter<MemberCardAdapter.ViewHolder>() {
    var onClickImageListener: ((Card) -> Unit)? = null
    /**
     * Tile width in pixels, truncated to Int in onCreateViewHolder. Set it before holders are
     * created.
     */
    var itemWidth = 0f

    private val dm = fragment.resources.displayMetrics

    class ViewHolder(val binding: MemberCardItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return MemberCardTool.cards().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        val card = MemberCardTool.cards()[position]

        ImageTool.loadUrl(
            fragment, card.imgUrl, historyCover, ImageTool.ImageType.VERTICAL,
        )

        historyName.text = card.name

        // Calls the companion handler directly and passes the binding, so the viewer opens from
        // this tile's cover view.
        historyCover.setOnClickListener {
            onImageClick(this@MemberCardAdapter, this, card, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MemberCardItemBinding.inflate(
            LayoutInflater.from(fragment.context), parent, false,
        )

        binding.root.run {
            layoutParams.width = itemWidth.toInt()
            // Height is 40 percent of the screen height in integer math, multiplying first: 2400
            // gives 2400*40/100 = 960.
            layoutParams.height = dm.heightPixels * 40 / 100
        }

        return ViewHolder(binding)
    }

    companion object {
        // Opens the full-size viewer for the tapped card image
        @JvmStatic
        fun onImageClick(adapter: MemberCardAdapter, binding: MemberCardItemBinding, card: Card, view: View) {
            // A null imgUrl is passed as an empty string.
            ImageTool.showImageViewer(adapter.fragment, binding.historyCover, card.imgUrl ?: "")
        }
    }
}
