/*
 * Shows the YouTube ids of one category as a two-column grid and routes taps to the matching
 * player or detail screen. The creating code sets category and ids before the view is built, and
 * they are kept across recreation as a plain string and a Gson JSON string in the saved-state
 * bundle. onViewCreated sets up the title, layout manager, spacing and a YoutubeIdsAdapter that
 * receives the ids and two click callbacks. A single video opens YoutubePlayerFragment. A drama
 * whose first entry is live opens in a browser or in YoutubePlayerActivity, and any other drama
 * opens YoutubeDramaDetailFragment.
 */
package tw.com.talrolor.sydavik.other.youtube

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.YoutubePlayerActivity
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.databinding.RecyclerViewBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.other.youtube.adapter.YoutubeIdsAdapter
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

class YTCategoryFragment : BaseFragment<RecyclerViewBinding>() {

    /**
     * A blank value hides the title row in onViewCreated.
     */
    var category: String = ""
    var ids: ArrayList<String> = arrayListOf()

    private lateinit var adapter: YoutubeIdsAdapter

    /**
     * Exact match against one fixed section name; the result is passed to the adapter as
     * isAdultSection.
     */
    private fun isAdultSection(): Boolean {
        val section = "感官世界"
        return category == section
    }

    // region OVERRIDE
    override fun binding(inflater: LayoutInflater, group: ViewGroup?): RecyclerViewBinding {
        return RecyclerViewBinding.inflate(inflater, group, false)
    }

    override fun onViewCreated() {
        binding?.let { vb ->
            if (category.isBlank()) {
                vb.recyclerViewTitle.visibility = View.GONE
            } else {
                vb.recyclerViewTitle.visibility = View.VISIBLE
                vb.recyclerViewTitle.text = category
            }
            vb.recyclerViewEmpty.setText(R.string.empty_vod)

            val linearLayoutManager = GridLayoutManager(requireContext(), 2)
                .apply {
                    orientation = RecyclerView.VERTICAL
                }
            vb.recyclerView.layoutManager = linearLayoutManager

            vb.recyclerView.setHasFixedSize(true)

            val dpi = resources.displayMetrics
            // Adds spacing only when none is attached, so rebuilding the view on the same
            // RecyclerView does not stack decorations.
            if (vb.recyclerView.itemDecorationCount == 0) {
                RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL).apply {
                    spans = 2
                    itemSpacing = 10f.times(dpi.density)
                    lineSpacing = 10f.times(dpi.density)
                }.let {
                    vb.recyclerView.addItemDecoration(it)
                }
            }

            adapter = YoutubeIdsAdapter(this)
            adapter.ids = ids
            adapter.isGrid = true
            adapter.isAdultSection = isAdultSection()
            // Half of the screen width after three 10dp gaps (two edges and the middle). For
            // example, 1080px at density 3 gives (1080 − 90) / 2 = 495px.
            adapter.itemWidth = 0.5f.times(dpi.widthPixels.minus(10f.times(dpi.density).times(3)))
            adapter.onClickVodListener = this::onClickVod
            adapter.onClickDramaListener = this::onClickDrama
            vb.recyclerView.adapter = adapter

            // Checked once at setup; the shown code does not toggle it again when the adapter's
            // contents change.
            vb.recyclerViewEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Missing keys give a blank category and, when the JSON yields null, an empty id list.
     */
    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            category = bundle.getString("category", "")

            ids = GsonTool.stringToObject<ArrayList<String>>(bundle.getString("ids", "")) ?: arrayListOf()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("category", category)
        // Serialised with the same GsonTool used to read it back in onViewRestored.
        outState.putString("ids", GsonTool.objectToString(ids))
    }

    override fun onResume() {
        super.onResume()
        this.showBackButton(true)
        this.showTitle(true, getString(R.string.bottom_tab_free_vod))
        this.showBottomTab(false)
        this.showMemberIcon(false)
    }
    // endregion OVERRIDE

    // region RECYCLER_VIEW
    private fun onClickVod(ytItem: YTItemResultObject) {
        // The player inherits this screen's category along with the tapped item.
        YoutubePlayerFragment().apply {
            category = this@YTCategoryFragment.category
            this.ytItem = ytItem
        }.let {
            transitFragment(it, "youtubePlayer")
        }
    }

    private fun onClickDrama(id: String, ytItem: YTItemResultObject) {
        // Only the first list entry decides between the live path and the detail path.
        val item = ytItem.list?.firstOrNull()

        if (item?.isLive() == true) {
            // Builds the watch URL from the drama's videoId and opens it through OpenWebTool.
            if (ytItem.isGoApp()) {
                OpenWebTool.openWeb(requireContext(), "http://www.youtube.com/watch?v=${ytItem.videoId}")
            } else {
                // setClass makes this explicit despite ACTION_VIEW. The drama goes across as JSON
                // because the intent carries strings.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setClass(requireContext(), YoutubePlayerActivity::class.java)
                    putExtra("itemId", id)
                    putExtra("dramaItem", GsonTool.objectToString(ytItem))
                }

                activity?.startActivity(intent)
            }
        } else {
            // The detail fragment gets the id and the whole drama object, matching what
            // DramaDetailViewModel.updateDrama(newDrama) consumes.
            val newFragment = YoutubeDramaDetailFragment().apply {
                this.id = id
                this.playlistDrama = ytItem

            }
            transitFragment(newFragment, "youtubeDramaDetailFragment")
        }
    }

    // endregion RECYCLER_VIEW
}
