/*
 * Shows a two-column, pull-to-refresh grid in which every item tap opens SingleOrderFragment.
 * onViewCreated builds a SingleOrderMenuAdapter before initMain sets up the swipe layout, spacing,
 * span rules and listener. A request runs on view creation only when InAppV2Tool requires an
 * update, and also on every swipe. fetchInAppData saves a successful response to InAppV2Tool and
 * reports failures in dialogs, then update redraws the list. onResume sets a toolbar without a
 * back button and adds the overflow menu provider, which onPause removes; OldPaid members get
 * ticket and exclusive entries there.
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
import tw.com.talrolor.sydavik.adapter.singleOrder.SingleOrderMenuAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberStatus
import tw.com.talrolor.sydavik.data.inApp.InAppV2Tool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveFragment
import tw.com.talrolor.sydavik.fragment.ticket.TicketFragment
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class SingleOrderMenuFragment : BaseFragment<SwipeRefreshLayoutBinding>(), MenuProvider{

    private lateinit var adapter: SingleOrderMenuAdapter

    override fun binding(inflater: LayoutInflater, group: ViewGroup?) = SwipeRefreshLayoutBinding.inflate(inflater, group, false)

    override fun onViewCreated() {

        // initMain and the span lookup both read this lateinit adapter, so it is assigned first.
        adapter = SingleOrderMenuAdapter(this)

        initMain()

        // When no update is required, the view shows without a request until the user swipes.
        if (InAppV2Tool.isRequireUpdate) {
            fetchInAppData()
        }
    }

    override fun onResume() {
        super.onResume()

        // The back button is hidden, the member icon is shown and the title is the fixed
        // single-order string.
        showBackButton(false)
        showTitle(false, getString(R.string.bottom_tab_single_order))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(true)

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

            // The count check adds the spacing decoration once, so the gaps are not doubled if
            // setup repeats on this RecyclerView.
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
                        // View types equal to SingleOrderAdapter.typeItem get one of two spans;
                        // any other type spans the full row.
                        return when(adapter.getItemViewType(position)) {
                            SingleOrderAdapter.typeItem -> 1
                            else -> 2
                        }
                    }
                }
            }

            // Each item gets half the width left after 30 density-scaled pixels: 720 px at density
            // 2 gives (720 - 60) / 2 = 330 px.
            adapter.itemWidth = ((metric.widthPixels - 30 * metric.density) / 2 * 1f).toInt()
            adapter.setOnClickProductItemListener(::onClickProductItem)
            b.recyclerView.adapter = adapter
        }
    }

    private fun fetchInAppData() {

        showLoading()

        // Loading is dismissed first, so the spinners stop even when the callback then returns
        // early because the screen is out.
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
                        // This covers a null body or a false isSuccess(); the message falls back
                        // to an empty string.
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

            // Every result that gets past the screen check, failures included, ends with a redraw.
            update()
        }
    }

    private fun update() {

        if (isOutOfScreen()) {
            return
        }

        // Notifying through post runs the data-set change from the view's queue rather than from
        // the callback itself.
        binding?.let { b ->
            b.recyclerView.post { adapter.notifyDataSetChanged() }
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()

        // Stopping isRefreshing here ends a swipe-started refresh wherever loading is dismissed.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    private fun onClickProductItem() {
        if (isOutOfScreen()) {
            return
        }

        // The listener receives no item, so every tap opens the same new SingleOrderFragment
        // without passing it anything.
        transitFragment(SingleOrderFragment())
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Existing items are cleared, including those from other providers, before the member
        // entries are added.
        menu.clear()

        // Entries appear only for OldPaid status, with ids that onMenuItemSelected maps to
        // TicketFragment and ExclusiveFragment.
        if (LoginTool.memberStatus()== MemberStatus.OldPaid) {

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
        // true is returned whatever the item id, including ids not matched above.
        return true
    }

    override fun onMenuClosed(menu: Menu) {

    }
}
