/*
 * Hosts the main screen: a toolbar and a bottom navigation bar around one fragment container,
 * which holds each tab's content. onCreate builds the bottom items with the companion's integer
 * ids. Selecting an item pops the stack to its root fragment and then replaces the content.
 * changeTab reuses that path by setting the bar's selected id, except for the member and top-up
 * pages, which it opens with transitFragment. Overrides of the base show methods let fragments
 * toggle toolbar parts. One lazily built ExoPlayer follows the lifecycle: it plays from resume,
 * pauses at stop and is released on destroy.
 */
package tw.com.talrolor.sydavik.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.navigation.NavigationBarView
import androidx.activity.result.ActivityResultLauncher
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.AdTool
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.MainBinding
import tw.com.talrolor.sydavik.fragment.dailyFilm.DailyFilmFragment
import tw.com.talrolor.sydavik.fragment.latestFilm.LatestFilmFragment
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.fragment.singleOrder.SingleOrderMenuFragment
import tw.com.talrolor.sydavik.fragment.subs.SubsFragment
import tw.com.talrolor.sydavik.fragment.vod.VodFragment
import tw.com.talrolor.sydavik.fragment.vod.adult.VodAdultFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerObject
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoFragment
import tw.com.talrolor.sydavik.other.youtube.YoutubeFragment
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.DialogTool
import tw.com.talrolor.sydavik.tool.FragmentTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.PermissionTool
import tw.com.talrolor.sydavik.tool.UiModeTool

class MainActivity : BaseActivity<MainBinding>() {

    /**
     * Built on first access, which is onResume at the latest, and handed to the video ad dialog
     * when the Youtube tab opens. It is released in onDestroy, so nothing may use it after that.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    /**
     * Assigned by registerResultLauncher, which onCreate runs before checkNotificationPermission
     * launches it. Being lateinit, it throws if read before that.
     */
    private lateinit var permissionResultLauncher: ActivityResultLauncher<String>

    /**
     * Set from the items that onCreate adds to the bottom bar; the selection listener matches on
     * the companion id constants, not on these references.
     */
    private lateinit var menuVod: MenuItem
    private lateinit var menuSubs: MenuItem
    private lateinit var menuSingleOrder: MenuItem
    private lateinit var menuDailyFilm: MenuItem
    private lateinit var menuLatestFilm: MenuItem
    private lateinit var menuYoutube: MenuItem
    private lateinit var menuMcard: MenuItem


