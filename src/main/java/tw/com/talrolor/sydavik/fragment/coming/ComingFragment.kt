/*
 * Shows the upcoming VOD list in a pull-to-refresh RecyclerView and sends search, member and item
 * taps to other fragments. A refresh gesture calls fetchVodData, which asks RequestTool.vod for
 * data, hands a good response to VodTool.setupVodData on an IO coroutine, then calls update on the
 * main thread to redraw the list and toggle the empty view. update needs the adapter that
 * onViewCreated creates, so it must not run before that. The menu provider is added in onResume
 * and removed in onPause, so the search and member actions exist only while the fragment is
 * resumed.
 */
package tw.com.talrolor.sydavik.fragment.coming

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.ComingAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.fragment.vod.SearchFragment
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class ComingFragment : BaseFragment<SwipeRefreshLayoutBinding>(), MenuProvider {

    private lateinit var adapter: ComingAdapter

    private fun fetchVodData() {
        showLoading()
        RequestTool.vod { result, response ->
            dismissLoading()
            // When isOutOfScreen reports true, the callback returns before any dialog or list
            // update, though loading has already been dismissed.
            if (isOutOfScreen()) { return@vod }
            when (result) {
                HttpTool.Result.Success -> {
                    if (response == null || !response.isSuccess()) {
                        // A null or unsuccessful response shows the error dialog with the server
                        // message, or with an empty message when there is none.
                        showNormalErrorDialog(response?.message ?: "")
                    } else {
                        // Loading is shown again because dismissLoading already ran at the top of
                        // the callback; the main-thread block below dismisses it after the list is
                        // refreshed.
                        showLoading()
                        // Prepare the VOD data off the main thread, then refresh the list on the main thread
                        val context = requireContext()
                        CoroutineScope(Dispatchers.IO).launch {
                            VodTool.setupVodData(context, response)
                            withContext(Dispatchers.Main) {
                                update()
                                dismissLoading()
                            }
                        }
                    }
                }
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }
            // This runs at once for every result, before the IO coroutine finishes, so a
            // successful fetch redraws the list twice: now and again after setupVodData.
            update()
        }
    }

    fun update() {
        binding?.let {
            adapter.notifyDataSetChanged()
            // The empty message is visible only when the adapter reports zero items.
            it.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // This also stops the refresh spinner, so every path in fetchVodData that dismisses
        // loading also ends the pull gesture.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SwipeRefreshLayoutBinding {
        return SwipeRefreshLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        binding?.let { binding ->
            binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            binding.swipeRefreshLayout.setOnRefreshListener { fetchVodData() }

            binding.empty.setText(R.string.empty_coming)

            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The count check keeps the spacing decoration from stacking if this runs again on the
            // same RecyclerView.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(
                    RecyclerViewItemDecoration(
                        requireContext(),
                        RecyclerViewDirection.LINEAR_VERTICAL
                    ).apply {
                        isHeadSpacing = true
                        // The spacing is 20 dp converted to pixels, so on a screen with density
                        // 2.0 it is 40 px.
                        itemSpacing = (20 * resources.displayMetrics.density).toFloat()
                    }
                )
            }
            adapter = ComingAdapter(this@ComingFragment).apply {
                onClickComingItemListener = { onClickComingItem(it) }
            }
            binding.recyclerView.adapter = adapter
        }
        // This runs after the adapter is assigned, so the empty view matches whatever the adapter
        // holds before any fetch.
        update()
    }

    override fun onResume() {
        super.onResume()
        showBackButton(false)
        showTitle(false, getString(R.string.bottom_tab_coming))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(true)
        (activity as? MenuHost)?.addMenuProvider(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MenuHost)?.removeMenuProvider(this)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Item ids 3 and 9 are matched in onMenuItemSelected, so changing an id here requires the
        // same change there.
        menu.add(Menu.NONE, 3, Menu.NONE, R.string.search).setIcon(R.drawable.search_icon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, 9, Menu.NONE, R.string.member).setIcon(R.drawable.member_icon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == 3) {
            transitFragment(SearchFragment())
        } else if (menuItem.itemId == 9) {
            // A logged-in user goes to the member center; otherwise the login fragment opens under
            // the "login" tag.
            if (LoginTool.isLogin()) {
                transitFragment(MemberCenterTabFragment())
            } else {
                transitFragment(MemberLoginFragment(true), "login")
            }
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {
    }

    private fun onClickComingItem(item: VodComingItemResultObject) {
        // The selected item is set on the detail fragment before the transition, so the detail
        // view has it as soon as it is shown.
        transitFragment(ComingDetailFragment().apply {
            comingItem = item
        })
    }

}
