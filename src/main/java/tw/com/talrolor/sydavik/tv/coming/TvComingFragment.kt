/*
 * Shows the items from VodTool.coming() as a five-column leanback grid of cards, and can sit
 * inside a BrowseSupportFragment through its MainFragmentAdapter. onCreate builds the presenter
 * and adapter, fills the grid once, and tells the host the data is ready. Selecting a card stores
 * it and, after a 300 ms debounce, loads its horizontal picture blurred into the
 * BackgroundManager. Clicking a card opens TvComingDetailActivity with the item as JSON and a
 * shared-element cover transition. selectedComing links selection and onResume, so the background
 * is loaded again when the user comes back.
 */
package tw.com.talrolor.sydavik.tv.coming

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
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
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tv.comingDetail.TvComingDetailActivity
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView

class TvComingFragment : VerticalGridSupportFragment(), BrowseSupportFragment.MainFragmentAdapterProvider, OnItemViewClickedListener, OnItemViewSelectedListener {
    /**
     * Hands this fragment to a BrowseSupportFragment host; onCreate uses its fragmentHost to hide
     * the title and report that data is ready.
     */
    private var mainFragmentAdapter = BrowseSupportFragment.MainFragmentAdapter(this)
    /**
     * Last selected item, kept so onResume can restore its background.
     */
    private var selectedComing: VodComingItemResultObject? = null
    private val bm: BackgroundManager by lazy { BackgroundManager.getInstance(activity) }
    /**
     * The pending debounced background load; each new selection cancels the previous one.
     */
    private var searchJobs: Job? = null
    private lateinit var rowsAdapter: ArrayObjectAdapter

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = mainFragmentAdapter

    private fun loadRow() {
        // Items are appended in the order VodTool.coming() returns them. An adult item is skipped
        // whenever DeviceTool.isThisVersionInReview() is true, so the grid may hold fewer items
        // than the source.
        VodTool.coming().forEach {
            if (DeviceTool.isThisVersionInReview() && it.isAdult()) {
                return@forEach
            }
            rowsAdapter.add(it)
        }
    }

    private fun setupRowAdapter() {
        val gridPresenter = VerticalGridPresenter()
        gridPresenter.numberOfColumns = 5
        this.gridPresenter = gridPresenter
        // Must run in onCreate or later, since the presenter calls requireActivity() when it is
        // built.
        val presenter = TvComingItemPresenter(this)
        rowsAdapter = ArrayObjectAdapter(presenter)
        this.adapter = rowsAdapter
    }

    private fun startBackgroundTimer(url: String?) {
        searchJobs?.cancel()
        // Wait briefly so fast selection changes only load the last background
        searchJobs = CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            updateBackgroundImage(url)
        }
    }

    private fun updateBackgroundImage(url: String?) {
        // Skips the load if the fragment has lost its activity, the activity is destroyed or the
        // fragment is detached, since the delayed job may fire after any of these.
        val activityNotNull = activity ?: return
        if(activityNotNull.isDestroyed) {
            return
        }
        context?.let {
            if(isDetached) {
                return
            }
            ImageTool.loadBlur(this, url, bm)
            searchJobs?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRowAdapter()
        setOnItemViewSelectedListener(this)
        onItemViewClickedListener = this
        // Exceptions from the host call are swallowed, so the grid still loads if the call fails.
        try {
            mainFragmentAdapter.fragmentHost.showTitleView(false)
        } catch (e: Exception) {
        }
        // Rows are loaded between prepare and start so the entrance transition plays over the
        // filled grid.
        prepareEntranceTransition()
        loadRow()
        startEntranceTransition()
        try {
            mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending background load once the view is gone.
        searchJobs?.cancel()
    }

    override fun onResume() {
        super.onResume()
        selectedComing?.let {
            startBackgroundTimer(it.pic_url_h)
        }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (item !is VodComingItemResultObject) return
        Intent(Intent.ACTION_VIEW).apply {
            setClass(requireContext(), TvComingDetailActivity::class.java)
            // Sent as a JSON string under the key comingItem, which TvComingDetailActivity reads
            // back.
            putExtra("comingItem", GsonTool.objectToString(item))
            // The card's main image is the shared element, named ComingDetailCover. The cast
            // assumes the card was built by TvComingItemPresenter.
            val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                (itemViewHolder.view as TvCustomCardView).getMainImageView(),
                "ComingDetailCover"
            ).toBundle()
            startActivity(this, bundle)
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (item !is VodComingItemResultObject) return
        selectedComing = item
        startBackgroundTimer(item.pic_url_h)
    }
}
