/*
 * Runs a leanback TV search screen over the local video database. A submitted or restored keyword
 * goes through performSearch, which queries the DAO on an IO coroutine and hands the list to
 * loadRows on the main thread. loadRows creates a single result row once and diff-updates it on
 * later searches. Selecting a card schedules a blurred backdrop load after a short debounce.
 * Clicking a card serializes it to JSON and opens either the drama or the video detail screen with
 * a shared-element transition.
 */
package tw.com.talrolor.sydavik.tv.search

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.ProgressBarManager
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LoadingTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tv.dramaDetail.TvDramaDetailActivity
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView
import tw.com.talrolor.sydavik.tv.vod.TvVodItemPresenter
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailFragment

class TvSearchFragment : SearchSupportFragment(),
    SearchSupportFragment.SearchResultProvider,
    OnItemViewSelectedListener,
    OnItemViewClickedListener {

    /**
     * Last keyword searched. performSearch compares against it to skip repeats, and it is saved
     * and restored under the key "keyword".
     */
    var keyword: String? = null
    private lateinit var rowAdapter: ArrayObjectAdapter
    private lateinit var progressBarManager: ProgressBarManager
    /**
     * Running search coroutine. A new search cancels it, so results from an earlier keyword are
     * not applied once the switch to Main is reached.
     */
    private var searchJobs: Job? = null
    /**
     * Pending debounced backdrop load, replaced on each selection.
     */
    private var backgroundJob: Job? = null
    private var selectedVod: VodItemResultObject? = null

    /**
     * Resolved lazily on first backdrop load rather than at construction, when no activity is
     * attached yet.
     */
    private val bm by lazy {
        BackgroundManager.getInstance(activity)
    }

    /**
     * Leanback reads results from rowAdapter, which only exists after onCreate has run.
     */
    override fun getResultsAdapter(): ObjectAdapter {
        return this.rowAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the keyword before the search below, so a recreated screen has its last query
        // ready.
        if (savedInstanceState != null) {
            this.onViewRestored(savedInstanceState)
        }
        this.title = getString(R.string.placeholder_search)
        // The constructor argument is the focus zoom factor passed to leanback's ListRowPresenter.
        this.rowAdapter = ArrayObjectAdapter(ListRowPresenter(2))

        this.setSearchResultProvider(this)
        this.setOnItemViewSelectedListener(this)
        this.setOnItemViewClickedListener(this)
        this.performSearch(this.keyword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchJobs?.cancel()
        backgroundJob?.cancel()
    }

    /**
     * Typing does nothing here. Searches run only on submit, so results change once per submitted
     * query.
     */
    override fun onQueryTextChange(newQuery: String): Boolean {
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        performSearch(query)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the backdrop of the last selected card when the screen comes back, using the
        // same debounce as selection.
        this.selectedVod?.let { vodItem ->
            this.startBackgroundTimer(vodItem.pic_url_h)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("keyword", this.keyword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.progressBarManager = ProgressBarManager()
        LoadingTool.getLoadingManager(requireContext(), view as ViewGroup, this.progressBarManager)        
        // Clears keyword first because performSearch skips a keyword equal to the current one; now
        // that the view and progress bar exist, the pending keyword must pass that check. Example:
        // restored "abc" becomes pending, keyword is set to null, and "abc" != null lets the
        // search run.
        val pendingKeyword = this.keyword
        this.keyword = null
        this.performSearch(pendingKeyword)
    }

    fun onViewRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A missing key yields an empty string, which performSearch ignores as blank.
            this.keyword = savedInstanceState.getString("keyword", "")
        }
    }

    /**
     * Debounces backdrop changes. Each call cancels the previous job and waits 300 ms, so
     * scrolling quickly across cards loads only the card that stays selected.
     */
    private fun startBackgroundTimer(url: String?) {
        this.backgroundJob?.cancel()
        this.backgroundJob = CoroutineScope(Dispatchers.Main).launch {            
            delay(300)
            this@TvSearchFragment.updateBackgroundImage(url)
        }
    }

    private fun updateBackgroundImage(url: String?) {
        // Skips the load when the fragment is detached or its activity is gone, since the delayed
        // job can fire after the screen is left.
        if (this.activity != null && this.activity?.isDestroyed != true && this.context != null && !isDetached) {
            ImageTool.loadBlur(this, url, this.bm)
            this.backgroundJob?.cancel()            
        }
    }

    private fun performSearch(keyword: String?) {
        // Null, blank or repeated keywords do nothing. For example, submitting "drama" twice in a
        // row runs the query once.
        if (!keyword.isNullOrBlank() && this.keyword != keyword) {
            this.showLoading()
            this.keyword = keyword
            this.searchJobs?.cancel()
            this.searchJobs = CoroutineScope(Dispatchers.IO).launch {
                // The DAO search runs on the IO dispatcher, and adapter updates need the main
                // thread, hence the switch below.
                val db = VodDatabase.getInstance(requireContext())
                val rows = db.vodDao().search(keyword)
                withContext(Dispatchers.Main) {
                    // Adult titles are hidden while this version is under review
                    if (DeviceTool.isThisVersionInReview()) {
                        loadRows(keyword, rows.filter { !it.isAdult() })
                    } else {
                        loadRows(keyword, rows)
                    }
                    this@TvSearchFragment.dismissLoading()
                }
            }
        }
    }

    private fun loadRows(keyword: String?, vodList: List<VodItemResultObject>) {
        // Builds the single results row on the first call. Later calls reuse row 0 and diff the
        // new results into its adapter, so cards that compare equal are not rebound.
        if (this.rowAdapter.size() == 0) {
            val header = HeaderItem(1L, getString(R.string.search_result))
            val presenter = TvVodItemPresenter(this@TvSearchFragment)
            val listRowAdapter = ArrayObjectAdapter(presenter)
            this.rowAdapter.add(ListRow(header, listRowAdapter))
            listRowAdapter.setItems(vodList,
            object : DiffCallback<VodItemResultObject>() {
                // Cards are matched by id and count as changed only when equals differs.
                override fun areItemsTheSame(oldItem: VodItemResultObject, newItem: VodItemResultObject): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: VodItemResultObject, newItem: VodItemResultObject): Boolean {
                    return oldItem == newItem
                }
            })
        } else {
            // Relies on row 0 being the ListRow created in the first branch.
            val preRow = this.rowAdapter.get(0) as ListRow
            val listRowAdapter = preRow.adapter as ArrayObjectAdapter
            listRowAdapter.setItems(vodList, 
            object : DiffCallback<VodItemResultObject>() {
                override fun areItemsTheSame(oldItem: VodItemResultObject, newItem: VodItemResultObject): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: VodItemResultObject, newItem: VodItemResultObject): Boolean {
                    return oldItem == newItem
                }
            })
        }
    }

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        if (item is VodItemResultObject) {
            // The item travels to the detail screen as a JSON string extra named "vodItem". If
            // serialization fails, the error is logged and an empty string is sent instead.
            val newIntent = Intent(Intent.ACTION_VIEW)
            var vodItemString = ""
            vodItemString = try {
                val gsonString = Gson().toJson(item)
                LogTool.printLog("GsonTool", gsonString)
                gsonString
            } catch (e: Exception) { 
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            newIntent.putExtra("vodItem", vodItemString)

            // A match from VodTool.findDrama routes to the drama detail screen with an extra
            // "dramaItem" JSON. No match routes to the video detail screen.
            VodTool.findDrama(item.id).let { drama->
                if (drama == null) {
                    newIntent.setClass(requireContext(), TvVodDetailActivity::class.java)
                }
                else {
                    newIntent.setClass(requireContext(), TvDramaDetailActivity::class.java)
                    var dramaItemString = ""
                    dramaItemString = try {
                        val gsonString = Gson().toJson(drama)
                        LogTool.printLog("GsonTool", gsonString)
                        gsonString
                    } catch (e: Exception) { 
                        LogTool.printErrorLog("GsonTool", e.message ?: "")
                        ""
                    }
                    newIntent.putExtra("dramaItem", dramaItemString)
                        ?: newIntent.setClass(requireContext(), TvVodDetailActivity::class.java)
                }
            }
            // The card's main image is the shared element, named
            // TvVodDetailFragment.TRANSITION_NAME. The cast requires the clicked card's view to be
            // a TvCustomCardView.
            val opts = ActivityOptions.makeSceneTransitionAnimation(this@TvSearchFragment.requireActivity(), (itemViewHolder?.view as TvCustomCardView).getMainImageView(), TvVodDetailFragment.TRANSITION_NAME)
            this@TvSearchFragment.startActivity(newIntent, (opts as ActivityOptions).toBundle())
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (item is VodItemResultObject) {
            // Remembered so onResume can restore this card's backdrop.
            this.selectedVod = item
            this.startBackgroundTimer(item.pic_url_h)
        }
    }

    private fun showLoading() {
        this.progressBarManager.show()
    }

    fun dismissLoading() {
        this.progressBarManager.hide()
    }
}
