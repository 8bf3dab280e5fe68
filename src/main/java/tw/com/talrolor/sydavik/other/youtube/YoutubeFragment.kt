/*
 * Shows a vertical, pull-to-refresh list built by YoutubeAdapter and routes each tap to a detail
 * fragment, an outside browser, YoutubePlayerActivity or a web page. The list data is kept in
 * YoutubeTool's shared state rather than passed in here. fetchYTData requests it through
 * RequestTool.yt and stores it with YoutubeTool.setupYTData. update() then asks the adapter to
 * redraw and toggles the empty text. Opening the view may start a poll that waits for
 * YoutubeTool.ytObject. Returning after onStop triggers one redraw in onResume, and the menu
 * provider is added in onResume and removed in onPause.
 */
package tw.com.talrolor.sydavik.other.youtube

import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.YoutubePlayerActivity
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberStatus
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.vod.SearchFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDramaDetailFragment
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.other.youtube.adapter.YoutubeAdapter
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class YoutubeFragment: BaseFragment<SwipeRefreshLayoutBinding>(), MenuProvider {

    /**
     * Created in onViewCreated, so update() must not run before the view exists.
     */
    private lateinit var adapter: YoutubeAdapter
    /**
     * Set by onStop and consumed by the next onResume, which redraws once and clears it. The first
     * resume after creation does no redraw.
     */
    private var isBackHome: Boolean = false
    /**
     * Handle to the wait loop from onViewCreated. It is cancelled before a new loop starts and in
     * onDestroyView, so at most one loop runs per fragment.
     */
    private var pollJob: Job? = null

    override fun binding(inflater: LayoutInflater, viewGroup: ViewGroup?): SwipeRefreshLayoutBinding {
        return SwipeRefreshLayoutBinding.inflate(inflater, viewGroup, false)
    }

    override fun onResume() {
        super.onResume()

        showBackButton(false)
        showMemberIcon(true)
        showTitle(true, getString(R.string.bottom_tab_free_vod))
        showBottomTab(true)

        // Registration happens only when the host implements MenuHost. The matching removal in
        // onPause stops repeated resumes from stacking providers.
        when (val activity = activity) {
            is MenuHost -> {
                activity.addMenuProvider(this)
            }
        }

        // update() is a suspend function, so it needs a coroutine. This scope is not tied to the
        // fragment lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            if (isBackHome) {
                update()

                isBackHome = false
            }
        }
    }

    override fun onStop() {
        super.onStop()

        isBackHome = true
    }

    override fun onPause() {
        super.onPause()

        when (val activity = activity) {
            is MenuHost -> {
                activity.removeMenuProvider(this)
            }
        }
    }

    override fun onDestroyView() {
        // Stops a loop that is still waiting for ytObject, so it does not outlive the view.
        pollJob?.cancel()
        pollJob = null
        super.onDestroyView()
    }

    override fun onViewCreated() {
        binding?.let {
            it.empty.text = getString(R.string.empty_vod)
            it.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            // Pull to refresh clears Glide's caches before reloading the list
            it.swipeRefreshLayout.setOnRefreshListener {
                val appContext = requireContext().applicationContext
                // Glide requires clearDiskCache off the main thread and clearMemory on it, hence
                // the switch between dispatchers before refetching.
                CoroutineScope(Dispatchers.IO).launch {
                    Glide.get(appContext).clearDiskCache()
                    withContext(Dispatchers.Main) {
                        Glide.get(appContext).clearMemory()

                        fetchYTData()
                    }
                }
            }
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            it.recyclerView.setHasFixedSize(true)
            // Checking the count keeps a single spacing decoration if this setup runs again on the
            // same RecyclerView.
            if (it.recyclerView.itemDecorationCount == 0) {
                val itemDecoration = RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.LINEAR_VERTICAL)
                // Converts 20 dp to pixels, for example a density of 3.0 gives 60 px.
                itemDecoration.itemSpacing = 20 * resources.displayMetrics.density
                it.recyclerView.addItemDecoration(itemDecoration)
            }
            adapter = YoutubeAdapter(this)
            adapter.onClickVodListener = this::onClickVod
            adapter.onClickDramaListener = this::onClickDrama
            adapter.onClickYTListener = this::onClickYT
            adapter.onClickYTDramaListener = this::onClickYTDrama
            adapter.onClickCategoryListener = this::onClickCategory
            adapter.onClickBannerListener = this::onClickAdult
            it.recyclerView.adapter = adapter

            // The loop checks every 300 ms on a background dispatcher and switches to Main only
            // once ytObject is non-null. If it never arrives, the loop runs until onDestroyView
            // cancels it.
            if (YoutubeTool.isRequireUpdate()) {
                pollJob?.cancel()
                pollJob = CoroutineScope(Dispatchers.Default).launch {
                    while (YoutubeTool.ytObject == null) {
                        delay(300)
                    }
                    withContext(Dispatchers.Main) {
                        update()
                    }
                }
            }
        }
    }

    private fun fetchYTData() {
        // The spinner started here is stopped by dismissLoading at the top of the callback, which
        // also ends the pull-to-refresh indicator.
        showLoading()
        RequestTool.yt { result, item ->
            dismissLoading()
            // The callback can arrive after the user has left, so no dialogs or updates happen
            // then.
            if (isOutOfScreen()) {
                return@yt
            }
            when (result) {
                HttpTool.Result.Success -> {
                    if (item != null && item.isSuccess()) {
                        // The application context is taken now, while the fragment is attached,
                        // because requireContext throws once it is detached.
                        val appContext = requireContext().applicationContext
                        CoroutineScope(Dispatchers.IO).launch {
                            YoutubeTool.setupYTData(appContext, item)
                            YoutubeTool.markDataUpdated()
                            delay(500)
                            // update() switches to Main itself, so calling it from this IO
                            // coroutine is allowed.
                            update()
                        }
                    } else {
                        // A failed payload shows the server message, or an empty text when the
                        // item or message is null.
                        showNormalErrorDialog(item?.message ?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {

                }
            }
        }
    }

    private fun onClickVod(id: String, categories: List<String>) {
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            // The Room lookup runs off the main thread. When no row matches the id, nothing
            // happens.
            VodDatabase.getInstance(appContext).vodDao().get(id)?.let {
                withContext(Dispatchers.Main) {
                    // The database read may finish after the user has navigated away, so
                    // navigation is skipped then.
                    if (isOutOfScreen()) return@withContext
                    val fragment = VodDetailFragment()
                    fragment.vodItem = it
                    transitFragment(fragment, "vodDetail")
                }
            }
        }
    }

    private fun onClickDrama(drama: VodDramaResultObject, vodItem: VodItemResultObject) {
        val fragment = VodDramaDetailFragment()
        fragment.dramaItem = drama
        // A null drama id is passed on as an empty string.
        fragment.dramaId = drama.id ?: ""
        fragment.vodItem = vodItem
        transitFragment(fragment, "dramaDetail")
    }

    private fun onClickYT(id: String, item: YTItemResultObject) {
        // When isGoApp is true, the watch URL built from videoId opens outside the app. Otherwise
        // the in-app player receives the id and the item as JSON.
        if (item.isGoApp()) {
            OpenWebTool.openOutsideWeb(requireContext(), "http://www.youtube.com/watch?v=${item.videoId}")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClass(requireContext(), YoutubePlayerActivity::class.java)
            intent.putExtra("itemId", id)
            // If serialization throws, the error is logged and an empty string is sent as
            // dramaItem.
            val json: String = try {
                val text = Gson().toJson(item)
                LogTool.printLog("GsonTool", text)
                text
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
            intent.putExtra("dramaItem", json)
            activity?.startActivity(intent)
        }
    }

    private fun onClickYTDrama(id: String, item: YTItemResultObject) {
        val fragment = YoutubeDramaDetailFragment()
        fragment.id = id
        fragment.playlistDrama = item
        transitFragment(fragment, "youtubeDramaDetailFragment")
    }

    private fun onClickCategory(title: String, categories: ArrayList<String>) {
        // The tapped title becomes the category, and the list becomes its ids.
        transitFragment(YTCategoryFragment().apply {
            category = title
            ids = categories;
        })
    }

    private fun onClickAdult(url: String) {
        if (isOutOfScreen()) {
            return
        }
        // The banner URL opens through goToPage with an empty second argument.
        goToPage(url, "")
    }

    private suspend fun update() {
        withContext(Dispatchers.Main) {
            binding?.let {
                // post queues the redraw on the view's message queue. The empty text shows only
                // when the adapter reports zero items, for example before any data is stored.
                it.recyclerView.post {
                    adapter.notifyDataSetChanged()
                    it.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun dismissLoading() {
        super.dismissLoading();

        // Both a pull-to-refresh and a programmatic fetch end here, so the swipe spinner always
        // stops with the loading dialog.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps items from stacking if the menu is built again. Search, id 3, is
        // always added, while ids 11 and 12 appear only for MemberStatus.OldPaid.
        menu.clear()
        menu.add(0, 3, 0, R.string.search)
            .setIcon(R.drawable.search_icon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (LoginTool.memberStatus() == MemberStatus.OldPaid) {
            menu.add(0, 11, 0, R.string.bottom_tab_ticket)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            menu.add(0, 12, 0, R.string.bottom_tab_exclusive)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only id 3 starts an action, opening SearchFragment in its YouTube mode. Every item id
        // still returns true, marking the selection as handled.
        when (menuItem.itemId) {
            3 -> {
                val fragment: SearchFragment = SearchFragment()
                fragment.isYoutube = true
                transitFragment(fragment, "SearchFragment")
            }
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {

    }
}
