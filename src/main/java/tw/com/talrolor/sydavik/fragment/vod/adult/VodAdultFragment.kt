/*
 * Shows the adult video-on-demand screen as a pull-to-refresh vertical list whose adapter reports
 * banner, item and "more" clicks back through listeners. onViewCreated sets up the list and
 * adapter, and it fetches only when VodAdultTool says the data needs updating; a pull-to-refresh
 * always fetches. A successful fetch stores the body in VodAdultTool, marks it updated and redraws
 * the whole adapter. Banner and item clicks first resolve a vod item through VodTool and then open
 * the adult detail fragment, while group clicks open the category fragment directly.
 */
package tw.com.talrolor.sydavik.fragment.vod.adult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.VodAdultTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.vod.VodAdultBannerResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class VodAdultFragment : BaseFragment<SwipeRefreshLayoutBinding>() {
    // System
    override fun binding(inflater: LayoutInflater, group: ViewGroup?): SwipeRefreshLayoutBinding =
        SwipeRefreshLayoutBinding.inflate(inflater, group, false)
    /**
     * The title is the first ADULT banner's tab_name and falls back to the string resource when
     * that name is null or blank, so a tab_name of "  " shows the resource text. This screen also
     * hides the bottom tab and the member icon.
     */
    override fun onResume() {
        super.onResume()
        // Title
        val adultTabName = FirebaseBannerTool.getBanner(bannerPosition).firstOrNull()?.tab_name
        val title = if (adultTabName.isNullOrBlank()) {
            getString(R.string.adult_tab_name)
        } else {
            FirebaseBannerTool.getBanner(bannerPosition).firstOrNull()?.tab_name ?: ""
        }
        showBackButton(true)
        showTitle(false, title)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }
    override fun onViewCreated() {
        binding?.run {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            swipeRefreshLayout.setOnRefreshListener { fetchVodAdultData() }

            recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            // Without this guard, each recreation of the view would add another decoration to the
            // same RecyclerView and stack the spacing. The spacing is 20 dp in pixels, so a
            // density of 3 gives 60 px.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    RecyclerViewItemDecoration(
                        requireContext(), RecyclerViewDirection.LINEAR_VERTICAL
                    ).apply {
                        itemSpacing = resources.displayMetrics.density * 20
                    }
                )
            }

            // About two and a half items fit across the screen, so a screen 1080 px wide gives
            // items 432 px wide.
            val itemWidth = resources.displayMetrics.widthPixels * 1f / 2.5f
            adapter = VodAdultAdapter(this@VodAdultFragment)
                .apply {
                    this.itemWidth = itemWidth
                    onClickBannerItemListener = { banner, name -> onClickBannerItem(banner, name) }
                    onClickAdultItemListener = { item, name -> onClickAdultItem(item, name) }
                    onClickMoreListener = { group -> onClickGroup(group) }
                }.also { a ->
                    recyclerView.adapter = a
                }

            // Data already held in VodAdultTool is reused when no update is required, so
            // revisiting the screen does not start a request.
            if (VodAdultTool.isRequireUpdate()) {
                fetchVodAdultData()
            }
        }
    }
    //region 主要資料區
    //----------------------------------------------------
    private val bannerPosition = FirebaseBannerPosition.ADULT
    /**
     * This is assigned in onViewCreated before the initial fetch starts, so update() finds it set.
     */
    private lateinit var adapter: VodAdultAdapter
    //----------------------------------------------------
    //endregion
    //region 主要功能區
    //----------------------------------------------------
    private fun fetchVodAdultData() {
        // Loading
        showLoading()
        RequestTool.vodAdult { result, body ->
            // Dismiss
            dismissLoading()

            // Loading is dismissed before this check, so the spinner stops even when the fragment
            // has already left the screen and the result is dropped.
            if (isOutOfScreen()) return@vodAdult
            when (result) {
                HttpTool.Result.Success -> {
                    // A success with an empty body is ignored, and the previously stored data
                    // stays shown.
                    if (body == null) return@vodAdult
                    VodAdultTool.vodAdultObject = body
                    VodAdultTool.markDataUpdated()
                    update()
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
    //----------------------------------------------------
    //endregion
    //region Click區
    //----------------------------------------------------
    private fun onClickBannerItem(banner: VodAdultBannerResultObject, data: String) {
        if (isOutOfScreen()) return
        // The vod item is looked up asynchronously, so the screen is checked again inside the
        // callback before a fragment transition runs.
        VodTool.findVodItem(requireContext(), data) { vodItem ->
            if (isOutOfScreen()) return@findVodItem
            VodDetailAdultFragment().apply {
                bannerItem = banner
                this.vodItem = vodItem
            }.also {
                transitFragment(it, "vodDetailAdult")
            }
        }
    }
    private fun onClickAdultItem(item: VodAdultItemDataResultObject, data: String) {
        if (isOutOfScreen()) return
        VodTool.findVodItem(requireContext(), data) { vodItem ->
            if (isOutOfScreen()) return@findVodItem
            VodDetailAdultFragment().apply {
                adultItem = item
                this.vodItem = vodItem
            }.also {
                transitFragment(it, "vodDetailAdult")
            }
        }
    }
    /**
     * No lookup is needed here because the category fragment only takes the group object.
     */
    private fun onClickGroup(group: VodAdultItemResultObject) {
        if (isOutOfScreen()) return
        AdultCategoryFragment().apply {
            groupItem = group
        }.also {
            transitFragment(it, "adultCategory")
        }
    }
    //----------------------------------------------------
    //endregion
    //region 其他TOOL區
    //----------------------------------------------------
    private fun update() {
        if (isOutOfScreen()) return
        // Posting defers the full redraw to the list's message queue, so it does not run in the
        // middle of the network callback.
        binding?.recyclerView?.post {
            // UI
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * This override also clears the swipe indicator, so both a pull-to-refresh and a programmatic
     * fetch end with the spinner stopped.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }
    //----------------------------------------------------
    //endregion
}
