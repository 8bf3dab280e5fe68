/*
 * Shows a two-column ticket list in a pull-to-refresh RecyclerView, filled by two chained network
 * requests. A refresh, or opening the view while TicketEzdingTool.isRequireUpdate is true, first
 * fetches the Ezding data and then the Plus data. Each successful result is stored in its shared
 * tool object and marked updated. After the Plus answer the list is redrawn. Taps on items either
 * open a web page or push a detail fragment that carries the tapped item.
 */
package tw.com.talrolor.sydavik.fragment.ticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.ticket.TicketAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.TicketEzdingTool
import tw.com.talrolor.sydavik.data.TicketPlusTool
import tw.com.talrolor.sydavik.databinding.SwipeRefreshLayoutBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.ticket.plus.TicketPlusDetailFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingBannerResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingLuxComingResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketFragment : BaseFragment<SwipeRefreshLayoutBinding>() {

    /**
     * Set in onViewCreated before updateAdapter and the span lookup read it, so neither may run
     * before the view is created.
     */
    private lateinit var adapter: TicketAdapter

    /** onViewCreated **/
    override fun binding(inflater: LayoutInflater, container: ViewGroup?) =
        SwipeRefreshLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
        binding?.let { binding ->
            binding.empty.setText(R.string.empty_ticket)
            binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            binding.swipeRefreshLayout.setOnRefreshListener {
                fetchTicketEzdingData()
            }
            val layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Ezding items take one of the two spans, so two sit side by side; every other
                    // view type spans the full row.
                    override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                        TicketAdapter.Type_Ezding -> 1
                        else -> 2
                    }
                }
                orientation = LinearLayoutManager.VERTICAL
            }
            binding.recyclerView.layoutManager = layoutManager
            // The decoration is added only when none is present, so running onViewCreated again on
            // the same RecyclerView does not stack the spacing.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL).apply {
                    spans = 2
                    // Converts 10 dp to pixels; on a density of 2.0 this gives 20 px.
                    itemSpacing = 10F * resources.displayMetrics.density
                    lineSpacing = 10F * resources.displayMetrics.density
                })
            }
            // A new adapter is built each time the view is created, and its click listeners are
            // wired to this fragment's handlers by function reference.
            adapter = TicketAdapter(this).apply {
                onClickBannerItemListener = ::onClickBannerItem
                onClickEzdingItemListener = ::onClickEzdingItem
                onClickPlusItemListener = ::onClickPlusItem
                onClickLuxComingItemListener = ::onClickLuxComingItem
            }
            binding.recyclerView.adapter = adapter
            // Shows whatever data is already held before any request; a network fetch starts only
            // when the tool reports that an update is required.
            updateAdapter()
            if (TicketEzdingTool.isRequireUpdate) {
                fetchTicketEzdingData()
            }
        }
    }

    /** private function **/
    private fun fetchTicketEzdingData() {
        // This loading indicator stays up across both requests and is dismissed in the Plus
        // callback, or in the early return below.
        showLoading()
        // If the fragment is already out of screen when this answers, it dismisses loading and
        // returns before the Plus request is chained.
        RequestTool.ticketEzding { result, value ->
            if (isOutOfScreen()) {
                dismissLoading()
                return@ticketEzding
            }
            when (result) {
                // An HTTP success whose body reports failure shows the body's message, or an empty
                // message when the body is null.
                HttpTool.Result.Success -> if (value?.isSuccess() == true) {
                    TicketEzdingTool.ticketEzdingObject = value
                    TicketEzdingTool.markDataUpdated()
                } else {
                    showNormalErrorDialog(value?.message ?: "")
                }
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }
            // The Plus request always follows the Ezding one, even after an error, because the
            // Plus callback dismisses the loading indicator and refreshes the list.
            fetchTicketPlusData()
        }

    }

    private fun fetchTicketPlusData() {
        // Loading is shown again for the second request; its callback dismisses it.
        showLoading()
        RequestTool.ticketPlus { result, value ->
            dismissLoading()
            if (isOutOfScreen()) return@ticketPlus
            when (result) {
                HttpTool.Result.Success -> if (value?.isSuccess() == true) {
                    TicketPlusTool.ticketPlusObject = value
                    TicketPlusTool.markDataUpdated()
                } else {
                    showNormalErrorDialog(value?.message ?: "")
                }
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }
            // The list is redrawn after every result, including errors, once the fragment is still
            // on screen.
            updateAdapter()
        }
    }

    private fun updateAdapter() {
        binding?.run {
            adapter.notifyDataSetChanged()
            // The empty-state text is shown only when the adapter reports zero items.
            empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    /** internal function **/
    internal fun onClickBannerItem(item: TicketEzdingBannerResultObject) {
        // The tapped banner is not used; every banner opens the same web page.
        OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
    }

    internal fun onClickEzdingItem(item: TicketEzdingMovieGroupResultObject) {
        // The item is set on the new fragment before the transition, under the tag "ezdingDetail".
        transitFragment(TicketDetailFragment().apply {
            ezdingItem = item
        }, "ezdingDetail")
    }

    internal fun onClickLuxComingItem(item: TicketEzdingLuxComingResultObject) {
        // Uses the same detail fragment as Ezding items, but fills comingItem instead of
        // ezdingItem.
        transitFragment(TicketDetailFragment().apply {
            comingItem = item
        }, "comingDetail")
    }

    internal fun onClickPlusItem(item: TicketPlusDataResultObject) {
        transitFragment(TicketPlusDetailFragment().apply {
            plusItem = item
        }, "plusDetail")
    }

    /** override function **/
    override fun dismissLoading() {
        super.dismissLoading()
        // Also stops the pull-to-refresh spinner, so both loading signals end together; it does
        // nothing when the binding is gone.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onResume() {
        // Each resume sets up the host screen for this tab: a title, a centered logo and a back
        // button, with the bottom tab and member icon hidden.
        super.onResume()
        showTitle(false, getString(R.string.bottom_tab_ticket))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }
}