    override fun binding(): MainBinding {
        return MainBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int {
        return R.id.fragment_container
    }

    /**
     * Every branch first pops back to the root fragment, so a tab switch never stacks on top of a
     * deeper page. Member depends on login state, showing the account tab or the login page. Point
     * always opens the member center on its point tab.
     */
    override fun changeTab(tab: MainTab) {
        popToRootFragment()
        if (tab == MainTab.Member) {
            if (LoginTool.isLogin()) {
                //會員資料頁
                val fragment = MemberCenterTabFragment()
                fragment.selectTab = MemberCenterTabFragment.TabAccount
                transitFragment(fragment, "member")
            } else {
                //會員登入頁
                transitFragment(MemberLoginFragment(), "login")
            }
        } else if (tab == MainTab.Point) {
            //儲值頁
            val fragment = MemberCenterTabFragment()
            fragment.selectTab = MemberCenterTabFragment.TabPoint
            transitFragment(fragment, "member")
        } else {
            //底部tab
            val itemId = when (tab) {
                MainTab.Subs -> MenuSubs
                MainTab.SingleOrder -> MenuSingleOrder
                MainTab.Vod -> MenuVod
                MainTab.DailyFilm -> MenuDailyFilm
                MainTab.Youtube -> MenuYoutube
                MainTab.LatestFilm -> MenuLatestFilm
                else -> MenuVod
            }
            // Assigning the id fires the bar's item listener, which does the replace. For example,
            // MainTab.Subs maps to id 1, and the listener's MenuSubs branch shows SubsFragment.
            binding.bottomBar.selectedItemId = itemId
        }
    }

    /**
     * Skipped once the activity is destroyed, since it would otherwise start pages on a dead
     * activity. A channelId matching no branch does nothing.
     */
    override fun goToPage(channelId: String, itemId: String) {
        if (isDestroyed) {
            return
        }
        when (channelId) {
            "mh_app" -> {
                OpenWebTool.openMagicHour(this)
            }
            "extern" -> {
                // itemId is used as the page address here, so a blank value (empty or only spaces)
                // opens nothing.
                if (!itemId.isBlank()) {
                    OpenWebTool.openWeb(this, itemId)
                }
            }
            "free_gpp" -> {
                transitFragment(DailyFilmFragment())
            }
            "lust" -> {
                transitFragment(VodAdultFragment())
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is registered here in onCreate, before the activity is started, and before
        // checkNotificationPermission below needs it.
        registerResultLauncher()
        showImageDialog()

        binding?.apply {
            //toolbar
            setSupportActionBar(toolbarLayout.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)

            //back button
            toolbarLayout.toolbarBack.setOnClickListener {
                // Pops one fragment while the back stack has entries; with an empty stack the
                // press closes the activity.
                val count = supportFragmentManager.backStackEntryCount
                if (count > 0) {
                    FragmentTool.pop(supportFragmentManager)
                } else {
                    finish()
                }
            }
            toolbarLayout.toolbarLeftLogo.setOnClickListener {

            }
            toolbarLayout.toolbarMemberIcon.setOnClickListener {
                changeTab(MainTab.Member)
            }

            //底部tab
            bottomBar.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            //vod
            menuVod = bottomBar.menu.add(0, MenuVod, 0, R.string.bottom_tab_vod)
                .setIcon(R.drawable.bottom_vod_icon)
            //subs
            menuSubs = bottomBar.menu.add(0, MenuSubs, 0, R.string.bottom_tab_subs)
                .setIcon(R.drawable.bottom_tab_subs)
            //商店
            menuSingleOrder = bottomBar.menu.add(0, MenuSingleOrder, 0, R.string.store)
                .setIcon(R.drawable.store_gray)
            // Reads the first banner configured for the daily-film position, if any. A missing
            // banner or a blank tab_name falls back to the string resource.
            val dailyFilmBanner: FirebaseBannerObject? = FirebaseBannerTool.getBanner(FirebaseBannerPosition.DAILY_FILM).firstOrNull()
            val dailyFilmName = if (dailyFilmBanner?.tab_name.isNullOrBlank()) {
                getString(R.string.bottom_tab_daily_film)
            } else {/*每日一片*/
                dailyFilmBanner?.tab_name ?: ""
            }
            menuYoutube = bottomBar.menu.add(0, MenuYoutube, 0, R.string.bottom_tab_free_vod)
                .setIcon(R.drawable.bottom_free_youtube_icon)
            menuLatestFilm = bottomBar.menu.add(0, MenuLatestFilm, 0, R.string.bottom_tab_latest_film)
                .setIcon(R.drawable.bottom_tab_latest_film)

            // Clears the stack to its root before each replace, so the chosen tab becomes the only
            // content.
            bottomBar.setOnItemSelectedListener { item: MenuItem ->
                popToRootFragment()
                val id = item.itemId
                when (id) {
                    MenuVod -> {
                        replaceFragment(VodFragment())
                    }
                    MenuYoutube -> {
                        // The video ad dialog is shown only when replaceFragment reports true.
                        if (replaceFragment(YoutubeFragment())) {
                            DialogTool.showVideoAdDialog(this@MainActivity, player)
                        }
                    }
                    MenuMcard -> {
                        replaceFragment(McardFuBaoFragment())
                    }
                    MenuSingleOrder -> {
                        replaceFragment(SingleOrderMenuFragment())
                    }
                    MenuSubs -> {
                        replaceFragment(SubsFragment())
                    }
                    MenuDailyFilm -> {
                        replaceFragment(DailyFilmFragment())
                    }
                    MenuLatestFilm -> {
                        replaceFragment(LatestFilmFragment())
                    }
                }
                // Returning true marks the tapped item as selected in the bar.
                true
            }
        }

        // Runs after the views are set up. The notification request follows, and then the default
        // Vod content is loaded.
        checkColorMode()
        checkNotificationPermission()

        // Loads the initial content directly, because no item selection has fired yet.
        replaceFragment(VodFragment())
    }

    /**
     * Unregisters the permission launcher and frees the player's resources. Touching the lazy
     * player here builds it first if it never was.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterResultLauncher()
        player.release()
    }

    //生命週期
    override fun onResume() {
        super.onResume()
        // Playback resumes whenever the screen returns to the foreground, and onStop clears the
        // flag so nothing plays while the activity is hidden.
        player.playWhenReady = true
    }
    override fun onStop() {
        super.onStop()
        player.playWhenReady = false
    }

    override fun showLogo(logo: MainLogo) {
        super.showLogo(logo)
        binding?.toolbarLayout?.apply {
            // None falls to the else branch and hides both logos.
            when (logo) {
                MainLogo.Left -> {
                    toolbarCenterLogo.visibility = View.GONE
                    toolbarLeftLogo.visibility = View.VISIBLE
                }
                MainLogo.Center -> {
                    toolbarCenterLogo.visibility = View.VISIBLE
                    toolbarLeftLogo.visibility = View.GONE
                }
                MainLogo.Both -> {
                    toolbarCenterLogo.visibility = View.VISIBLE
                    toolbarLeftLogo.visibility = View.VISIBLE
                }
                else -> {
                    toolbarCenterLogo.visibility = View.GONE
                    toolbarLeftLogo.visibility = View.GONE
                }
            }
            // The listener is set on every call whatever the logo mode. Tapping the center logo
            // goes through goToPage with "free_gpp", which opens DailyFilmFragment.
            toolbarCenterLogo.setOnClickListener {
                goToPage("free_gpp", "")
            }
        }
    }

    override fun showMemberIcon(show: Boolean) {
        super.showMemberIcon(show)
        binding.apply {
            // Animates only when the requested state differs from the current one. For example,
            // show = true while the icon is GONE plays flip_in, but show = true while it is
            // already VISIBLE plays nothing. Visibility is still set either way.
            toolbarLayout.toolbarMemberIcon.takeIf { show != (it.visibility == View.VISIBLE) }
                ?.startAnimation(loadAnimation(if (show) R.anim.flip_in else R.anim.flip_out))
            toolbarLayout.toolbarMemberIcon.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showBackButton(show: Boolean) {
        super.showBackButton(show)
        binding.apply {
            // Same rule as the member icon: the flip animation plays only when visibility actually
            // changes.
            toolbarLayout.toolbarBack.takeIf { show != (it.visibility == View.VISIBLE) }
                ?.startAnimation(loadAnimation(if (show) R.anim.flip_in else R.anim.flip_out))
            toolbarLayout.toolbarBack.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showToolbar(show: Boolean) {
        super.showToolbar(show)
        binding?.toolbarLayout?.toolbar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showBottomTab(show: Boolean) {
        super.showBottomTab(show)
        binding?.bottomBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Showing a title also hides the center logo. Hiding the title leaves the logos as they are,
     * so showLogo must restore them.
     */
    override fun showTitle(show: Boolean, content: String) {
        super.showTitle(show, content)
        if (show) {
            binding?.toolbarLayout?.toolbarTitle?.visibility = if (show) View.VISIBLE else View.GONE
            binding?.toolbarLayout?.toolbarTitle?.text = content
            binding?.toolbarLayout?.toolbarCenterLogo?.visibility = View.GONE
        } else {
            binding?.toolbarLayout?.toolbarTitle?.visibility = View.GONE
        }
    }

    private fun loadAnimation(animationResId: Int): Animation {
        return AnimationUtils.loadAnimation(this, animationResId)
    }

    private fun showImageDialog() {
        // The popup image dialog appears only when DeviceTool.isThisVersionInReview() returns
        // true.
        if (DeviceTool.isThisVersionInReview()) {
            val imageAd = AdTool.getPopup()
            DialogTool.showImageDialog(this@MainActivity, imageAd)
        }
    }

    private fun checkColorMode() {
        //黑暗與亮的模式 若與設定不符，自動切換顏色
        val currentMode = UiModeTool.currentMode(this)
        // Switches only on a mismatch, so a mode that already matches the configured one is left
        // untouched.
        if (currentMode != AppConfigTool.colorMode()) {
            UiModeTool.changeMode(this, AppConfigTool.colorMode())
        }
    }

    private fun registerResultLauncher() {
        permissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }
    }

    private fun unregisterResultLauncher() {
        permissionResultLauncher.unregister()
    }

    //通知權限
    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request. It is also skipped when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionTool.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                permissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The constants are the bottom bar item ids and the keys the selection listener switches on.
     * The public getters expose them to other classes without making the constants themselves
     * public.
     */
    companion object {
        private const val MenuVod = 0
        private const val MenuSubs = 1
        private const val MenuSingleOrder = 2
        private const val MenuDailyFilm = 3
        private const val MenuLatestFilm = 4
        private const val MenuYoutube = 5
        private const val MenuMcard = 6
        private const val MenuMember = 9

        val menuVod: Int
            get() = MenuVod

        val menuSubs: Int
            get() = MenuSubs

        val menuSingleOrder: Int
            get() = MenuSingleOrder

        val menuDailyFilm: Int
            get() = MenuDailyFilm

        val menuLatestFilm: Int
            get() = MenuLatestFilm

        val menuYoutube: Int
            get() = MenuYoutube

        val menuMcard: Int
            get() = MenuMcard

        val menuMember: Int
            get() = MenuMember
    }

    /**
     * Member and Point open member-center pages rather than bottom-bar items. The other values map
     * to bar ids in changeTab, with Vod as the fallback.
     */
    enum class MainTab {
        Vod, SingleOrder, Subs, DailyFilm, LatestFilm, Member, Point, Youtube
    }

    /**
     * Chooses which toolbar logos showLogo makes visible; None hides both.
     */
    enum class MainLogo {
        Left, Center, Both, None
    }
}
