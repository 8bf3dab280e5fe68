/*
 * Shows the signed-in member's watch history as a five-column Leanback grid and starts playback of
 * a chosen entry. On each resume, loadRow reads the histories from the Room database on an IO
 * coroutine and then updates rowsAdapter in place on the main thread. Selecting an entry resolves
 * its VOD item, and startBackgroundTimer waits 300 ms before loading a blurred background, with
 * searchJobs holding the pending job. Clicking an entry resolves the VOD item and any drama that
 * contains it, then fetchDrmData requests DRM data, asks whether to resume, and opens the single
 * or drama player with the data passed as JSON extras. isLoading, set by the loading helpers,
 * stops a second DRM request from starting while one is pending.
 */
package tw.com.talrolor.sydavik.tv.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.BackgroundManager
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
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HistoryTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LoadingTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.dramaPlayer.TvDramaPlayerActivity
import tw.com.talrolor.sydavik.tv.vodPlayer.TvPlayerActivity
import kotlin.math.max

class TvWatchHistoryFragment : VerticalGridSupportFragment(),
    OnItemViewSelectedListener, OnItemViewClickedListener {
    /**
     * Created on first use from the hosting activity. The first use is in updateBackgroundImage,
     * after its activity checks.
     */
    private val bm by lazy {
        BackgroundManager.getInstance(activity)
    }
    /**
     * Assigned in setupRowAdapter from onCreate, so loadRow must not run before onCreate.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter
    /**
     * True from showLoading until the DRM callback or onDestroyView calls dismissLoading.
     * fetchDrmData returns early while it is true.
     */
    private var isLoading = false
    /**
     * The last VOD item resolved from a selection. onResume uses it to restore the background
     * after returning from a player.
     */
    private var selectedVod: VodItemResultObject? = null
    /**
     * Holds the pending background-image job. Each new schedule cancels the previous one.
     */
    private var searchJobs: Job? = null

    // 顯示Loading圖示
    private fun showLoading() {
        progressBarManager.show()
        isLoading = true
    }

    // 關閉Loading圖示
    private fun dismissLoading() {
        progressBarManager.hide()
        isLoading = false
    }

    /**
     * Requests DRM data for vodItem. On success it shows the resume dialog and starts a player. A
     * null dramaItem opens the single-video player; otherwise the drama player opens at the
     * episode that matches vodItem.
     */
    private fun fetchDrmData(
        vodItem: VodItemResultObject,
        dramaItem: VodDramaResultObject?,
        resumePosition: Long,
    ) {
        if (isLoading) {
            return
        }
        showLoading()
        // 取得DRM
        val drmRequestObject = DrmRequestObject(
            LoginTool.memberId(),
            vodItem.id.toIntOrNull() ?: -1,
        )
        // dismissLoading runs before the lifecycle check, so isLoading is cleared even when the
        // fragment has already left its activity.
        RequestTool.drm(drmRequestObject) { result, respond ->
            dismissLoading()
            // requireContext would throw once the fragment is gone, so no toast or dialog is shown
            // in that case.
            if (activity == null || isDetached) {
                return@drm
            }
            when (result) {
                HttpTool.Result.Success -> {
                    // A missing or failed response shows the server message, or an empty toast
                    // when the message is null.
                    if (respond == null || !respond.isSuccess) {
                        ToastTool.make(requireContext(), respond?.message ?: "")
                    } else if (respond.data?.auth_url.isNullOrBlank()) {
                        ToastTool.make(requireContext(), getString(R.string.error_vod_item))
                    } else {
                        // 是否繼續播放
                        HistoryTool.showResumeWatchDialog(
                            requireContext(),
                            vodItem.cname ?: "",
                            resumePosition,
                        ) { position ->
                            val intent = Intent(Intent.ACTION_VIEW)
                            when (dramaItem == null) {
                                true -> {
                                    intent.setClass(requireContext(), TvPlayerActivity::class.java)
                                }

                                else -> {
                                    // indexOf returns -1 when no episode id matches vodItem.id,
                                    // and a null list gives 0. For example, episode ids [a, b, c]
                                    // with vodItem b give 1; no match gives -1, which max clamps
                                    // to 0 below.
                                    val playIndex =
                                        dramaItem.list?.indexOf(dramaItem.list?.firstOrNull { it.id == vodItem.id }) ?: 0
                                    intent.setClass(
                                        requireContext(),
                                        TvDramaPlayerActivity::class.java,
                                    )
                                    intent.putExtra(
                                        "dramaItem",
                                        GsonTool.objectToString(dramaItem),
                                    )
                                    intent.putExtra(
                                        "playIndex",
                                        max(0, playIndex),
                                    )
                                }
                            }
                            intent.putExtra("drmItem", GsonTool.objectToString(respond))
                            intent.putExtra("vodItem", GsonTool.objectToString(vodItem))
                            // position is the value chosen in the dialog, which may differ from
                            // resumePosition.
                            intent.putExtra("resumePosition", position)
                            startActivity(intent)
                        }
                    }
                }

                // 解析錯誤
                HttpTool.Result.DataParsingFailed -> {
                    ToastTool.dataParsingError(requireContext())
                }

                // 網路錯誤
                HttpTool.Result.NetworkFailed -> {
                    ToastTool.networkError(requireContext())
                }

                else -> {}
            }
        }
    }

    /**
     * Waits 300 ms, then stops if the fragment has been detached or its activity destroyed. It
     * reads the member's histories off the main thread and hands them to the main thread to update
     * the grid.
     */
    private fun loadRow() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(300)
            if (activity == null || (activity != null && requireActivity().isDestroyed) ||
                context == null || isDetached
            ) {
                return@launch
            }
            // 取得觀看紀錄
            val items = HistoryDatabase.getInstance(requireContext()).historyDao()
                .getUserHistories(LoginTool.memberId())
            withContext(Dispatchers.Main) {
                try {
                    // Updates the adapter in place. Existing slots are replaced and missing ones
                    // appended. With 3 cells and 5 items, slots 0 to 2 are replaced and 3 and 4
                    // are added. With 7 cells and 5 items, 0 to 4 are replaced and the two cells
                    // from index 5 are removed below.
                    items.forEachIndexed { indexItem, item ->
                        if (rowsAdapter.size() <= indexItem) {
                            rowsAdapter.add(item)
                        } else {
                            rowsAdapter.replace(indexItem, item)
                        }
                    }
                    if (rowsAdapter.size() > items.size) {
                        rowsAdapter.removeItems(items.size, rowsAdapter.size() - items.size)
                    }
                    // The range covers the whole adapter after the replace, add and remove steps.
                    rowsAdapter.notifyItemRangeChanged(
                        0, rowsAdapter.size()
                    )
                } catch (e: Exception) {
                    // Any adapter failure is logged with its message and leaves the grid as it
                    // was.
                    LogTool.printErrorLog("loadRow", e.message.toString())
                }
            }
        }
    }

    /**
     * Sets up the grid presenter and the history card adapter. It must run before loadRow touches
     * rowsAdapter.
     */
    private fun setupRowAdapter() {
        val presenter = VerticalGridPresenter()
        presenter.numberOfColumns = 5
        gridPresenter = presenter
        // 觀看紀錄
        val cardPresenter = TvHistoryItemPresenter(this)
        rowsAdapter = ArrayObjectAdapter(cardPresenter)
        adapter = rowsAdapter
    }

    /**
     * Debounces background loads. Rapid selections cancel each other, so only the last one loads
     * after 300 ms.
     */
    fun startBackgroundTimer(background: String?) {
        // cancel existing timer if any, only one can schedule.
        searchJobs?.cancel()
        searchJobs = CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            updateBackgroundImage(background)
        }
    }

    private fun updateBackgroundImage(background: String?) {
        try {
            // The same lifecycle check as in loadRow, because the delayed job can fire after the
            // view is gone.
            if (activity == null || (activity != null && requireActivity().isDestroyed) ||
                context == null || isDetached
            ) {
                return
            }
            ImageTool.loadBlur(this, background, bm)
            // Clears the reference to the finished job's work. Any exception in this method is
            // only logged.
            searchJobs?.cancel()
        } catch (e: Exception) {
            LogTool.printErrorLog("WatchHistoryFragment", "updateBackgroundImage")
        }
    }

    /**
     * Registers this fragment as both the selection listener and the click listener after the
     * adapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Settings
        showTitle(true)
        title = getString(R.string.watch_history)
        // Setup Adapter
        setupRowAdapter()
        setOnItemViewSelectedListener(this)
        onItemViewClickedListener = this
    }

    override fun onDestroyView() {
        // Hides the progress bar and clears isLoading while the view still exists, so a later DRM
        // request is not blocked.
        dismissLoading()
        super.onDestroyView()
        searchJobs?.cancel()
    }

    override fun onPause() {
        super.onPause()
        searchJobs?.cancel()
    }

    /**
     * Reloads the history on every resume, so positions saved during playback appear when
     * returning from a player.
     */
    override fun onResume() {
        super.onResume()
        prepareEntranceTransition()
        loadRow()
        selectedVod?.let {
            startBackgroundTimer(it.pic_url_h)
        }
        startEntranceTransition()
    }

    // 綁定Loading圖示
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds progressBarManager to this view, which showLoading relies on.
        LoadingTool.getLoadingManager(requireContext(), view as ViewGroup, progressBarManager)
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        // 檢查點擊到的是否為觀看紀錄項目
        if (item is HistoryObject) {
            // Runs the VOD lookup on an IO coroutine. If no VOD is found, the click does nothing.
            CoroutineScope(Dispatchers.IO).launch {
                VodTool.getItem(requireContext(), item.vodId) { vod ->
                    if (vod != null) {
                        // A history entry that belongs to a drama is played through the drama
                        // player.
                        val drama = VodTool.findDrama(item.vodId)
                        if (drama != null) {
                            fetchDrmData(
                                vod,
                                drama,
                                item.resumePosition,
                            )
                        } else {
                            fetchDrmData(
                                vod,
                                null,
                                item.resumePosition,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        // Direct VOD items are stored and used for the background without any lookup.
        if (item is VodItemResultObject) {
            selectedVod = item
            startBackgroundTimer(item.pic_url_h)
        } else if (item is HistoryObject) {
            CoroutineScope(Dispatchers.IO).launch {
                // History entries need their VOD item looked up for the image. The lookup is
                // skipped if the context is already gone.
                VodTool.getItem(context ?: return@launch, item.vodId) { vod ->
                    if (vod != null) {
                        selectedVod = vod
                        startBackgroundTimer(vod.pic_url_h)
                    }
                }
            }
        }
    }
}
