/*
 * Builds a Leanback TV screen of video-on-demand rows, one per category returned by
 * VodTool.newCategories, with a trailing null entry in each row. The fragment is both the
 * selection and the click listener for those rows. Selecting an entry resolves it to a
 * VodItemResultObject, stores it in selectedVod and schedules a debounced blurred background
 * through startBackgroundTimer; onResume replays this for the stored selection. Clicking opens a
 * category grid for the null entry, or otherwise a drama or vod detail screen with a
 * shared-element transition. searchJobs and categoriesJob hold the running coroutines and are
 * cancelled in onDestroyView.
 */
package tw.com.talrolor.sydavik.tv.vod

import android.app.ActivityOptions
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.os.Bundle
import android.view.View

import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Row
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tv.dramaDetail.TvDramaDetailActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailFragment

class TvVodFragment : RowsSupportFragment(), OnItemViewSelectedListener, OnItemViewClickedListener {

    /**
     * Pending debounced background load; each new startBackgroundTimer call cancels the previous
     * one.
     */
    private var searchJobs: Job? = null
    /**
     * Coroutine that fills the rows adapter; kept so onDestroyView can stop it.
     */
    private var categoriesJob: Job? = null
    /**
     * Obtained from the hosting activity only when the first background image is loaded.
     */
    private val bm: BackgroundManager by lazy {
        activity.let {
            BackgroundManager.getInstance(it)
        }
    }
    /**
     * Last entry resolved on selection; onResume reuses its pic_url_h to restore the background.
     */
    var selectedVod: VodItemResultObject? = null

