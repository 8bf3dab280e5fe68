/*
 * The home page: a pull-to-refresh list whose HomeAdapter reports taps back to this fragment, plus
 * a config fetch. The fetch stores the app config, may prompt for an update, and then refreshes
 * the list. Here fetchAppConfig is started by the swipe gesture. onViewCreated must run before
 * update(), because it sets the lateinit adapter. The dismissLoading override makes every end of
 * loading also stop the swipe spinner.
 */
package tw.com.talrolor.sydavik.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.home.HomeAdapter
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.databinding.UpdateDialogBinding
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusDetailFragment
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.UpdateTool

// 首頁
class HomeFragment: BaseFragment<SwipeRefreshLayoutBinding>() {

    // 首頁配接器
    private lateinit var adapter: HomeAdapter

    /** 初始化首頁廣告資料 */
    private fun fetchAppConfig() {
        // The callback dismisses loading before anything else, so the spinner stops on every
        // result. It then returns early if the fragment has left the screen, before it touches any
        // view or dialog.
        RequestTool.appConfig { result, objects ->
            dismissLoading()

            if (isOutOfScreen()) return@appConfig

            when(result) {
                HttpTool.Result.Success -> {
                    objects?.let {
                        // The config is stored globally before the version check. update() runs
                        // after the check whether or not a dialog appears.
                        AppConfigTool.appConfigObject = it
                        it.data?.androidAppMinVersion?.let { androidAppMinVersion ->
                            when(UpdateTool.requireUpdate(androidAppMinVersion)) {
                                UpdateTool.UpdateResult.Update -> {

                                    val title = it.data.appMinVersionTitle
                                    val desc = it.data.appMinVersionText
                                    // A missing androidAppForceUpgrade counts as an optional
                                    // update.
                                    val force = it.data.androidAppForceUpgrade ?: false

                                    showUpdateDialog(title, desc, force)

                                }
                                else -> { }
                            }
                        }

                        update()
                    }?: run {
                        val msg = getString(R.string.error_home)
                        showNormalErrorDialog(msg)
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> { }
            }
        }
    }

    /**
     * The button opens Google Play and leaves the dialog open. For a forced update, back and
     * outside touches cannot cancel the dialog, and dismissing it finishes the activity. For an
     * optional update, the dialog cancels freely and its dismissal does nothing more.
     */
    private fun showUpdateDialog(title: String?, message: String?, forced: Boolean) {
        val dialogBinding = UpdateDialogBinding.inflate(LayoutInflater.from(requireContext()))

        dialogBinding.updateDialogTitle.text = title
        dialogBinding.updateDialogMessage.text = message
        // 前往 Google Play 更新
        dialogBinding.updateDialogButton.setOnClickListener {
            OpenWebTool.openGooglePlay(requireContext())
        }
        MaterialDialog(requireContext()).show {
            customView(view = dialogBinding.root)
            cancelOnTouchOutside(forced.not())
            cancelable(forced.not())
            onDismiss {
                // If the fragment has already left the screen when the dialog is dismissed, the
                // activity is not finished.
                if (isOutOfScreen()) {
                    // 頁面已結束
                } else {
                    // 強制更新
                    if (forced) {
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * 點選廣告
     */
    fun onClickBanner() {

    }

    /**
     * 點選影片
     */
    fun onClickVideo() {
        // Switches the main screen to the Vod tab rather than opening a page inside this one.
        changeTab(MainActivity.MainTab.Vod)
    }

    /**
     * 點選票卷
     */
    fun onClickTix() {

    }

    fun onClickExclusive() {

    }

    /**
     * 點選選單票卷
     */
    fun onClickTicket(ticket: TicketPlusDataResultObject) {
        // The tapped ticket is set on the detail page before the transition, so the page has it
        // once it is shown. The transition uses the tag "plusDetail".
        val fragment = TicketPlusDetailFragment()
        fragment.plusItem = ticket
        transitFragment(fragment, "plusDetail")
    }

    fun onClickBilling() {
    }

    override fun onViewCreated() {
        binding?.run {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            swipeRefreshLayout.setOnRefreshListener { fetchAppConfig() }
            recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The adapter keeps a reference to this fragment. Each kind of tap is bound to one of
            // this fragment's methods, so taps on list items run the handlers above.
            adapter = HomeAdapter(this@HomeFragment)
            adapter.onClickBannerListener = this@HomeFragment::onClickBanner
            adapter.onClickVideoListener = this@HomeFragment::onClickVideo
            adapter.onClickTixListener = this@HomeFragment::onClickTix
            adapter.onClickExclusiveListener = this@HomeFragment::onClickExclusive
            adapter.onClickTicketListener = this@HomeFragment::onClickTicket
            adapter.onClickBillingListener = this@HomeFragment::onClickBilling
            recyclerView.adapter = adapter
        }
    }

    private fun update() {
        // Posting to the RecyclerView runs the refresh on the main thread after pending layout
        // work. If the binding is already gone, nothing is posted.
        binding?.recyclerView?.post {
            adapter.notifyDataSetChanged()
        }
    }

    override fun binding(inflater: LayoutInflater, group: ViewGroup?): SwipeRefreshLayoutBinding {
        val binding = SwipeRefreshLayoutBinding.inflate(inflater, group, false)
        return binding
    }

    /**
     * The back button is hidden and the logo is centred on each resume, so returning from a detail
     * page restores the home header.
     */
    override fun onResume() {
        super.onResume()

        // 畫面標題和 Title 文字鈕顯示
        showBackButton(false)
        val title = getString(R.string.bottom_tab_home)
        showTitle(false, title)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(true)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Clears the pull-to-refresh spinner wherever loading ends. If the view is destroyed, this
        // does nothing.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }
}
