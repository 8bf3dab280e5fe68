/*
 * Shows one category's items in a vertical grid, either VOD entries or YouTube entries depending
 * on isYoutube. The caller fills category, ids and isYoutube before the fragment is shown.
 * onSaveInstanceState writes these three fields to the bundle, and onViewRestored reads them back.
 * onViewCreated builds the grid from them and hands ids and both flags to a VodIdsAdapter together
 * with four click callbacks. Those callbacks open a VOD detail, drama detail or YouTube playlist
 * fragment through transitFragment, or play a YouTube video outside this fragment.
 */
package tw.com.talrolor.sydavik.fragment.vod

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.YoutubePlayerActivity
import tw.com.talrolor.sydavik.adapter.vod.VodIdsAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.databinding.RecyclerViewBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.other.youtube.YoutubeDramaDetailFragment
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

/**
 * Grid of VOD or YouTube items for one category. The caller sets category, ids and isYoutube
 * before showing it; all three are also written to and read back from saved state.
 */
class CategoryFragment: BaseFragment<RecyclerViewBinding>() {

    /**
     * Created anew in each onViewCreated call; reading it before then throws, because it is
     * lateinit.
     */
    private lateinit var adapter: VodIdsAdapter

    var isYoutube = false

    /**
     * A blank category hides the title row in onViewCreated.
     */
    var category = ""
    /**
     * The same list object is assigned to the adapter in onViewCreated, so the adapter and this
     * field share it.
     */
    var ids = arrayListOf<String>()

    /**
     * True only when category equals this one literal name; it switches the grid to two columns
     * and is also passed to the adapter.
     */
    private fun isAdultSection() = category == "感官世界"

    private fun onClickVod(vodItem: VodItemResultObject) {
        transitFragment(
            VodDetailFragment().apply {
                category = this@CategoryFragment.category
                this.vodItem = vodItem
            },
            "vodDetail",
        )
    }

    private fun onClickDrama(drama: VodDramaResultObject, vodItem: VodItemResultObject) {
        transitFragment(
            VodDramaDetailFragment().apply {
                dramaItem = drama
                // A null drama id becomes an empty string.
                dramaId = drama.id ?: ""
                this.vodItem = vodItem
            },
            "dramaDetail",
        )
    }

    private fun onClickYT(itemId: String, item: YTItemResultObject) {
        // When isGoApp() is true, the watch URL built from videoId opens through OpenWebTool;
        // otherwise YoutubePlayerActivity starts with the item id and the item serialized to a
        // JSON string by GsonTool.
        if (item.isGoApp())
            OpenWebTool.openWeb(requireContext(), "http://www.youtube.com/watch?v=${item.videoId}")
        else
            activity?.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    setClass(requireContext(), YoutubePlayerActivity::class.java)
                    putExtra("itemId", itemId)
                    putExtra("dramaItem", GsonTool.objectToString(item))
                },
            )
    }

    private fun onClickYTDrama(id: String, playlist: YTItemResultObject) = transitFragment(
        YoutubeDramaDetailFragment().apply {
            this.id = id
            playlistDrama = playlist
        },
        "youtubeDramaDetailFragment",
    )

    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showLogo(MainActivity.MainLogo.Center)
        showTitle(isYoutube, getString(R.string.bottom_tab_free_vod))
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("category", category)
        outState.putBoolean("isYoutube", isYoutube)
        // The list is stored as a JSON string and parsed back in onViewRestored.
        outState.putString("ids", GsonTool.objectToString(ids))
    }

    override fun onViewCreated() {
        // Nothing is set up when the view binding is absent.
        binding?:return

        if (category.isBlank())
            binding?.recyclerViewTitle?.isGone = true
        else {
            binding?.recyclerViewTitle?.isVisible = true
            binding?.recyclerViewTitle?.text = category
        }

        binding?.recyclerViewEmpty?.setText(R.string.empty_vod)
        // Two columns for that category or for YouTube items, three otherwise.
        val itemPerRow = if (isAdultSection() || isYoutube) 2 else 3
        val rvLayoutManager = GridLayoutManager(requireContext(), itemPerRow).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding?.recyclerView?.layoutManager = rvLayoutManager

        val metrics = resources.displayMetrics
        // Decoration is added only when none is present, so spacing does not double if this runs
        // again on the same RecyclerView.
        if (binding?.recyclerView?.itemDecorationCount == 0)
            RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL).apply {
                spans = itemPerRow
                itemSpacing = 10f * metrics.density
                lineSpacing = 10f * metrics.density
            }.also { binding?.recyclerView?.addItemDecoration(it) }

        adapter = VodIdsAdapter(this).apply {
            this.ids = this@CategoryFragment.ids
            this.isGrid = true
            this.isYoutube = this@CategoryFragment.isYoutube
            this.isAdultSection = isAdultSection()
            // Screen width minus itemPerRow + 1 gaps of 10dp, split evenly; for example, 1080 px
            // at density 3 with three columns gives (1080 - 120) / 3 = 320 px.
            this.itemWidth = (metrics.widthPixels - (10f * metrics.density * (itemPerRow + 1))) * 1f / itemPerRow
            this.onClickVodListener = ::onClickVod
            this.onClickDramaListener = ::onClickDrama
            this.onClickYTListener = ::onClickYT
            this.onClickYTDramaListener = ::onClickYTDrama
        }
        binding?.recyclerView?.adapter = adapter
        // The empty message shows only when the adapter reports zero items for the given ids.
        binding?.recyclerViewEmpty?.isGone = adapter.itemCount != 0
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        // Without a bundle, the fields keep whatever the caller set.
        savedInstanceState?: return

        category = savedInstanceState.getString("category", "")
        // A missing isYoutube key keeps the current value, and a missing or unparsable ids string
        // yields an empty list.
        isYoutube = savedInstanceState.getBoolean("isYoutube", isYoutube)
        ids = GsonTool.stringToObject<ArrayList<String>>(savedInstanceState.getString("ids", ""))?: arrayListOf()
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?) = RecyclerViewBinding.inflate(inflater, container, false)
}
