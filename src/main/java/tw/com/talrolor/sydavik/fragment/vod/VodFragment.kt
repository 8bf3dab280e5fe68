/*
 * Shows the VOD home list in a swipe-to-refresh RecyclerView, sends taps to detail, category,
 * search, ticket, exclusive or YouTube screens, and adds toolbar items while the screen is
 * resumed. Refreshed data goes from RequestTool.vod through VodTool.setupVodData on an IO
 * coroutine, and then update() redraws the adapter on the main thread and toggles the empty view.
 * onViewCreated builds the list and, when VodTool asks for an update, starts pollJob, which waits
 * for VodTool.vodObject before redrawing; onDestroyView cancels that job. isBackHome is set in
 * onStop and cleared in onResume, so the list is redrawn when the screen comes back after being
 * stopped.
 */
package tw.com.talrolor.sydavik.fragment.vod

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.vod.VodAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberStatus
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveFragment
import tw.com.talrolor.sydavik.fragment.ticket.TicketFragment
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.other.youtube.YoutubeFragment
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class VodFragment : BaseFragment<SwipeRefreshLayoutBinding>(),
    MenuProvider {

    /**
     * Only onStop sets this, so a plain resume without a prior stop skips the redraw.
     */
    private var isBackHome = false
    private lateinit var adapter: VodAdapter
    /**
     * Keeps the wait-for-data coroutine so that a rebuilt view or onDestroyView can cancel it.
     */
    private var pollJob: Job? = null

    /**
     * Pull-to-refresh handler. A successful reply is stored through VodTool before the list is
     * redrawn.
     */
    private fun fetchVodData() {
        showLoading()
        RequestTool.vod { status, result ->
            dismissLoading()
            // The reply can arrive after the user has left, so dialogs and redraws are skipped
            // when isOutOfScreen() is true.
            if (isOutOfScreen()) {
                return@vod
            }
            when (status) {
                HttpTool.Result.Success -> {
                    if (result != null && result.isSuccess()) {
                        // The context is taken on the main thread before the switch to IO, because
                        // requireContext throws once the fragment is detached.
                        val context = requireContext()
                        // Storing and marking run in sequence on IO before update(), so the redraw
                        // sees the new data.
                        CoroutineScope(Dispatchers.IO).launch {
                            VodTool.setupVodData(context, result)
                            VodTool.markDataUpdated()
                            withContext(Dispatchers.Main) {
                                update()
                            }
                        }
                    } else {
                        // A null result also lands here, with no server message.
                        showNormalErrorDialog(result?.message ?: "")
                    }
                }

                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }

                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * Banner taps go to goToPage unless the fragment is already off screen.
     */
    private fun onClickAdult(page: String) {
        if (isOutOfScreen()) {
            return
        }
        goToPage(page, "")
    }

    /**
     * When isYoutube is true, category and ids are ignored and the YouTube tab is selected.
     */
    private fun onClickCategory(category: String, ids: ArrayList<String>, isYoutube: Boolean = false) {
        if (isYoutube) {
            transitFragment(YoutubeFragment())
            changeTab(MainActivity.MainTab.Youtube)
        } else {
            val fragment = CategoryFragment()
            fragment.category = category
            fragment.ids = ids
            transitFragment(fragment)
        }
    }

    private fun onClickDrama(drama: VodDramaResultObject, vodItem: VodItemResultObject) {
        val fragment = VodDramaDetailFragment()
        fragment.dramaItem = drama
        fragment.dramaId = drama.id ?: ""
        fragment.vodItem = vodItem
        transitFragment(fragment, "dramaDetail")
    }

    /**
     * The row is read on IO through the application context, so the coroutine holds no Activity.
     * When no row matches the id, nothing happens.
     */
    private fun onClickVod(id: String, ids: List<String>) {
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val vodData = VodDatabase.getInstance(appContext).vodDao().get(id)
            if (vodData != null) {
                withContext(Dispatchers.Main) {
                    // Checked again after the database read, because the user may have left while
                    // it ran.
                    if (isOutOfScreen()) return@withContext
                    val fragment = VodDetailFragment()
                    fragment.vodItem = vodData
                    transitFragment(fragment, "vodDetail")
                }
            }
        }
    }

    /**
     * This uses replaceFragment, whereas the YouTube branch of onClickCategory uses
     * transitFragment.
     */
    private fun onClickYT(id: String, item: YTItemResultObject) {
        replaceFragment(YoutubeFragment())
        changeTab(MainActivity.MainTab.Youtube)
    }

    /**
     * Safe to call from any dispatcher because it switches to Main. It posts to the RecyclerView
     * so the refresh runs after pending layout work. It does nothing when binding is null after
     * the view is gone.
     */
    suspend fun update() {
        withContext(Dispatchers.Main) {
            binding?.let { binding ->
                binding.recyclerView.post {
                    adapter.notifyDataSetChanged()
                    // The placeholder shows only when the adapter reports zero items.
                    binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Also stops the swipe spinner, so it ends whichever branch the reply takes.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first leaves only the items added below.
        menu.clear()
        menu.add(0, 3, 0, R.string.search).setIcon(R.drawable.search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Ticket and exclusive entries appear only for OldPaid members. Status is read each time
        // the menu is built.
        if (LoginTool.memberStatus() == MemberStatus.OldPaid) {
            menu.add(0, 11, 0, R.string.bottom_tab_ticket).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            menu.add(0, 12, 0, R.string.bottom_tab_exclusive).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        }
    }

    override fun onDestroyView() {
        pollJob?.cancel()
        pollJob = null
        super.onDestroyView()
    }

    override fun onMenuClosed(menu: Menu) {

    }

    /**
     * IDs match onCreateMenu: 3 search, 11 ticket, 12 exclusive. It returns true for any id, so
     * unmatched items also count as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            3 -> {
                transitFragment(SearchFragment())
            }

            11 -> {
                transitFragment(TicketFragment())
            }

            12 -> {
                transitFragment(ExclusiveFragment())
            }
        }
        return true
    }

    /**
     * Paired with addMenuProvider in onResume, so these items exist only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        (activity as? MenuHost)?.removeMenuProvider(this)
    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onResume() {
        super.onResume()
        showBackButton(false)
        showMemberIcon(true)
        showTitle(false, getString(R.string.bottom_tab_vod))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        (activity as? MenuHost)?.addMenuProvider(this)

        // A coroutine is needed because update is a suspend function. The redraw happens only
        // after an earlier onStop.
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

    override fun onViewCreated() {
        binding?.let { binding ->
            binding.empty.text = getString(R.string.empty_vod)

            binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            binding.swipeRefreshLayout.setOnRefreshListener { fetchVodData() }

            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            // The guard keeps spacing from stacking if the same RecyclerView is set up again.
            // Spacing is 20 dp, for example density 2.0 gives 40 px.
            if (binding.recyclerView.itemDecorationCount == 0) {
                val decoration = RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.LINEAR_VERTICAL).apply {
                    itemSpacing = resources.displayMetrics.density * 20
                }
                binding.recyclerView.addItemDecoration(decoration)
            }

            // A new adapter is built for each view, with method references as its click listeners.
            adapter = VodAdapter(this).apply {
                onClickVodListener = this@VodFragment::onClickVod
                onClickDramaListener = this@VodFragment::onClickDrama
                onClickCategoryListener = this@VodFragment::onClickCategory
                onClickBannerListener = this@VodFragment::onClickAdult
                onClickYTListener = this@VodFragment::onClickYT
            }
            binding.recyclerView.adapter = adapter

            // Instead of requesting data, this waits for it. It checks every 300 ms until
            // vodObject is non-null, with no time limit, until the job is cancelled.
            if (VodTool.isRequireUpdate()) {
                pollJob?.cancel()
                pollJob = CoroutineScope(Dispatchers.Default).launch {
                    // Wait until the VOD data has been loaded
                    while (VodTool.vodObject == null) {
                        delay(300L)
                    }

                    withContext(Dispatchers.Main) {
                        update()
                    }
                }
            }
        }
    }

    /**
     * attachToParent is false, so the fragment system attaches the inflated view.
     */
    override fun binding(inflater: LayoutInflater, group: ViewGroup?): SwipeRefreshLayoutBinding = SwipeRefreshLayoutBinding.inflate(inflater, group, false)
}
