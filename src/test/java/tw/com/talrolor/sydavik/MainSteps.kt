package tw.com.talrolor.sydavik

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.tool.RequestTool

/** Steps the adult, collection, serial and daily-film tests share: the start up to MainActivity, a member, the shown page. */
object MainSteps {
    /** Launcher → SplashActivity → the MainActivity it starts. */
    fun startMain(): FragmentActivity {
        AppHost.launch()
        var next: android.content.Intent? = null
        check(AppHost.runUntil { AppHost.nextStarted()?.also { next = it } != null })
        return AppHost.follow(next!!) as FragmentActivity
    }

    /** The data member, logged in from the stand-in's account answer. */
    fun logIn(memberId: String = "gpm100001") {
        RequestTool.updateAccount(memberId) { _, obj -> LoginTool.loginObject = obj }
        check(AppHost.runUntil { LoginTool.isLogin() })
    }

    /** Centre logo → daily film → its film's detail (V1002). */
    fun openFilmDetail(main: FragmentActivity): tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment {
        main.findViewById<View>(R.id.toolbar_center_logo).performClick()
        check(AppHost.runUntil { main.findViewById<View>(R.id.dailyFilmPlayFilmLayout)?.visibility == View.VISIBLE })
        main.findViewById<View>(R.id.dailyFilmPlayFilmLayout).performClick()
        check(AppHost.runUntil { top(main) is tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment })
        AppHost.runUntil(500) { false }
        return top(main) as tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
    }

    /** Member icon's tab → the member centre, on the given tab. */
    fun openCentreTab(main: FragmentActivity, tab: Int): tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment {
        (main as tw.com.talrolor.sydavik.activity.MainActivity).changeTab(tw.com.talrolor.sydavik.activity.MainActivity.MainTab.Member)
        var centre: tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment? = null
        check(AppHost.runUntil { centre = top(main) as? tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment; centre?.view != null })
        centre!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.member_center_tab_layout).getTabAt(tab)!!.select()
        return centre!!
    }

    /** The shown dialog's text, all its TextViews joined. */
    fun dialogText(): String {
        val d = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return ""
        if (!d.isShowing) return ""
        val sb = StringBuilder()
        find(d.window!!.decorView) { if (it is android.widget.TextView) sb.append(it.text).append('\n'); false }
        return sb.toString()
    }

    /** The fragment shown in the main container. */
    fun top(main: FragmentActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** The first RecyclerView under root whose adapter is an A. */
    inline fun <reified A> list(root: View?): RecyclerView? = find(root) { it is RecyclerView && it.adapter is A } as RecyclerView?

    /** The first view under root (root included) that matches. */
    fun find(root: View?, match: (View) -> Boolean): View? {
        if (root == null || match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Clicks the row at position once the list has laid it out. */
    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        check(AppHost.runUntil { list.findViewHolderForAdapterPosition(position) != null }) { "row $position not laid out: ${list.width}x${list.height} children ${list.childCount} items ${list.adapter?.itemCount} attached ${list.isAttachedToWindow} lm ${list.layoutManager}" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
