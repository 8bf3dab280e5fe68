/*
 * Shows one exclusive item: a large cover with a row of cover thumbnails, spec rows, a quantity
 * picker that recomputes the total price, a collapsible HTML intro and a paged gallery with
 * previous and next buttons. Its content comes from exclusiveItem and selectNum, which are set on
 * the fragment or read back in onViewRestored from the bundle that onSaveInstanceState writes.
 * onViewCreated binds every view from those two fields. It ends by calling onClickCoverItem,
 * onSelectNumChange and updateIntro so the cover, price and intro start in a consistent state.
 */
package tw.com.talrolor.sydavik.fragment.exclusive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.core.text.HtmlCompat
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.exclusive.ExclusiveDetailCoverAdapter
import tw.com.talrolor.sydavik.adapter.exclusive.ExclusiveDetailGalleryAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.databinding.ExclusiveDetailBinding
import tw.com.talrolor.sydavik.databinding.ExclusiveDetailSpecBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ExclusiveDataResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool

class ExclusiveDetailFragment : BaseFragment<ExclusiveDetailBinding>() {

    /**
     * Nullable, and every read below falls back (empty string, null text or zero price), so the
     * screen still binds with no item.
     */
    var exclusiveItem: ExclusiveDataResultObject? = null
    /**
     * Quantity is kept as text because the picker and the bundle both exchange strings.
     */
    var selectNum = "1"

    private var coverPosition = 0
    private var isIntroOpen = false
    /**
     * Upper bound on quantity, enforced only when the purchase button runs checkData.
     */
    private val Max_Num = 4

    private lateinit var coverAdapter: ExclusiveDetailCoverAdapter
    private lateinit var galleryAdapter: ExclusiveDetailGalleryAdapter
    private var snapHelper = PagerSnapHelper()

    /**
     * Only shows dialogs and does nothing when the quantity is valid. For example, "abc" parses to
     * 0 and "0" is also 0, so both give the empty message, "5" exceeds 4 and gives the error
     * message, and "3" passes silently.
     */
    private fun checkData() {
        binding?.apply {
            var num = selectNum.toIntOrNull() ?: 0
            if (num <= 0) {
                val text = getString(R.string.empty_exclusive_num)
                showDialog(message = text)
            } else if (num > Max_Num) {
                val text = getString(R.string.error_exclusive_num)
                showDialog(message = text)
            }
        }
    }

    /**
     * Used both by thumbnail taps and by the initial call at the end of onViewCreated. It always
     * loads with the HORIZONTAL image type, whichever thumbnail was picked.
     */
    private fun onClickCoverItem(position: Int, url: String) {
        binding?.apply {
            coverPosition = position
            ImageTool.loadUrl(this@ExclusiveDetailFragment, url, exclusiveDetailCover, ImageTool.ImageType.HORIZONTAL)
        }
    }

    private fun onSelectNumChange(text: String) {
        binding?.apply {
            selectNum = text
            // A missing or non-numeric unit price counts as 0, so the total shows 0. For example,
            // price "1200" with quantity "3" gives 3600.
            val singlePrice = exclusiveItem?.price?.toIntOrNull() ?: 0
            val totalPrice = selectNum.toInt() * singlePrice

            exclusiveDetailPrice.text = getString(R.string.format_nt_dollar, "$totalPrice")
        }
    }

    private fun updateIntro() {
        binding?.apply {
            // The arrow points one way when open (-90) and the opposite way when closed (90), and
            // the content is removed from layout (GONE) rather than hidden.
            if (isIntroOpen) {
                exclusiveDetailIntroArrow.rotation = -90F
                exclusiveDetailIntroContent.visibility = View.VISIBLE
            } else {
                exclusiveDetailIntroArrow.rotation = 90F
                exclusiveDetailIntroContent.visibility = View.GONE
            }
        }
    }

    /**
     * Reapplies the host activity's chrome each time this screen resumes, because other screens
     * set it differently.
     */
    override fun onResume() {
        super.onResume()
        showBottomTab(false)
        showTitle(false)
        showLogo(MainActivity.MainLogo.Center)
        showBackButton(true)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The item is stored as a JSON string, and onViewRestored parses it back under the same
        // key.
        val json = GsonTool.objectToString(exclusiveItem)
        outState.putString("exclusiveItem", json)
        outState.putString("selectNum", selectNum)
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): ExclusiveDetailBinding {
        return ExclusiveDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        savedInstanceState?.also {
            val json = it.getString("exclusiveItem", "")
            exclusiveItem = GsonTool.stringToObject<ExclusiveDataResultObject>(json)

            // Falls back to a quantity of 1 when the key is absent, matching the field's default.
            selectNum = it.getString("selectNum", "1")
        }
    }

