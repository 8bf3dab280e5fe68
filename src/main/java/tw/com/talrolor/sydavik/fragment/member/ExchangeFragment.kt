/*
 * Shows an exchange screen as a vertical list inside a pull-to-refresh layout, backed by point,
 * point-sale and gift data kept in shared holder objects. When the view is created, the list is
 * set up first. Then the three requests run in parallel, each only if its holder says it needs an
 * update. After all three finish, the list is redrawn and the loading and refresh indicators are
 * cleared. A pull-to-refresh runs the same path but forces all three requests.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.exchange.HorizAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.point.PointGiftTool
import tw.com.talrolor.sydavik.data.point.PointSaleTool
import tw.com.talrolor.sydavik.data.point.PointTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.point.PointGiftObject
import tw.com.talrolor.sydavik.gson.point.PointResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class ExchangeFragment : BaseFragment<SwipeRefreshLayoutBinding>() {
    /**
     * Assigned in initView. update reads it, so initView must run before any update call.
     */
    private lateinit var adapter: HorizAdapter

    /**
     * With forced false, a request runs only when its holder's isRequireUpdate is set, and skipped
     * requests yield false. For example, if only PointSaleTool is stale, one network call is made,
     * yet update and dismissLoading still run once all three are done.
     */
    private suspend fun initData(forced: Boolean = false) {
        withContext(Dispatchers.IO) {
            // Requests point, sale and gift data in parallel when outdated or forced
            val deferredResults = listOf(
                    async { if (PointTool.isRequireUpdate || forced) fetchPointData() else false },
                    async { if (PointSaleTool.isRequireUpdate || forced) fetchPointSaleData() else false },
                    async { if (PointGiftTool.isRequireUpdate || forced) fetchGiftData() else false }
            )
            deferredResults.awaitAll()
            update()
            withContext(Dispatchers.Main) {
                dismissLoading()
            }
        }
    }

    /**
     * Stores the response in PointTool only when the HTTP call succeeds and the body reports
     * isSuccess. A success without that flag shows the server message, or an empty message when
     * the body is null. Results other than the three handled ones are ignored, and so is every
     * result once the fragment is off screen.
     */
    private suspend fun fetchPointData() = RequestTool.pointAsync { result: HttpTool.Result, data: PointResultObject? ->
        if (isOutOfScreen()) return@pointAsync

        when (result) {
            HttpTool.Result.Success -> {
                if (data != null && data.isSuccess) {
                    PointTool.pointObject = data
                    PointTool.markDataUpdated()
                } else {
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
    }

    /**
     * Same handling as fetchPointData, but the result goes to PointSaleTool.
     */
    private suspend fun fetchPointSaleData() = RequestTool.pointSaleAsync { result: HttpTool.Result, data: PointSaleResultObject? ->
        if (isOutOfScreen()) return@pointSaleAsync

        when (result) {
            HttpTool.Result.Success -> {
                if (data != null && data.isSuccess) {
                    PointSaleTool.pointSaleObject = data
                    PointSaleTool.markDataUpdated()
                } else {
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
    }

    /**
     * Same handling as fetchPointData, but the result goes to PointGiftTool.
     */
    private suspend fun fetchGiftData() = RequestTool.pointGiftAsync { result: HttpTool.Result, data: PointGiftObject? ->
        if (isOutOfScreen()) return@pointGiftAsync

        when (result) {
            HttpTool.Result.Success -> {
                if (data != null && data.isSuccess) {
                    PointGiftTool.pointGiftObject = data
                    PointGiftTool.markDataUpdated()
                } else {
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
    }

    private fun initSwipeRefresh() {
        binding?.run {
            swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorAccent)
                setOnRefreshListener {
                    // Passing true makes every request run regardless of staleness. dismissLoading
                    // then stops the spinner when all three finish.
                    CoroutineScope(Dispatchers.Main).launch {
                        initData(true)
                    }
                }
            }
        }
    }

    private fun initView() {
        binding?.run {
            empty.text = getString(R.string.empty_vod)

            recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }

            // Checks the decoration count so spacing is not stacked if a decoration is already
            // attached. The gap is 20 dp in pixels, for example 40 px at density 2.0.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.LINEAR_VERTICAL).apply {
                    itemSpacing = 20 * resources.displayMetrics.density
                })
            }

            adapter = HorizAdapter(this@ExchangeFragment).apply {
                // Each item click passes its type string on to onClickMH.
                onClickListener = {
                    onClickMH(it)
                }
            }

            recyclerView.adapter = adapter
        }
    }

    private suspend fun update() {
        withContext(Dispatchers.Main) {
            binding?.apply {
                // Posting defers the refresh to the RecyclerView's message queue. The empty-state
                // text is shown only when the adapter reports zero items.
                recyclerView.post {
                    adapter.notifyDataSetChanged()
                    empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun onClickMH(type: String) {
        // Returns early when off screen, so requireContext is only reached while isOutOfScreen is
        // false.
        if (isOutOfScreen()) return
        OpenWebTool.openMagicHour(requireContext(), hashMapOf(Pair("type", type)))
    }

    override fun onResume() {
        super.onResume()
        showLogo(MainActivity.MainLogo.Center)
    }

    override fun onViewCreated() {
        initSwipeRefresh()

        // initView runs before initData in the same coroutine, so adapter is assigned before
        // update reads it.
        CoroutineScope(Dispatchers.Main).launch {
            initView()
            initData()
        }
    }

    /**
     * Also clears the swipe indicator, because initData ends here for both the first load and a
     * pull-to-refresh.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): SwipeRefreshLayoutBinding = SwipeRefreshLayoutBinding.inflate(inflater, container, false)
}
