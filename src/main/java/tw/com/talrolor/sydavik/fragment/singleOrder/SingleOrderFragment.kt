/*
 * Shows a two-column, pull-to-refresh grid of InAppV2DataResultObject products and opens
 * SingleOrderDetailFragment for the one tapped. onViewCreated creates the adapter, then initMain
 * wires up the swipe layout, grid spacing, span rules and click listener. A request runs on view
 * creation only when InAppV2Tool reports that an update is required; otherwise it runs only on a
 * swipe. fetchInAppData stores a successful response in InAppV2Tool and shows a dialog for
 * failures, then update redraws the list. onResume sets the toolbar and adds the overflow menu
 * provider, and onPause removes it; OldPaid members get entries there for the ticket and exclusive
 * screens.
 */
package tw.com.talrolor.sydavik.fragment.singleOrder

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.GridLayoutManager
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.singleOrder.SingleOrderAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberStatus
import tw.com.talrolor.sydavik.data.inApp.InAppV2Tool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveFragment
import tw.com.talrolor.sydavik.fragment.ticket.TicketFragment
import tw.com.talrolor.sydavik.gson.inApp.InAppV2DataResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class SingleOrderFragment : BaseFragment<SwipeRefreshLayoutBinding>(), MenuProvider {

    private lateinit var adapter: SingleOrderAdapter

    override fun binding(inflater: LayoutInflater, group: ViewGroup?) = SwipeRefreshLayoutBinding.inflate(inflater, group, false)

    override fun onViewCreated() {

        // The adapter must exist before initMain, which configures it and whose span lookup calls
        // it; reading the lateinit field earlier would throw.
        adapter = SingleOrderAdapter(this)

        initMain()

        // With no pending update no request is made here, so a swipe is the only other way to
        // trigger fetchInAppData.
        if (InAppV2Tool.isRequireUpdate) {
            fetchInAppData()
        }
    }

    override fun onResume() {
        super.onResume()

        // The back button is shown, the title comes from the resource id that
        // InAppV2Tool.getTitle() returns, and the member icon is hidden.
        showBackButton(true)
        showTitle(false, getString(InAppV2Tool.getTitle()))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(false)

        (activity as? MenuHost)?.addMenuProvider(this)
    }

    override fun onPause() {
        super.onPause()

        (activity as? MenuHost)?.removeMenuProvider(this)
    }

    private fun initMain() {

        binding?.let { b->

            b.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            b.swipeRefreshLayout.setOnRefreshListener { fetchInAppData() }

            val metric = resources.displayMetrics

            // This keeps a second spacing decoration from stacking its gaps on top of the first if
            // initMain runs again on the same RecyclerView.
            if (b.recyclerView.itemDecorationCount == 0) {
                b.recyclerView.addItemDecoration(
                    RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL).apply {
                        spans = 2
                        isHeadSpacing = true
                        itemSpacing = 10f * metric.density
                        lineSpacing = 10f * metric.density
                    }
                )
            }

            b.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
                orientation = GridLayoutManager.VERTICAL
                spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){

                    override fun getSpanSize(position: Int): Int {
                        // Items of view type typeItem take one of the two spans and so sit two per
                        // row; every other type fills the whole row.
                        return when(adapter.getItemViewType(position)) {
                            SingleOrderAdapter.typeItem -> 1
                            else -> 2
                        }
                    }
                }
            }

            // This is half the screen width after removing 30 density-scaled pixels: 1080 px at
            // density 3 gives (1080 - 90) / 2 = 495 px per item.
            adapter.itemWidth = ((metric.widthPixels - 30 * metric.density) / 2 * 1f).toInt()
            adapter.setOnClickProductItemListener(::onClickProductItem)
            b.recyclerView.adapter = adapter
        }
    }

    private fun onClickProductItem(productItem: InAppV2DataResultObject) {
        if (isOutOfScreen()) {
            return
        }

        val f = SingleOrderDetailFragment()
        // The tapped product is set on the detail fragment before transitFragment is called.
        f.productItem = productItem
        transitFragment(f)
    }

    private fun fetchInAppData() {

        showLoading()

        // dismissLoading runs before the screen check, so the loading indicator and the swipe
        // spinner stop even when the screen is out.
        RequestTool.inAppV2{ r, data ->

            dismissLoading()

            if (isOutOfScreen()) {
                return@inAppV2
            }

            when(r) {

                HttpTool.Result.Success -> {

                    if (data != null && data.isSuccess()) {

                        InAppV2Tool.inAppObject = data
                        InAppV2Tool.markDataUpdated()
                    }
                    else
                    {
                        // A null body, or one whose isSuccess() is false, shows the server
                        // message, or an empty message when there is none.
                        showDialog(message = data?.message ?: "")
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

            // This is reached after success, after the failure branches and after unlisted results
            // alike, so the list is redrawn in every case.
            update()
        }
    }

    private fun update() {

        if (isOutOfScreen()) {
            return
        }

        // Posting queues notifyDataSetChanged on the RecyclerView's message queue instead of
        // running it inside the request callback.
        binding?.let { b ->
            b.recyclerView.post { adapter.notifyDataSetChanged() }
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()

        // The override makes every loading dismissal also stop the pull-to-refresh spinner that a
        // swipe starts.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }


    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first removes items already in the menu, including those from other providers,
        // so the entries are not added twice.
        menu.clear()

        // Only OldPaid members get entries; the ids Menu.FIRST + 10 and + 11 must match the ones
        // checked in onMenuItemSelected.
        if (LoginTool.memberStatus()==MemberStatus.OldPaid) {

            //會員

            menu.add(Menu.NONE, Menu.FIRST + 10, Menu.NONE, R.string.bottom_tab_ticket).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            }
            menu.add(Menu.NONE, Menu.FIRST + 11, Menu.NONE, R.string.bottom_tab_exclusive).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {

            Menu.FIRST + 10-> {

                transitFragment(TicketFragment())
            }

            Menu.FIRST + 11-> {

                transitFragment(ExclusiveFragment())
            }
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {

    }
}
