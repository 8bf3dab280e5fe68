/*
 * Builds a Leanback browse screen with four page-row tabs: home, category, coming and member.
 * onCreate registers a factory that maps each row's header id to the content fragment.
 * onViewCreated then builds the rows. The last row switches between the login page and the member
 * center to match the login state. That state is checked on every resume and when the member
 * center reports a logout. When a program is set, the item is loaded in the background and its
 * detail activity opens with the item passed as JSON.
 */
package tw.com.talrolor.sydavik.tv.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.BrowseSupportFragment.FragmentFactory
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.Row
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tv.category.TvCategoryFragment
import tw.com.talrolor.sydavik.tv.coming.TvComingFragment
import tw.com.talrolor.sydavik.tv.member.TvMemberCenterFragment
import tw.com.talrolor.sydavik.tv.member.TvMemberFragment
import tw.com.talrolor.sydavik.tv.vod.TvVodFragment
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailActivity

class TvMainFragment : BrowseSupportFragment() {

    /**
     * Header ids identify the tabs; PageRowFragmentFactory switches on them to pick each tab's
     * fragment.
     */
    companion object {
        const val TAB_LOGO = 1L
        const val TAB_CATEGORY = 3L
        const val TAB_COMING = 4L
        const val TAB_LOGIN = 8L
        const val TAB_MEMBER = 9L
    }

    private val bm by lazy { BackgroundManager.getInstance(activity) }
    private lateinit var rowsAdapter: ArrayObjectAdapter
    private var itemJob: Job? = null
    /**
     * Row index, not header id, applied as selectedPosition; for example, 2 selects the coming tab
     * because rows are added as home 0, category 1, coming 2, member 3.
     */
    var tab = 0
    /**
     * Passed unchanged to the detail activity as the "category" extra.
     */
    var channel = ""
    /**
     * Item key for VodTool.getItem; a blank value skips the lookup.
     */
    var program = ""


    /**
     * Relies on the member tab being the last row and replaces it only when it disagrees with the
     * login state. For example, when logged in with last id 8, the row becomes id 9, so the
     * factory then builds the member center.
     */
    private fun checkLoginStatus() {
        val pageRow = rowsAdapter[rowsAdapter.size() - 1] as PageRow
        LogTool.printLog("checkLoginStatus", "isLogin: ${LoginTool.isLogin()}, last id: ${pageRow.headerItem.id}")
        if (LoginTool.isLogin() && pageRow.headerItem.id == TAB_LOGIN) {
            val tabMemberCenter = PageRow(HeaderItem(TAB_MEMBER, getString(R.string.member)))
            rowsAdapter.replace(rowsAdapter.size() - 1, tabMemberCenter)
        } else if (!LoginTool.isLogin() && pageRow.headerItem.id == TAB_MEMBER) {
            val tabMember = PageRow(HeaderItem(TAB_LOGIN, getString(R.string.member)))
            rowsAdapter.replace(rowsAdapter.size() - 1, tabMember)
        }
        getMainFragment()
    }

    private fun setupSearch() {
    }

    private fun createRows() {
        setHeaderPresenterSelector(object : PresenterSelector() {
            // Every header, whatever its row, is drawn by the same icon header presenter.
            override fun getPresenter(item: Any): Presenter = TvIconHeaderItemPresenter()
        })
        val tabLogo = PageRow(HeaderItem(TAB_LOGO, getString(R.string.bottom_tab_home)))
        rowsAdapter.add(tabLogo)

        val tabCategory = PageRow(HeaderItem(TAB_CATEGORY, getString(R.string.bottom_tab_category)))
        rowsAdapter.add(tabCategory)

        val tabComing = PageRow(HeaderItem(TAB_COMING, getString(R.string.bottom_tab_coming)))
        rowsAdapter.add(tabComing)

        // Picks the initial member tab; later changes go through checkLoginStatus.
        if (LoginTool.isLogin()) {
            val tabMemberCenter = PageRow(HeaderItem(TAB_MEMBER, getString(R.string.member)))
            rowsAdapter.add(tabMemberCenter)
        } else {
            val tabMember = PageRow(HeaderItem(TAB_LOGIN, getString(R.string.member)))
            rowsAdapter.add(tabMember)
        }
    }

    /**
     * The factory must be registered here, before createRows adds any PageRow, so the browse
     * fragment can resolve content for each row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHeaders()
        setupBadge()
        setupMainContent()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated has filled rowsAdapter, so the last-row lookup has a row to
        // read.
        checkLoginStatus()
    }

    private fun setupHeaders() {
        headersState = HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearch()
        setupUi()
        createRows()
        if (tab != 0) {
            selectedPosition = tab
        }

        // setup parameter
        if (!program.isBlank()) {
            // Kept so onDestroyView can cancel it. The callback also checks isAdded because
            // requireContext throws once the fragment is detached.
            itemJob = CoroutineScope(Dispatchers.IO).launch {
                VodTool.getItem(requireContext(), program) { vodItem ->
                    if (vodItem != null && isAdded) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setClass(requireContext(), TvVodDetailActivity::class.java)
                        // If serialization fails, an empty string is sent as the "vodItem" extra
                        // instead of aborting the launch.
                        val jsonObject = try {
                            val json = Gson().toJson(vodItem)
                            LogTool.printLog("GsonTool", json)
                            json
                        } catch (e: Exception) {
                            LogTool.printErrorLog("GsonTool", e.message ?: "")
                            ""
                        }
                        intent.putExtra("vodItem", jsonObject)
                        intent.putExtra("category", channel)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so no lookup outlives the view it would navigate from.
        itemJob?.cancel()
        itemJob = null
        super.onDestroyView()
    }

    private fun setupUi() {
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter(2))
        adapter = rowsAdapter
    }

    private fun setupBadge() {
        val color = ContextCompat.getColor(requireContext(), R.color.vod_select_content_bg)
        brandColor = color
    }

    private fun setupMainContent() {
        mainFragmentRegistry.registerFragment(PageRow::class.java, PageRowFragmentFactory(this))
    }

    /**
     * Holds the main fragment so the member center's logout can trigger a tab recheck.
     */
    class PageRowFragmentFactory(private val fragment: TvMainFragment) : FragmentFactory<Fragment>() {
        override fun createFragment(rowObj: Any): Fragment? {
            val row = rowObj as Row
            return when (row.headerItem.id) {
                TAB_LOGO -> TvVodFragment()
                TAB_CATEGORY -> TvCategoryFragment()
                TAB_COMING -> TvComingFragment()
                TAB_LOGIN -> TvMemberFragment()
                TAB_MEMBER -> TvMemberCenterFragment().apply {
                    // After logout, the recheck finds id 9 while logged out and swaps the row back
                    // to the login tab.
                    logoutListener = {
                        fragment.checkLoginStatus()
                    }
                }
                else -> null
            }
        }
    }
}
