/*
 * Shows a vertical list of exclusive items with pull-to-refresh, while the data itself lives in
 * ExclusiveTool rather than in the fragment. onViewCreated sets up the swipe layout, the spacing
 * decoration and the adapter, then fetches only when ExclusiveTool.isRequireUpdate() says so.
 * fetchExclusiveData shows loading and calls RequestTool.products. A successful result is stored
 * in ExclusiveTool and marked updated, any other result shows an error dialog, and the list is
 * then redrawn on the RecyclerView's queue. Tapping an item opens a web page through OpenWebTool.
 */
package tw.com.talrolor.sydavik.fragment.exclusive

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.exclusive.ExclusiveAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.ExclusiveTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ExclusiveBannerResultObject
import tw.com.talrolor.sydavik.gson.ExclusiveDataResultObject
import tw.com.talrolor.sydavik.gson.ExclusiveResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class ExclusiveFragment : BaseFragment<SwipeRefreshLayoutBinding>() {
    /**
     * Assigned in onViewCreated. update() reads it, so fetches must start only after the adapter
     * is set, which both fetch call sites do.
     */
    private lateinit var adapter: ExclusiveAdapter


    // 取得專屬影片資料
    private fun fetchExclusiveData() {
        this.showLoading()
        RequestTool.products { result, obj: ExclusiveResultObject? ->
            this.dismissLoading()

            // The response can arrive after the fragment has left the screen. Loading is dismissed
            // before this check, so the spinner stops either way, but dialogs and the redraw are
            // skipped.
            if (this.isOutOfScreen()) {
                return@products
            }

            when (result) {
                HttpTool.Result.Success -> {
                    // A null obj makes this null, which falls to else and shows the server message
                    // or an empty string.
                    when (obj?.isSuccess()) {
                        true -> {
                            // Kept in ExclusiveTool, so the data outlives this view and is reused
                            // when onViewCreated skips the fetch.
                            ExclusiveTool.exclusiveObject = obj
                            ExclusiveTool.markDataUpdated()
                        }

                        else -> this.showNormalErrorDialog(obj?.message ?: "")
                    }
                }

                HttpTool.Result.NetworkFailed -> this.showNetworkErrorDialog()

                HttpTool.Result.DataParsingFailed -> this.showDataErrorDialog()

                else -> {}
            }

            // Runs after every outcome that passed the screen check, failures included, so the
            // list redraws from whatever ExclusiveTool currently holds.
            this.update()
        }
    }

    // 橫幅事件
    private fun onClickBannerItem(item: ExclusiveBannerResultObject) {
        OpenWebTool.openWeb(this.requireContext(), ApiTool.webRegister())
    }

    private fun onClickExclusiveItem(item: ExclusiveDataResultObject) {
        OpenWebTool.openWeb(this.requireContext(), item.productUrl)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun update() {
        // Posting defers the notify until after any layout in progress. If the view is already
        // gone, binding is null and nothing is queued.
        this.binding?.recyclerView?.post {
            this.adapter.notifyDataSetChanged()
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()

        // Also stops the pull-to-refresh spinner, because fetchExclusiveData is started both by
        // the refresh listener and by onViewCreated.
        this.binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()

        this.showBackButton(true)
        this.showTitle(false, this.getString(R.string.bottom_tab_exclusive))
        this.showLogo(MainActivity.MainLogo.Center)
        this.showBottomTab(false)
        this.showMemberIcon(false)
    }

    override fun onViewCreated() {
        this.binding?.apply {
            empty.text = this@ExclusiveFragment.getString(R.string.empty_exclusive)
            // 下拉刷新
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            swipeRefreshLayout.setOnRefreshListener { this@ExclusiveFragment.fetchExclusiveData() }
            // recyclerView
            recyclerView.layoutManager =
                LinearLayoutManager(this@ExclusiveFragment.requireContext()).apply {
                    this.orientation = RecyclerView.VERTICAL
                }
            // Keeps a single decoration if this runs again on the same RecyclerView, since each
            // added decoration would add more spacing.
            if (recyclerView.itemDecorationCount == 0) {
                val itemDecoration = RecyclerViewItemDecoration(
                    this@ExclusiveFragment.requireContext(),
                    RecyclerViewDirection.LINEAR_VERTICAL
                )
                // 20 dp converted to pixels, for example density 3.0 gives 60 px.
                itemDecoration.itemSpacing = 20 * this@ExclusiveFragment.resources.displayMetrics.density
                recyclerView.addItemDecoration(itemDecoration)
            }
            // Adapter
            this@ExclusiveFragment.adapter = ExclusiveAdapter(this@ExclusiveFragment)
            this@ExclusiveFragment.adapter.onClickBannerItemListener = this@ExclusiveFragment::onClickBannerItem
            this@ExclusiveFragment.adapter.onClickExclusiveItemListener = this@ExclusiveFragment::onClickExclusiveItem
            recyclerView.adapter = this@ExclusiveFragment.adapter
            // Request
            if (ExclusiveTool.isRequireUpdate()) {
                this@ExclusiveFragment.fetchExclusiveData()
            }
        }
    }

    override fun binding(inflater: LayoutInflater, group: ViewGroup?) = SwipeRefreshLayoutBinding.inflate(
        inflater, group, false
    )
}