    /**
     * Example: if focus crosses three cards within 300 ms, only the third card's image is loaded,
     * because each call cancels the earlier delay.
     */
    fun startBackgroundTimer(url: String?) {
        searchJobs?.cancel()
        // debounce background updates while the selection keeps moving
        searchJobs = CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            updateBackgroundImage(url)
        }
    }

    private fun updateBackgroundImage(url: String?) {
        // The delayed job can fire after the fragment or activity is gone, so the load is skipped
        // then.
        if (activity == null || activity?.isDestroyed == true || context == null || isDetached) return

        ImageTool.loadBlur(this, url, bm)
        searchJobs?.cancel()
    }

    /**
     * Cancelling here keeps a pending delay or row-building loop from touching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchJobs?.cancel()
        categoriesJob?.cancel()
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // Null is the last entry appended to every row; it opens TvVodGridActivity filtered by
        // that row's header name.
        if (item == null) {
            val category = row?.headerItem?.name
            val intent = Intent(ACTION_VIEW)
            intent.setClass(requireContext(), TvVodGridActivity::class.java)
            intent.putExtra("category", category)
            startActivity(intent)
            return
        }
        when (item) {
            is String -> {
                // A String entry is a vod id, so the full item is fetched on the IO dispatcher and
                // the intent is built in the callback.
                CoroutineScope(Dispatchers.IO).launch {
                    VodTool.getItem(requireContext(), item) { vodItem ->
                        vodItem?.let {
                            val intent = Intent(ACTION_VIEW)
                            // A drama match sends both the vod and the drama as GsonTool JSON
                            // strings; otherwise the row's category name is sent, or "" when the
                            // row has no header.
                            val drama = VodTool.findDrama(item)
                            if (drama == null) {
                                intent.setClass(requireContext(), TvVodDetailActivity::class.java)
                                intent.putExtra("vodItem", GsonTool.objectToString(it))
                                intent.putExtra("category", row?.headerItem?.name ?: "")
                            } else {
                                intent.setClass(requireContext(), TvDramaDetailActivity::class.java)
                                intent.putExtra("vodItem", GsonTool.objectToString(it))
                                intent.putExtra("dramaItem", GsonTool.objectToString(drama))
                            }
                            // The cast assumes every card is a TvCustomCardView; its main image is
                            // the shared element under TvVodDetailFragment.TRANSITION_NAME.
                            val bundle = ActivityOptions.makeSceneTransitionAnimation(
                                requireActivity(),
                                (itemViewHolder.view as TvCustomCardView).getMainImageView(),
                                TvVodDetailFragment.TRANSITION_NAME
                            ).toBundle()
                            startActivity(intent, bundle)
                        }
                    }
                }
            }

            is VodItemResultObject -> {
                // Already-resolved item, as added in review mode, so it routes the same way
                // without a fetch, using item.id for the drama lookup.
                val intent = Intent(ACTION_VIEW)
                val drama = VodTool.findDrama(item.id)
                if (drama == null) {
                    intent.setClass(requireContext(), TvVodDetailActivity::class.java)
                    intent.putExtra("vodItem", GsonTool.objectToString(item))
                    intent.putExtra("category", row?.headerItem?.name ?: "")
                } else {
                    intent.setClass(requireContext(), TvDramaDetailActivity::class.java)
                    intent.putExtra("vodItem", GsonTool.objectToString(item))
                    intent.putExtra("dramaItem", GsonTool.objectToString(drama))
                }
                val bundle = ActivityOptions.makeSceneTransitionAnimation(
                    requireActivity(),
                    (itemViewHolder.view as TvCustomCardView).getMainImageView(),
                    TvVodDetailFragment.TRANSITION_NAME
                ).toBundle()
                startActivity(intent, bundle)
            }
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        when (item) {
            is String -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // With no context, for example after detaching, the fetch is abandoned.
                    VodTool.getItem(context ?: return@launch, item) { vodItem ->
                        vodItem?.let {
                            selectedVod = it
                            startBackgroundTimer(it.pic_url_h)
                        }
                    }
                }
            }

            is VodItemResultObject -> {
                selectedVod = item
                startBackgroundTimer(item.pic_url_h)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the background after returning, for example from a detail screen.
        selectedVod?.let {
            startBackgroundTimer(it.pic_url_h)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardPresenter: RowPresenter = ListRowPresenter(3).apply {
            shadowEnabled = true
        }
        onTransitionPrepare()
        val rowsAdapter = ArrayObjectAdapter(cardPresenter)
        // Dispatchers.Main dispatches the body after onViewCreated returns, so rows are added to
        // rowsAdapter after it has become the adapter.
        categoriesJob = CoroutineScope(Dispatchers.Main).launch {
            VodTool.newCategories(promoteLatest = true).forEachIndexed { index, categoryItem ->
                if (!isAdded) return@forEachIndexed
                // The category's position becomes the header id: the third category gets id 2.
                val header = HeaderItem(index.toLong(), categoryItem.name)
                val rowAdapter = ArrayObjectAdapter(TvVodItemPresenter(this@TvVodFragment))
                // A null movies list gives a count of 0, leaving a row with only the trailing null
                // entry.
                val count = categoryItem.movies?.size ?: 0
                for (i in 0 until count) {
                    // at most 10 items per row
                    if (rowAdapter.size() >= 10) continue
                    categoryItem.movies?.getOrNull(i)?.let {
                        // In review mode each id is resolved here and adult items are dropped;
                        // otherwise raw ids are stored and resolved on selection or click.
                        if (DeviceTool.isThisVersionInReview()) {
                            // return@launch stops building all remaining rows, not only this
                            // category.
                            context ?: return@launch
                            VodTool.getItem(requireContext(), it.id ?: "") { item ->
                                if (item != null && !item.isAdult()) {
                                    rowAdapter.add(item)
                                }
                            }
                        } else {
                            rowAdapter.add(it.id)
                        }
                    }
                }
                // Appended last so the row ends with the entry that onItemClicked treats as "open
                // grid".
                rowAdapter.add(null)
                rowsAdapter.add(ListRow(header, rowAdapter))
            }
        }
        try {
            // Failures from the host notification are ignored so the rows are still set up.
            mainFragmentAdapter?.fragmentHost?.notifyViewCreated(mainFragmentAdapter)
        } catch (e: Exception) {
            // do nothing
        }
        // Set at once while still empty; rows appear as the coroutine adds them.
        adapter = rowsAdapter
        setOnItemViewSelectedListener(this)
        setOnItemViewClickedListener(this)
        onTransitionStart()
        try {
            // Signals readiness right away rather than after categoriesJob finishes.
            mainFragmentAdapter?.fragmentHost?.notifyDataReady(mainFragmentAdapter)
        } catch (e: Exception) {
            // do nothing
        }
    }

}
