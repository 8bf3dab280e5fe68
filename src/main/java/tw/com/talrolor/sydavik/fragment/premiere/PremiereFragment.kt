/*
 * Shows a pull-to-refresh list of premiere items and routes each tap to a web page, a login prompt
 * or a detail screen. Pulling the list calls fetchPremiereData, whose callback stores a successful
 * response in PremiereTool.premiereObject and then redraws the adapter built in onViewCreated. A
 * member menu item is registered in onResume and removed in onPause. It opens the member center or
 * the login screen, depending on LoginTool.isLogin(). The dismissLoading override also stops the
 * refresh spinner, so every request end clears both indicators.
 */
package tw.com.talrolor.sydavik.fragment.premiere

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.PremiereAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.PremiereTool
import tw.com.talrolor.sydavik.databinding.PremiereBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.gson.PremiereDataResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class PremiereFragment : BaseFragment<PremiereBinding>(), MenuProvider {
    private lateinit var adapter: PremiereAdapter

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): PremiereBinding {
        return PremiereBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        binding?.also { binding ->
            binding.premiereSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            binding.premiereSwipeRefreshLayout.setOnRefreshListener {
                fetchPremiereData()
            }

            // The decoration is added only when none is present, so running this setup again on
            // the same RecyclerView does not stack extra spacing.
            if (binding.premiereRecyclerView.itemDecorationCount == 0) {
                val itemDecoration = RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.LINEAR_VERTICAL)
                itemDecoration.isHeadSpacing = true
                // Converts 20 dp to pixels: a density of 3.0 gives 60 px between items.
                itemDecoration.itemSpacing = 20F * resources.displayMetrics.density
                binding.premiereRecyclerView.addItemDecoration(itemDecoration)
            }

            // Keeps a 768:1032 width-to-height ratio: a 1080 px wide screen gives 1080 * 1032 /
            // 768 = 1451.25, truncated to 1451 px.
            binding.premiereRecyclerView.minimumHeight = (resources.displayMetrics.widthPixels * 1032F / 768F).toInt()

            // The adapter is lateinit and is set here, so fetchPremiereData's callback relies on
            // this setup having run first.
            adapter = PremiereAdapter(this)
            adapter.onClickPremiereMoreInfoListener = ::onClickPremiereMoreInfo
            adapter.onClickPremiereItemListener = ::onClickPremiereItem
            binding.premiereRecyclerView.adapter = adapter
        }


    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Item id 9 must match the branch in onMenuItemSelected, which decides where the member
        // icon leads.
        val memberMenuItem = menu.add(Menu.NONE, 9, Menu.NONE, R.string.member)
        memberMenuItem.setIcon(R.drawable.member_icon)
        memberMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            9 -> {
                if (LoginTool.isLogin()) {
                    val memberCenterTabFragment = MemberCenterTabFragment()
                    transitFragment(memberCenterTabFragment)
                } else {
                    val memberLoginFragment = MemberLoginFragment(true)
                    transitFragment(memberLoginFragment, "login")
                }
            }
        }
        // Returns true for every item id, including ids this provider did not add.
        return true
    }

    override fun onMenuClosed(menu: Menu) {

    }

    override fun onResume() {
        super.onResume()
        showBackButton(false)
        showTitle(false, getString(R.string.bottom_tab_premiere))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(true)

        (activity as? MenuHost)?.addMenuProvider(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MenuHost)?.removeMenuProvider(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Also stops the swipe spinner, so a pull-to-refresh ends on every path of the request
        // callback.
        binding?.premiereSwipeRefreshLayout?.isRefreshing = false
    }

    private fun fetchPremiereData() {
        showLoading()

        RequestTool.premiere { result, premiereObject ->
            dismissLoading()

            // Checked after dismissing the loading state, so no dialogs or list updates happen
            // once the fragment has left the screen.
            if (isOutOfScreen()) {
                return@premiere
            }

            when (result) {
                HttpTool.Result.Success -> {
                    // A null object or one whose isSuccess() is false shows the server message, or
                    // an empty message when there is none.
                    if (premiereObject?.isSuccess() == true) {
                        PremiereTool.premiereObject = premiereObject

                        if (binding != null) {
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        showNormalErrorDialog(premiereObject?.message ?: "")
                    }
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Taps are ignored while a request is running. The page address is ApiTool.domain() with the
     * item's bank_id appended directly.
     */
    private fun onClickPremiereMoreInfo(premiereDataResultObject: PremiereDataResultObject) {
        if (isLoading()) {
            return
        }

        OpenWebTool.openWeb(requireContext(), ApiTool.domain() + premiereDataResultObject.bank_id)
    }

    private fun onClickPremiereItem(premiereDataResultObject: PremiereDataResultObject) {
        if (isLoading()) {
            return
        }

        // Opening a detail requires login; otherwise only the login dialog is shown and navigation
        // stops here.
        if (!LoginTool.isLogin()) {
            showLoginDialog()
            return
        }

        val detailFragment = PremiereDetailFragment()
        detailFragment.premiereItem = premiereDataResultObject
        transitFragment(detailFragment)
    }
}
