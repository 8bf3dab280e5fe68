/*
 * Shows the signed-in member's cards in a two-column grid, with pull-to-refresh and a
 * scroll-to-top button. On view creation it builds the grid and adapter first. It then fetches
 * cards only when MemberCardTool reports that an update is required, and a swipe also triggers a
 * fetch. A good response is stored in MemberCardTool.cardObject before the adapter is told to
 * rebind. Category and ids survive recreation through the saved-state bundle, with ids kept as a
 * Gson JSON string.
 */
package tw.com.talrolor.sydavik.other.mCard.myCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.member.MemberCardAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberCardTool
import tw.com.talrolor.sydavik.databinding.MyMCardViewBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class MyMCardFragment : BaseFragment<MyMCardViewBinding>() {
    /**
     * Created in updateView, so it must not be touched before that call.
     */
    private lateinit var adapter: MemberCardAdapter

    var category: String = ""
    var ids: ArrayList<String> = arrayListOf()

    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    /**
     * Lists cannot go into the bundle as they are here, so ids is written as a JSON string and
     * parsed back in onViewRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("category", category)
        outState.putString("ids", GsonTool.objectToString(ids))
    }

    override fun onViewCreated() {
        initSwipeRefresh()
        updateView()

        // updateView runs first, so the adapter exists before this callback notifies it.
        if (MemberCardTool.isRequireUpdate) {
            fetchCardData {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)
        bundle?.let {
            category = bundle.getString("category", "")
            // If the stored string yields no list, ids falls back to an empty list instead of
            // null.
            ids = GsonTool.stringToObject<ArrayList<String>>(bundle.getString("ids", ""))
                ?: arrayListOf()
        }
    }

    override fun binding(inflater: LayoutInflater, group: ViewGroup?): MyMCardViewBinding =
        MyMCardViewBinding.inflate(inflater, group, false)

    private fun fetchCardData(call: () -> Unit) {
        showLoading()

        RequestTool.mCard(LoginTool.memberId()) { status, data ->
            if (isOutOfScreen()) {
                return@mCard
            }

            when (status) {
                HttpTool.Result.Success -> {
                    // Only a successful body replaces the cached cards. A failed body keeps the
                    // old data, shows the empty message when the grid has no items, and opens a
                    // dialog with the server message.
                    if (data != null && data.isSuccess()) {
                        MemberCardTool.cardObject = data
                    } else {
                        binding?.apply {
                            recyclerViewEmpty.visibility = if (adapter.itemCount == 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                            recyclerViewEmpty.setText(R.string.no_m_card)
                        }

                        showDialog(message = data?.message ?: "")
                    }

                    try {
                        // A missing card list throws here and is ignored by the catch below
                        if (data?.cards?.size!! < 1) {
                            binding?.apply {
                                if (adapter.itemCount == 0) {
                                    recyclerViewEmpty.visibility = View.VISIBLE
                                    recyclerViewEmpty.setText(R.string.no_m_card)
                                    recyclerView.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                    // Runs for every Success response, including a failed body, so the grid is
                    // redrawn after each reply.
                    call()
                }

                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }

            // Reached for every status, so the spinner and the swipe indicator are both cleared.
            dismissLoading()
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Also stops the pull-to-refresh indicator, so the first load and a swipe both end here.
        binding?.pointSwipeRefreshLayout?.isRefreshing = false
    }

    private fun initSwipeRefresh() {
        binding?.apply {
            pointSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            pointSwipeRefreshLayout.setOnRefreshListener {
                fetchCardData {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun updateView() {
        binding?.apply {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
                orientation = GridLayoutManager.VERTICAL
            }

            val dm = resources.displayMetrics
            // Adds the spacing decoration only once, so calling updateView again does not stack
            // gaps.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    RecyclerViewItemDecoration(
                        requireContext(),
                        RecyclerViewDirection.GALLERY_VERTICAL
                    )
                        .apply {
                            spans = 2
                            itemSpacing = dm.density * 10
                            lineSpacing = dm.density * 10
                        })
            }

            adapter = MemberCardAdapter(this@MyMCardFragment).apply {
                // Two columns share the width left after three 10dp gaps. For example, 1080px wide
                // at density 3 gives (1080 - 90) / 2 = 495px per item.
                itemWidth = (
                    (dm.widthPixels - dm.density * 10 * 3) * 1f / 2
                )
            }
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    when {
                        // Scrolling down shows the button and scrolling up hides it, while a zero
                        // dy leaves it as it is.
                        dy > 0 -> fabScrollToTop.show()
                        dy < 0 -> fabScrollToTop.hide()
                    }
                }
            })

            fabScrollToTop.setOnClickListener {
                // Smooth-scrolls back to the first card.
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