    override fun onViewCreated() {
        binding?.apply {
            // Starts with an empty URL; the onClickCoverItem call at the end replaces it with the
            // horizontal picture.
            ImageTool.loadUrl(this@ExclusiveDetailFragment, "", exclusiveDetailCover, ImageTool.ImageType.VERTICAL)
            exclusiveDetailCover.setOnClickListener {
                ImageTool.showImageViewer(this@ExclusiveDetailFragment, exclusiveDetailCover, coverAdapter.items)
            }

            // cover item
            if (exclusiveDetailCoverRecyclerView.itemDecorationCount == 0) {
                val decoration = RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.LINEAR_HORIZONTAL)
                decoration.itemSpacing = 20 * resources.displayMetrics.density
                exclusiveDetailCoverRecyclerView.addItemDecoration(decoration)
            }
            coverAdapter = ExclusiveDetailCoverAdapter(this@ExclusiveDetailFragment)
            // Always two thumbnails, horizontal first and then vertical, so index 0 matches the
            // initial cover load below.
            coverAdapter.items = (
                listOf(
                    exclusiveItem?.picUrlH ?: "",
                    exclusiveItem?.picUrlV ?: "",
                )
            )
            coverAdapter.onClickCoverItemListener = { position, url ->
                onClickCoverItem(position, url)
            }
            exclusiveDetailCoverRecyclerView.adapter = coverAdapter

            exclusiveDetailTitle.text = exclusiveItem?.name

            // Cleared first so rebinding doesn't duplicate rows. One row is then inflated per spec
            // entry, in the map's iteration order.
            exclusiveDetailSpecLayout.removeAllViews()
            exclusiveItem?.spec?.forEach { entry ->
                val layout = ExclusiveDetailSpecBinding.inflate(LayoutInflater.from(requireContext()))
                layout.exclusiveDetailSpecTitle.text = entry.key
                layout.exclusiveDetailSpecContent.text = entry.value
                exclusiveDetailSpecLayout.addView(layout.root)
            }

            // number
            exclusiveDetailNum.apply {
                setNumberPicker(1, 1)
                selectionTitle = getString(R.string.placeholder_exclusive_num)
                multiChoice = false

                // Shows the saved or default quantity before the listener is attached, so this
                // assignment is not routed through onSelectNumChange.
                setText(selectNum)
                onSelectionChangeListener = { num ->
                    onSelectNumChange(num)
                }
            }

            // price
            exclusiveDetailPrice.text = getString(R.string.format_nt_dollar, exclusiveItem?.price)

            // button
            exclusiveDetailPurchaseButton.setOnClickListener {
                checkData()
            }

            // intro text
            exclusiveDetailIntroContent.text = HtmlCompat.fromHtml(exclusiveItem?.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            exclusiveDetailIntroLayout.setOnClickListener {
                isIntroOpen = !isIntroOpen
                updateIntro()
            }

            // detail recycler view
            galleryAdapter = ExclusiveDetailGalleryAdapter(this@ExclusiveDetailFragment)

            exclusiveDetailGalleryRecyclerView.adapter = galleryAdapter
            snapHelper.attachToRecyclerView(exclusiveDetailGalleryRecyclerView)
            exclusiveDetailGalleryIndicator.attachTo(exclusiveDetailGalleryRecyclerView)

            // scroll
            val manager = exclusiveDetailGalleryRecyclerView.layoutManager as LinearLayoutManager
            exclusiveDetailGalleryPreButton.setOnClickListener {
                // Returns -1 when no item is fully visible (for example mid-scroll). The pre > 0
                // check ignores that case and also stops at the first item. For example, 2 scrolls
                // to 1.
                val pre = manager.findFirstCompletelyVisibleItemPosition()

                LogTool.printLog("exclusive detail", "pre first: $pre")
                if (pre > 0) {
                    // Posting defers the scroll until the view's queued work has run.
                    exclusiveDetailGalleryRecyclerView.post {
                        exclusiveDetailGalleryRecyclerView.smoothScrollToPosition(pre - 1)
                    }
                }

            }
            exclusiveDetailGalleryNextButton.setOnClickListener {
                val next = manager.findFirstCompletelyVisibleItemPosition()

                LogTool.printLog("exclusive detail", "pre next: $next")
                // Skips -1 and the last item. With 5 items, positions 0 to 3 advance and 4 does
                // not.
                if (next >= 0 && next < galleryAdapter.itemCount - 1) {
                    exclusiveDetailGalleryRecyclerView.post {
                        exclusiveDetailGalleryRecyclerView.smoothScrollToPosition(next + 1)
                    }
                }

            }

            // isIntroOpen is not written to the bundle, so the intro starts collapsed whenever a
            // fresh fragment is restored.
            onClickCoverItem(0, exclusiveItem?.picUrlH ?: "")
            onSelectNumChange(selectNum)
            updateIntro()
        }
    }

}
