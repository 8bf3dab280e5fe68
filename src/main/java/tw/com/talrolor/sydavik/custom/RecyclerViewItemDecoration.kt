/*
 * Adds spacing around RecyclerView items according to the chosen RecyclerViewDirection. It reads
 * each item's adapter position and, in the vertical gallery mode, its grid span index and size.
 * Spacings start at 5 dp converted to pixels. The public fields are read on every getItemOffsets
 * call, so changing them takes effect on the next layout pass.
 */
package tw.com.talrolor.sydavik.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewItemDecoration(
        context: Context,
        var type: RecyclerViewDirection = RecyclerViewDirection.LINEAR_VERTICAL
): RecyclerView.ItemDecoration() {
    var itemSpacing: Float = 5 * context.resources.displayMetrics.density
    var lineSpacing: Float = 5 * context.resources.displayMetrics.density
    var isHeadSpacing: Boolean = false
    var isNoMarginAtLeft: Boolean = false
    /**
     * Used only by GALLERY_HORIZONTAL and independent of any layout manager's span count.
     */
    var spans: Int = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)

        when (type) {
            RecyclerViewDirection.LINEAR_VERTICAL -> {
                // A GONE item gets a negative bottom offset of the same size instead of a positive
                // one; only position 0 gets top spacing, and only when isHeadSpacing is set.
                outRect.bottom = if (view.visibility == View.GONE) -itemSpacing.toInt() else itemSpacing.toInt()
                if (pos == 0 && isHeadSpacing) {
                    outRect.top = itemSpacing.toInt()
                } else {
                    outRect.top = 0
                }
            }
            RecyclerViewDirection.LINEAR_HORIZONTAL -> {
                outRect.left = itemSpacing.toInt()
            }
            RecyclerViewDirection.GALLERY_VERTICAL -> {
                // Requires a GridLayoutManager whose children carry
                // GridLayoutManager.LayoutParams; any other manager throws ClassCastException
                // here.
                val manager = (parent.layoutManager as GridLayoutManager)
                val per = manager.spanCount
                val index = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                val count = (view.layoutParams as GridLayoutManager.LayoutParams).spanSize

                if (isHeadSpacing) {
                    if (pos == 0) {
                        outRect.top = lineSpacing.toInt()
                    } else {
                        // An item counts as first-row when the span sizes of all earlier items
                        // plus its own fit in spanCount: with 3 spans and earlier sizes 1 and 1, a
                        // size-1 item at position 2 gives 3 <= 3 and gets top spacing.
                        if (pos < per) {
                            var used = 0
                            for (i in 0 until pos) {
                                used += manager.spanSizeLookup.getSpanSize(i)
                            }
                            if (used + count <= per) {
                                outRect.top = lineSpacing.toInt()
                            } else {
                                outRect.top = 0
                            }
                        } else {
                            outRect.top = 0
                        }
                    }
                } else {
                    outRect.top = 0
                }


                if (count == per || (isNoMarginAtLeft && index == 0)) {
                    outRect.left = 0
                } else {
                    // The left offset shrinks with the column index: 10 px spacing and 3 spans
                    // give 10, 6 and 3 px for columns 0, 1 and 2 (computed as a float, then
                    // truncated), while full-width items get none.
                    outRect.left = (itemSpacing - 1f * itemSpacing * index/per).toInt()
                }

                outRect.bottom = lineSpacing.toInt()
            }
            RecyclerViewDirection.GALLERY_HORIZONTAL -> {

                if (pos < spans && isHeadSpacing) {
                    outRect.left = itemSpacing.toInt()
                } else {
                    outRect.left = 0
                }

                if (pos%spans == 0) {
                    outRect.top = itemSpacing.toInt()
                } else {
                    // The same scaling applied to rows within a column: spans=2 and 10 px spacing
                    // give a top of 10 for even positions and 5 for odd ones.
                    outRect.top = (itemSpacing - 1f * itemSpacing * (pos%spans)/spans).toInt()
                }

                outRect.right = lineSpacing.toInt()
            }
            RecyclerViewDirection.GALLERY_HORIZONTAL2 -> {
                outRect.left = itemSpacing.toInt()
                outRect.top = itemSpacing.toInt()
            }
        }
    }
}
