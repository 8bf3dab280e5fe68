/*
 * Wraps FragmentManager transactions and back-stack handling for one container. add, transit and
 * replace all go through transitFragment, which commits one transaction with reordering allowed
 * and slide animations. add and transit push that transaction onto the back stack under the given
 * tag, but replace does not. The pop helpers unwind that stack, and topFragment treats the last
 * entry of fm.fragments as the visible one.
 */
package tw.com.talrolor.sydavik.tool

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.commit
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.fragment.member.MemberCenterFragment

object FragmentTool {
    fun add(fm: FragmentManager, containerId: Int, tag: String? = null, fragment: Fragment) {
        transitFragment(fm, containerId, true, true, tag, fragment)
    }

    fun removeMemberCenterFragment(fm: FragmentManager) {
        for (f in fm.fragments) {
            if(f is MemberCenterFragment) {
                // Only the first MemberCenterFragment found is removed, because the loop breaks
                // after scheduling its removal.
                fm.commit { remove(f) }
                break
            }
        }
    }

    fun removeAllChildFragments(activity: FragmentActivity, childFragmentManager: FragmentManager) {
        if(childFragmentManager.fragments.isNotEmpty()) {
            // All children are removed in a single transaction, and a MemberCenterFragment is also
            // unregistered as a menu provider so its menu items do not stay on the activity.
            childFragmentManager.commit {
                for (f in childFragmentManager.fragments) {
                    if(f is MemberCenterFragment)
                        activity.removeMenuProvider(f)
                    remove(f)
                }
            }
        }
    }

    fun isFragmentInStack(fm: FragmentManager, tag: String): Boolean {
        // Matches a fragment's own tag, which is not the back-stack entry name that
        // transitFragment sets.
        return fm.findFragmentByTag(tag) != null
    }

    private fun transitFragment(
        fm: FragmentManager,
        containerId: Int,
        addToBackStack: Boolean,
        isAdd: Boolean,
        tag: String?,
        fragment: Fragment
    ) {
        fm.commit {
            setReorderingAllowed(true)
            // The enter and exit animations repeat for the pop direction, so popping plays the
            // same slides as pushing.
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )

            if (isAdd) {
                add(containerId, fragment)
            } else {
                replace(containerId, fragment)
            }
            if (addToBackStack) {
                // The tag becomes the back-stack entry name, which popTo later looks up.
                addToBackStack(tag)
            }
        }
    }

    fun isTopFragment(fm: FragmentManager, fragment: Fragment): Boolean {
        return topFragment(fm) == fragment
    }

    fun pop(fm: FragmentManager) {
        fm.popBackStack()
    }

    fun popAll(fm: FragmentManager) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
        fm.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
    }

    fun popTo(fm: FragmentManager, tag: String) {
        // Pops entries down to and including the most recent one named tag.
        fm.popBackStack(tag, POP_BACK_STACK_INCLUSIVE)
    }

    fun popToRoot(fm: FragmentManager) {
        // The count is read once before any pops are queued, so 3 entries give exactly 3
        // popBackStack calls.
        var stackCount = fm.backStackEntryCount
        while (stackCount > 0) {
            fm.popBackStack()
            stackCount--
        }
    }

    fun replace(
        fm: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        tag: String? = null
    ) {
        transitFragment(fm, containerId, false, false, tag, fragment)
    }

    fun topFragment(fm: FragmentManager): Fragment? {
        val list = fm.fragments
        // An empty fragment list gives null, and otherwise the most recently added fragment.
        return if (list.size > 0) {
            list.last()
        } else {
            null
        }
    }

    fun transit(fm: FragmentManager, containerId: Int, tag: String? = null, fragment: Fragment) {
        transitFragment(fm, containerId, true, false, tag, fragment)
    }
}
