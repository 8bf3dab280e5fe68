/*
 * Hosts the member center as a ViewPager2 of child fragments paired with a scrollable TabLayout,
 * one page per section. fragmentListInit builds the page list in the same order as the companion
 * index constants, and createCustomTabView maps each position back through those constants to a
 * title and icon. The two must stay in step when DeviceTool.isThisVersionInReview() drops the
 * exchange page. The shown page is tracked in selectTab, written to the saved-state bundle, read
 * back in onViewRestored and applied when the pager is set up.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.member.MemberPagerAdapter
import tw.com.talrolor.sydavik.databinding.CustomTabItemBinding
import tw.com.talrolor.sydavik.databinding.MemberCenterTabBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.member.transformer.DepthPageTransformer
import tw.com.talrolor.sydavik.other.mCard.manage.MemberCardFragment
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.FragmentTool

class MemberCenterTabFragment : BaseFragment<MemberCenterTabBinding>() {

    /**
     * The indices are fixed when the companion is first initialized, so the flag is read once per
     * process. With the flag true the pages are 0..4 and TabExchange is -1, which no pager
     * position matches; with it false the pages are 0..5.
     */
    companion object {
        // The exchange tab is hidden while this version is in review, shifting the later tabs down by one
        val TabAccount      = 0
        val TabPoint        = 1
        val TabMyCard       = 2
        val TabExchange     = if(DeviceTool.isThisVersionInReview()) -1 else 3
        val TabWatchHistory = if(DeviceTool.isThisVersionInReview()) 3 else 4
        val TabCollection   = if(DeviceTool.isThisVersionInReview()) 4 else 5
    }

    /**
     * Pages handed to MemberPagerAdapter; the list order is the page order.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Index of the current page. It must be set before onViewCreated reaches setCurrentItem to
     * take effect.
     */
    var selectTab = 0

    /**
     * TabLayoutMediator calls this once per page position. For example, with the flag true,
     * position 3 skips the TabExchange branch (-1) and matches TabWatchHistory, giving the
     * watch-history title and icon. A position that matches no branch keeps the layout's default
     * text and image.
     */
    private fun createCustomTabView(position : Int) : View{
        val customView = CustomTabItemBinding.inflate(LayoutInflater.from(context))
        val metrics = resources.displayMetrics
        when(position){
            TabAccount ->{
                customView.customTabItemTitle.setText(R.string.bottom_tab_member)
                customView.customTabItemIcon.setImageResource(R.drawable.tab_member)
            }
            TabPoint ->{
                customView.customTabItemTitle.setText(R.string.point)
                customView.customTabItemIcon.setImageResource(R.drawable.tab_point)
            }
            TabMyCard ->{
                customView.customTabItemTitle.setText(R.string.m_card)
                customView.customTabItemIcon.setImageResource(R.drawable.tab_m_card)
            }
            TabExchange ->{
                if(!DeviceTool.isThisVersionInReview()) {
                    customView.customTabItemTitle.setText(R.string.exchange)
                    customView.customTabItemIcon.setImageResource(R.drawable.tab_exchange)
                }
            }
            TabWatchHistory ->{
                customView.customTabItemTitle.setText(R.string.watch_history_phone)
                customView.customTabItemIcon.setImageResource(R.drawable.tab_watch_history)
            }
            TabCollection ->{
                customView.customTabItemTitle.setText(R.string.my_collection)
                customView.customTabItemIcon.setImageResource(R.drawable.tab_my_collection)
            }
        }
        // The icon width scales with screen width. For example, a screen 1080 px wide gives 1080 /
        // 4.5 = 240 px, so about four and a half tabs fit before the strip scrolls.
        customView.customTabItemIcon.layoutParams.width = (metrics.widthPixels/4.5).toInt()
        return customView.root
    }

    private fun fragmentListInit(){
        // Clearing first keeps pages from doubling if the view is created again for the same
        // fragment instance.
        fragmentList.clear()
        fragmentList.add(MemberCenterFragment())
        fragmentList.add(PointFragment())
        fragmentList.add(MemberCardFragment())
        // Leaving out the exchange page here is what moves watch history and collection to 3 and
        // 4, matching the companion constants.
        if(!DeviceTool.isThisVersionInReview())
            fragmentList.add(ExchangeFragment())
        fragmentList.add(WatchHistoryFragment())
        fragmentList.add(MyCollectionFragment())
    }

    private fun loadTab(position:Int){
        if(isOutOfScreen())
            return
        binding?.apply {
            when(position){
                TabPoint ->replaceTabFragment(PointFragment())
                TabMyCard ->replaceTabFragment(MemberCardFragment())
                TabExchange ->{
                    if(!DeviceTool.isThisVersionInReview())
                        replaceTabFragment(ExchangeFragment())
                }
                TabWatchHistory ->replaceTabFragment(WatchHistoryFragment())
                TabCollection ->replaceTabFragment(MyCollectionFragment())
                else ->replaceTabFragment(MemberCenterFragment())
            }
        }
    }

    private fun replaceTabFragment(fragment : BaseFragment<*>){
        if(isOutOfScreen())
            return
        binding?.apply {
            val containerId = memberCenterFragmentContainer.id
            FragmentTool.replace(childFragmentManager,containerId,fragment)
        }
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberCenterTabBinding {
        return MemberCenterTabBinding.inflate(inflater,container,false)
    }

    override fun onResume() {
        super.onResume()
        showTitle(false,getString(R.string.member))
        showBottomTab(false)
        showBackButton(true)
        showLogo(MainActivity.MainLogo.Center)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewRestored.
        outState.putInt("selectTab",selectTab)
    }

    override fun onViewCreated() {
        binding?.apply {
            fragmentListInit()
            val adapter = MemberPagerAdapter(this@MemberCenterTabFragment,fragmentList)
            viewPager.adapter = adapter
            // The pager does not save its own position; selectTab carries it instead, and
            // setCurrentItem below applies it.
            viewPager.isSaveEnabled = false
            // Keeps every page alive once created, so switching tabs does not recreate the child
            // fragments.
            viewPager.offscreenPageLimit = fragmentList.size
            viewPager.setPageTransformer(DepthPageTransformer())
            // Swiping is off, so pages change only through the tab strip.
            viewPager.isUserInputEnabled = false

            memberCenterTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // attach() creates one tab per adapter item and calls the lambda for each one, linking
            // tab clicks to the pager position.
            TabLayoutMediator(memberCenterTabLayout, viewPager) { tab, position ->
                tab.customView = createCustomTabView(position)
            }.attach()

            // Jumps straight to the saved page without a scroll animation.
            viewPager.setCurrentItem(selectTab,false)
            // Keeps selectTab in step with the shown page, so onSaveInstanceState stores the
            // latest choice.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectTab = position
                }
            })
        }
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.apply {
            // A missing key falls back to 0, the account page.
            selectTab = getInt("selectTab",0)
        }
    }
}
