/*
 * Shows the daily film screen: a banner, plus the cover, title and ranking/duration text of the
 * first cached daily film item, with a play area that looks up that item's VOD entry and opens its
 * detail page. On view creation it draws whatever DailyFilmTool already holds, then requests fresh
 * data only when DailyFilmTool says an update is required. Pull-to-refresh always requests. A
 * successful response is stored in DailyFilmTool, marked updated and redrawn through update(). The
 * menu provider is attached in onResume and detached in onPause, and it adds ticket and exclusive
 * entries only for OldPaid members.
 */
package tw.com.talrolor.sydavik.fragment.dailyFilm

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.DailyFilmTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberStatus
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.DailyFilmBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveFragment
import tw.com.talrolor.sydavik.fragment.ticket.TicketFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDetailFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.RequestTool

class DailyFilmFragment : BaseFragment<DailyFilmBinding>(), MenuProvider {
    /**
     * Assigned in onViewCreated and unregistered in onDestroyView, so onViewCreated must run first
     * or the lateinit access there throws.
     */
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    private fun fetchDailyFilmData() {
        showLoading()
        // Loading is dismissed before the screen check, so the spinner and swipe indicator stop
        // even when the user has already left.
        RequestTool.dailyFilm { result, data ->
            dismissLoading()
            if (isOutOfScreen()) return@dailyFilm

            when (result) {
                HttpTool.Result.Success -> {
                    if (data == null || !data.isSuccess) {
                        // A missing body and a body with isSuccess false both end here; a null
                        // message becomes an empty dialog text.
                        showDialog(message = data?.message ?: "")
                    } else {
                        // The object is stored before update() runs, because update() reads only
                        // from DailyFilmTool and never from this response.
                        DailyFilmTool.dailyFilmObject = data
                        DailyFilmTool.markDataUpdated()
                        update()
                    }
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }
        }
    }

    private fun fetchVodData(bankId: String) {
        if (isOutOfScreen()) return

        // The second isOutOfScreen check inside the callback is needed because the lookup may
        // finish after the fragment has left the screen.
        CoroutineScope(Dispatchers.Main).launch {
            VodTool.getItem(requireContext(), bankId) { vodItem ->
                if (isOutOfScreen()) return@getItem

                if (vodItem != null) {
                    // A null vodItem leaves the tap without any visible effect.
                    transitFragment(VodDetailFragment().apply { this.vodItem = vodItem }, "vodDetail")
                }
            }
        }
    }

    private fun initActivityLauncher() {
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras = result.data?.extras
                if (extras != null) {
                    // backHome is checked first, so extras with both flags true switch to the Vod
                    // tab.
                    if (extras.getBoolean("backHome", false)) {
                        changeTab(MainActivity.MainTab.Vod)
                    } else if (extras.getBoolean("backMember", false)) {
                        changeTab(MainActivity.MainTab.Member)
                    }
                }
            }
        }
    }

    private fun update() {
        // Returns with no effect when the view has been destroyed, for example when a late
        // response arrives.
        val binding = binding ?: return

        val banner = DailyFilmTool.dailyFilmObject?.banner
        ImageTool.loadUrl(this, banner, binding.dailyFilmBanner, ImageTool.ImageType.NONE)

        // Only the first element is shown; an empty list takes the else branch.
        val item = DailyFilmTool.data().firstOrNull()
        if (item != null) {
            ImageTool.loadUrl(this, item.picUrlH, binding.dailyFilmCover, ImageTool.ImageType.HORIZONTAL)
            binding.dailyFilmTitle.text = item.cname
            binding.dailyFilmRankingDuration.text = getString(R.string.format_daily_film_ranking_duration, item.ranking, item.duration)

            binding.dailyFilmPlayFilmLayout.visibility = View.VISIBLE
            binding.dailyFilmPlayFilmLayout.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener

                // A null bankId is passed on as an empty string.
                fetchVodData(item.bankId ?: "")
            }
        } else {
            // Clearing here keeps an earlier cover and text from staying on screen after a refresh
            // that returns no items.
            binding.dailyFilmCover.setImageBitmap(null)
            binding.dailyFilmTitle.text = ""
            binding.dailyFilmRankingDuration.text = ""
            binding.dailyFilmPlayFilmLayout.visibility = View.GONE
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Also stops the pull-to-refresh indicator, which the base dismissLoading does not know
        // about.
        binding?.dailyFilmSwipeRefreshLayout?.isRefreshing = false
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): DailyFilmBinding {
        return DailyFilmBinding.inflate(inflater, container, false)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is cleared first so that rebuilding it does not keep items from an earlier
        // build.
        menu.clear()
        if (LoginTool.memberStatus() == MemberStatus.OldPaid) {
            // Item ids: 11 = ticket, 12 = exclusive
            menu.add(Menu.NONE, 11, Menu.NONE, R.string.bottom_tab_ticket)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            menu.add(Menu.NONE, 12, Menu.NONE, R.string.bottom_tab_exclusive)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Returns true for every item, including ids other than 11 and 12, which are only consumed.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            11 -> transitFragment(TicketFragment())
            12 -> transitFragment(ExclusiveFragment())
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onViewCreated() {
        initActivityLauncher()

        binding?.dailyFilmSwipeRefreshLayout?.apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener { fetchDailyFilmData() }
        }
        // Cached data is drawn at once, before any network request finishes.
        update()
        if (DailyFilmTool.isRequireUpdate()) {
            fetchDailyFilmData()
        }
    }

    override fun onResume() {
        super.onResume()

        val bannerObject = FirebaseBannerTool.getBanner(FirebaseBannerPosition.DAILY_FILM).firstOrNull()
        // A null or blank tab_name from the first DAILY_FILM banner falls back to the default
        // daily film title.
        val title = bannerObject?.tab_name?.takeIf { !it.isBlank() } ?: getString(R.string.bottom_tab_daily_film)
        showBackButton(true)
        showTitle(false, title)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(false)
        (activity as? MenuHost)?.addMenuProvider(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MenuHost)?.removeMenuProvider(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        intentLauncher.unregister()
    }
}
