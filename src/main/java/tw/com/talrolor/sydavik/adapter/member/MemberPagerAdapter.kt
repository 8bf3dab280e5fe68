/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry.
 */
package tw.com.talrolor.sydavik.adapter.member

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MemberPagerAdapter(
    fragment: Fragment, fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment) {
    private val fragmentList = fragmentList

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Ids come from each fragment's hashCode, and containsItem uses the same rule, so the two must
     * stay in step.
     */
    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }
}
