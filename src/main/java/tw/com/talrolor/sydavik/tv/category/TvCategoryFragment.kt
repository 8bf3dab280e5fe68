/*
 * Shows a four-column leanback grid of VOD category names followed by hashtag keys, and can serve
 * as the main fragment of a BrowseSupportFragment host. Selecting a tile looks up one
 * representative VOD item on the IO dispatcher. After a 300 ms debounce, that item's pic_url_h
 * image is blurred into the activity background. Clicking a String tile opens the VOD grid for
 * that name, and the search affordance opens search. onCreate must build the adapter before
 * loadRow fills it.
 */
package tw.com.talrolor.sydavik.tv.category

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodHashtagItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tv.search.TvSearchActivity
import tw.com.talrolor.sydavik.tv.vod.TvVodGridActivity

class TvCategoryFragment : VerticalGridSupportFragment(), BrowseSupportFragment.MainFragmentAdapterProvider,
    OnItemViewSelectedListener, OnItemViewClickedListener {

    /**
     * Lazy, so the BackgroundManager is first fetched in onCreate, once the fragment has an
     * activity.
     */
    private val bm by lazy { BackgroundManager.getInstance(activity) }

    /**
     * Written by the lookup callback in onItemSelected; onResume reuses its pic_url_h to restore
     * the background.
     */
    var selectedVod: VodItemResultObject? = null

    /**
     * Returned to the host through getMainFragmentAdapter, and used in onCreate to hide the title
     * and report that data is ready.
     */
    private val mainFragmentAdapter = BrowseSupportFragment.MainFragmentAdapter(this)

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = mainFragmentAdapter

    /**
     * Assigned only in setupRowAdapter, so loadRow before that call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    private fun setupRowAdapter() {
        val gridPresenter = VerticalGridPresenter()
        gridPresenter.setNumberOfColumns(4)
        setGridPresenter(gridPresenter)

        val cardPresenter = TvCategoryItemPresenter(this)
        // Categories and hashtag keys share this one card presenter and this one adapter.
        val rowsAdapter = ArrayObjectAdapter(cardPresenter)
        this.rowsAdapter = rowsAdapter
        adapter = rowsAdapter
    }

    private fun loadRow() {
        // Clearing first keeps a repeated load from duplicating tiles; all categories come before
        // all hashtag keys.
        rowsAdapter.clear()
        for (category in VodTool.categories(false)) {
            rowsAdapter.add(category)
        }
        for (hashtag in VodTool.hashtags().keys) {
            rowsAdapter.add(hashtag)
        }
    }

    /**
     * Holds only the pending debounce job, which each new selection replaces.
     */
    private var searchJobs: Job? = null

    // Only the last selection within 300 ms updates the background
    fun startBackgroundTimer(url: String?) {
        // For example, with selections at 0, 100 and 250 ms, the first two jobs are cancelled
        // during their delay, so only the third loads, at about 550 ms.
        searchJobs?.cancel()
        searchJobs = CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            updateBackgroundImage(url)
        }
    }

    private fun updateBackgroundImage(url: String?) {
        // The isDestroyed comparison is also true when activity is null, so a missing or destroyed
        // activity skips the load.
        if (activity == null || activity?.isDestroyed != false || context == null || isDetached) return

        ImageTool.loadBlur(this, url, bm)
        searchJobs?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears any earlier background, so a blur appears only after a selection.
        bm.setDrawable(null)

        setupRowAdapter()

        setOnItemViewSelectedListener(this)
        setOnItemViewClickedListener(this)

        // Errors from reaching the host are ignored, so setup continues without it.
        try {
            mainFragmentAdapter.fragmentHost.showTitleView(false)
        } catch (_: Exception) {
        }
        searchAffordanceColor = ContextCompat.getColor(requireActivity(), R.color.vod_select_content_bg)
        setOnSearchClickedListener(View.OnClickListener {
            val r = Intent(Intent.ACTION_VIEW)
            r.setClass(requireContext(), TvSearchActivity::class.java)
            startActivity(r)
        })

        // loadRow runs between prepare and start, so the entrance transition begins with the tiles
        // already present.
        prepareEntranceTransition()
        loadRow()
        startEntranceTransition()
        try {
            mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending debounce so no background load is attempted after the view is gone.
        searchJobs?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restores the last selected item's background after returning from another screen.
        selectedVod?.let { startBackgroundTimer(it.pic_url_h) }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // Only String items navigate; the name travels as the "category" extra.
        if (item is String) {
            val r = Intent(Intent.ACTION_VIEW)
            r.setClass(requireContext(), TvVodGridActivity::class.java)
            r.putExtra("category", item)
            startActivity(r)
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (item is String) {
            // The first entry of VodTool.data for the name is tried first, then the first hashtag
            // item's id, then an empty string.
            val vodId = VodTool.data(item)?.firstOrNull()
                ?: (VodTool.hashtags()[item] as ArrayList<VodHashtagItemResultObject>?)?.firstOrNull()?.id
                ?: ""
            // A null context ends the coroutine without a lookup. The callback can run on any
            // thread, because startBackgroundTimer launches its own Main-thread job.
            CoroutineScope(Dispatchers.IO).launch {
                VodTool.getItem(
                    context ?: return@launch,
                    vodId
                ) { result ->
                    if (result != null) {
                        selectedVod = result
                        startBackgroundTimer(result.pic_url_h)
                    }
                }
            }
        }
    }
}
