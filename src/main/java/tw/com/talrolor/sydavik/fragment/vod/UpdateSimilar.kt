/*
 * Rebuilds the similar-titles grid from VodTool.other(), hiding the section when that list is
 * empty, otherwise showing up to MaxItemSize shuffled entries. Each cell gets a placeholder cover
 * and click handler at once, then an IO coroutine runs loadSimilarItem, which binds stored details
 * on the main thread.
 */
package tw.com.talrolor.sydavik.fragment.vod

import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.VodAdultRowItemBinding
import tw.com.talrolor.sydavik.tool.ImageTool

val updateSimilar: VodDetailFragment.() -> Unit = {
    binding?.also { binding ->
        if (isOutOfScreen()) {
            // Returning from also skips the whole rebuild when isOutOfScreen() is true.
            return@also
        }

        if (VodTool.other().isEmpty()) {
            // 沒有其它的影片列表
            binding.vodDetailSimilarLayout.visibility = View.GONE
        } else {
            binding.vodDetailSimilarLayout.visibility = View.VISIBLE
            // Old cells are removed first so repeated calls don't stack duplicates.
            binding.vodDetailSimilarContentLayout.removeAllViews()

            val displayMetrics = resources.displayMetrics

            val screenWidth = displayMetrics.widthPixels
            val density = displayMetrics.density
            // Cell width is screen width minus (SimilarSpans + 1) gaps of 10dp, divided by 3; e.g.
            // 1080px at density 3 with SimilarSpans 3 gives (1080 - 120) / 3 = 320px.
            val similarItemWidth = (screenWidth.toFloat() - 10 * density * (SimilarSpans + 1)) * 1.0f / 3.0f

            // Shuffling a new list randomizes which titles appear without reordering VodTool's own
            // list.
            VodTool.other().toMutableList().also { list -> list.shuffle() }.forEachIndexed { index, otherItem ->
                if (index < MaxItemSize) {
                    val item = VodAdultRowItemBinding.inflate(LayoutInflater.from(context), binding.vodDetailSimilarContentLayout, false)
                    item.vodRowItemIndex.visibility = View.GONE
                    ImageTool.loadResource(this, R.drawable.place_holder_v, item.vodRowItemCover)
                    item.vodRowItemTitle.visibility = View.GONE
                    item.root.setOnClickListener { onClickVod(otherItem.bankId ?: "") }

                    CoroutineScope(Dispatchers.IO).launch {
                        loadSimilarItem(otherItem, item)
                    }

                    // Row is index / SimilarSpans and column index % SimilarSpans; e.g. with
                    // SimilarSpans 3, index 4 lands at row 1, column 1, and only row 0 gets no top
                    // margin.
                    val layoutParams = GridLayout.LayoutParams(GridLayout.spec(index / SimilarSpans), GridLayout.spec(index % SimilarSpans))
                    layoutParams.width = similarItemWidth.toInt()
                    layoutParams.topMargin = if (index / SimilarSpans == 0) {
                        0
                    } else {
                        (displayMetrics.density * 10).toInt()
                    }
                    layoutParams.leftMargin = (displayMetrics.density * 10).toInt()
                    binding.vodDetailSimilarContentLayout.addView(item.root, layoutParams)
                }
            }
        }
    }
}
