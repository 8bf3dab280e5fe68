/*
 * Shows the member's point balance, a list of points that expire soon, and a point history list
 * that three tabs filter. onViewCreated builds the tabs, attaches the adapter to the RecyclerView,
 * and then calls update once. After that, each tab selection calls update again. On every call,
 * update reads fresh data from PointTool, rebuilds the expiring rows from scratch, picks icons by
 * AppConfigTool's color mode, and hands the adapter a filtered list sorted newest first.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.PointHistoryAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.data.point.PointTool
import tw.com.talrolor.sydavik.databinding.PointExpireItemBinding
import tw.com.talrolor.sydavik.databinding.PointHistoryBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.tool.UiModeTool

class MemberPointHistoryFragment : BaseFragment<PointHistoryBinding>() {

    companion object {
        /**
         * These ids also serve as positions, because the tabs are added in this order and update
         * compares selectedTabPosition against them. Reordering the addTab calls would break that
         * match.
         */
        private const val Tab_All = 0
        private const val Tab_Gain = 1
        private const val Tab_Use = 2
    }

    private val adapter = PointHistoryAdapter()

    private fun initMain() {
        binding?.apply {
            // Only one decoration is ever added. Without this check, a second call on the same
            // RecyclerView would stack the item spacing.
            if (pointHistoryRecyclerView.itemDecorationCount == 0) {
                val itemDecoration = RecyclerViewItemDecoration(
                    requireContext(),
                    RecyclerViewDirection.LINEAR_VERTICAL
                )
                itemDecoration.isHeadSpacing = false
                // Converts 10 dp to pixels, so a density of 3.0 gives 30 px between items.
                itemDecoration.itemSpacing = 10f * resources.displayMetrics.density
                pointHistoryRecyclerView.addItemDecoration(itemDecoration)
            }

            pointHistoryRecyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            pointHistoryRecyclerView.adapter = adapter
        }
    }

    private fun initTab() {
        binding?.apply {
            // A clickable root consumes touch events, so taps do not fall through to views
            // underneath.
            root.isClickable = true

            pointHistoryTabLayout.addTab(
                pointHistoryTabLayout.newTab()
                    .setText(R.string.point_history_tab_all)
                    .setId(Tab_All)
            )
            pointHistoryTabLayout.addTab(
                pointHistoryTabLayout.newTab()
                    .setText(R.string.point_history_tab_gain)
                    .setId(Tab_Gain)
            )
            pointHistoryTabLayout.addTab(
                pointHistoryTabLayout.newTab()
                    .setText(R.string.point_history_tab_use)
                    .setId(Tab_Use)
            )
            // Adding the first tab to an empty TabLayout selects it before this listener exists,
            // so the initial load comes from onViewCreated. Reselecting the current tab does not
            // refresh.
            pointHistoryTabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    update()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun update() {
        // Returns early when isOutOfScreen() reports true, leaving the views unchanged.
        if (isOutOfScreen()) {
            return
        }

        binding?.apply {
            pointHistoryAvailablePoint.text = PointTool.myPoint()

            // Cleared first so that repeated calls do not append duplicate expiring rows.
            pointHistoryExpirePointContentLayout.removeAllViews()
            val dm = resources.displayMetrics
            // If pointObject, member or expireSoon is null, no rows are added and the section
            // stays empty.
            PointTool.pointObject?.member?.expireSoon?.forEachIndexed { index, item ->
                val expireBinding = PointExpireItemBinding.inflate(
                    LayoutInflater.from(context),
                    pointHistoryExpirePointContentLayout,
                    false
                )
                expireBinding.pointExpireItemTitle.text = item.string
                expireBinding.pointExpireItemPoint.text = item.points
                if (AppConfigTool.colorMode() == UiModeTool.ThemeMode.Dark) {
                    expireBinding.pointExpireItemIcon.setImageResource(R.drawable.point_white_icon)
                } else {
                    expireBinding.pointExpireItemIcon.setImageResource(R.drawable.point_blue_icon)
                }

                // Rows alternate colors: indexes 0, 2 and 4 use bg_color, while 1 and 3 use
                // point_expire_other_color.
                expireBinding.root.backgroundTintList =
                    if (0 == index % 2) {
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.bg_color
                            )
                        )
                    } else {
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.point_expire_other_color
                            )
                        )
                    }

                val lp = LinearLayoutCompat.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Sets a 3 dp gap above each row, and toInt truncates the result, so a density of
                // 1.5 gives 4.5, which becomes 4 px.
                lp.topMargin = (dm.density * 3).toInt()
                pointHistoryExpirePointContentLayout.addView(expireBinding.root, lp)
            }

            if (AppConfigTool.colorMode() == UiModeTool.ThemeMode.Dark) {
                pointHistoryAvailablePointIcon.setImageResource(R.drawable.point_white_icon)
                pointHistoryExpirePointIcon.setImageResource(R.drawable.point_white_icon)
            } else {
                pointHistoryAvailablePointIcon.setImageResource(R.drawable.point_blue_icon)
                pointHistoryExpirePointIcon.setImageResource(R.drawable.point_blue_icon)
            }

            // The gain tab keeps entries where isGain is true, and the use tab keeps the rest. Any
            // other position, including -1 when no tab is selected, shows everything. Every branch
            // sorts by insertTime in descending order.
            adapter.data = (
                when (pointHistoryTabLayout.selectedTabPosition) {
                    Tab_Gain -> {
                        PointTool.history()
                            .filter { it.isGain }
                            .sortedByDescending { it.insertTime }
                    }

                    Tab_Use -> {
                        PointTool.history()
                            .filter { it.isGain.not() }
                            .sortedByDescending { it.insertTime }
                    }

                    else -> {
                        PointTool.history().sortedByDescending { it.insertTime }
                    }
                }
            )
            // The full refresh is posted to run later on the UI thread rather than inside this
            // call.
            pointHistoryRecyclerView.post {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each resume resets the activity chrome: the back button is shown, the title is hidden, the
     * logo is centered, and the bottom tab and member icon are hidden.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    /**
     * Tabs must exist before update reads selectedTabPosition, so the first call sees position 0
     * and shows all entries.
     */
    override fun onViewCreated() {
        initTab()
        initMain()
        update()
    }

    /**
     * Passing false inflates against the group's layout params without adding the view to it.
     */
    override fun binding(inflater: LayoutInflater, group: ViewGroup?): PointHistoryBinding =
        PointHistoryBinding.inflate(inflater, group, false)
}
