/*
 * Runs the member account screen. It shows the member's name, plan and expiry, digital items and
 * verification state, plus a horizontal row of play history that can be replayed. On view creation
 * it shows the account data already cached in LoginTool, then refreshes it from the server and
 * loads digital items afterwards; pull-to-refresh repeats that chain. Tapping a history entry
 * looks up the video, requests DRM data, may ask whether to resume, and then starts a player
 * activity. The options menu is registered only while the fragment is resumed, and the history row
 * is reloaded from the Room database on each resume.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.DramaPlayerActivity
import tw.com.talrolor.sydavik.activity.PlayerActivity
import tw.com.talrolor.sydavik.adapter.HistoryAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.DigitalTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberStatus
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.MemberCenterBinding
import tw.com.talrolor.sydavik.databinding.MemberDigitalItemBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveFragment
import tw.com.talrolor.sydavik.fragment.ticket.TicketFragment
import tw.com.talrolor.sydavik.fragment.verify.PhoneVerifyFragment
import tw.com.talrolor.sydavik.gson.BaseResultObject
import tw.com.talrolor.sydavik.gson.DigitalDataResultObject
import tw.com.talrolor.sydavik.gson.DigitalResultObject
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.gson.member.LoginDataResultObject
import tw.com.talrolor.sydavik.gson.member.LoginGpMHNResultObject
import tw.com.talrolor.sydavik.gson.member.LoginSydaVikResultObject
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDao
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class MemberCenterFragment : BaseFragment<MemberCenterBinding>(), MenuProvider {
    /**
     * Created in onViewCreated before initMain runs, because initMain sets its click listener and
     * attaches it, and updateHistory replaces its list.
     */
    private lateinit var adapter: HistoryAdapter

    private val bannerPosition: FirebaseBannerPosition = FirebaseBannerPosition.MEMBER

    /**
     * Item ids for the options menu; the ticket and exclusive items use the literal ids 11 and 12,
     * so all five ids must stay distinct.
     */
    private val MENU_EDIT = 7
    private val MENU_LOGOUT = 8
    private val MENU_SETTING = 15

    /**
     * Stores a successful result in DigitalTool.digitalObject before calling updateView, because
     * updateView reads the digital list back through DigitalTool.data(). It is only started after
     * a successful account refresh.
     */
    private fun fetchDigitalData() {
        showLoading()
        RequestTool.digital(LoginTool.memberId()) { status: HttpTool.Result, obj: DigitalResultObject? ->
            dismissLoading()
            // Loading is dismissed before this check, so the spinner and the swipe indicator are
            // cleared even when the result is dropped.
            if (isOutOfScreen()) return@digital

            when (status) {
                HttpTool.Result.Success -> {
                    if (obj != null && obj.isSuccess()) {
                        DigitalTool.digitalObject = obj
                        updateView()
                    } else {
                        // A null body gives an empty message, so the dialog still opens, just
                        // without server text.
                        val message: String = obj?.message ?: ""
                        showNormalErrorDialog(message)
                    }
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> { }
            }
        }
    }

    /**
     * Sends the member id and the numeric vod id. A non-blank auth_url leads to the play dialog. A
     * blank one gives the no-vod error, and any other failure shows the server message.
     */
    fun fetchDrmData(history: HistoryObject, vodItem: VodItemResultObject) {
        showLoading()
        // The history vodId is a string: "123" is sent as 123, and anything that is not a number,
        // such as "abc", is sent as -1.
        RequestTool.drm(DrmRequestObject(LoginTool.memberId(), history.vodId.toIntOrNull() ?: -1)) { status: HttpTool.Result, obj: DrmResultObject? ->
            dismissLoading()
            if (isOutOfScreen()) return@drm

            when (status) {
                HttpTool.Result.Success -> {
                    if (obj != null && obj.isSuccess) {
                        val authUrl: String? = obj.data?.auth_url
                        if (authUrl.isNullOrBlank().not()) {
                            //判斷是否為劇終第1~n集
                            val dramaData: VodDramaResultObject? = VodTool.findDrama(history.vodId)
                            // When the vod belongs to a drama, the episode index is its position
                            // in the drama list. For bankIds ["10","11","12"] and vodId "11" that
                            // is 1. The fallback of 0 covers only a null list, and an id missing
                            // from the list gives -1 from indexOfFirst.
                            if (dramaData != null) {
                                //劇集
                                val indexSpot: Int = dramaData.list?.indexOfFirst { it.bankId == history.vodId } ?: 0
                                val dramaItem: VodDramaResultObject? = dramaData
                                val dramaIndex: Int = indexSpot
                                showPlayDialog(vodItem, obj, dramaItem, dramaIndex, history.resumePosition)
                            } else {
                                //單集影片，沒有關聯的劇集列表
                                showPlayDialog(vodItem, obj, resumePosition = history.resumePosition)
                            }
                        } else {
                            val message: String = getString(R.string.error_no_vod)
                            showNormalErrorDialog(message)
                        }
                    } else {
                        val message: String = obj?.message ?: ""
                        showNormalErrorDialog(message)
                    }
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> { }
            }
        }
    }

    /**
     * Refreshes the account. On success it stores loginObject before updateView so the new data is
     * drawn, then chains fetchDigitalData. On a server-side failure it shows an error dialog, and
     * the block passed with that dialog logs out and moves to the Vod tab.
     */
    private fun fetchMemberData() {
        showLoading()
        RequestTool.updateAccount(LoginTool.memberId()) { status: HttpTool.Result, obj: LoginResultObject? ->
            if (isOutOfScreen()) return@updateAccount

            when (status) {
                HttpTool.Result.Success -> {
                    if (obj != null && obj.isSuccess()) {
                        LoginTool.loginObject = obj
                        updateView()
                        fetchDigitalData()
                        // Returning here skips dismissLoading below. The spinner stays up through
                        // the digital request, whose own dismissLoading ends it.
                        return@updateAccount
                    } else {
                        val message: String = obj?.message ?: ""
                        showNormalErrorDialog(message) {
                            LoginTool.logout()
                            changeTab(MainActivity.MainTab.Vod)
                        }
                    }
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> { }
            }
            // Reached only on failure paths. The overridden dismissLoading also stops the
            // pull-to-refresh indicator.
            dismissLoading()
        }
    }

    /**
     * Looks up the vod item from a coroutine on the IO dispatcher. A null item shows the no-vod
     * dialog; otherwise the DRM request follows.
     */
    private fun fetchVodData(history: HistoryObject) {
        CoroutineScope(Dispatchers.IO).launch {
            VodTool.getItem(requireContext(), history.vodId) { vodItem: VodItemResultObject? ->
                if (vodItem != null) {
                    fetchDrmData(history, vodItem)
                } else {
                    val message: String = getString(R.string.error_no_vod)
                    showDialog(message = message)
                }
            }
        }
    }

    /**
     * Serializes each object to a JSON string extra, sends resumePosition in milliseconds
     * unchanged, and passes 0 for a fresh start.
     */
    private fun goToPlay(vodItem: VodItemResultObject?, drmItem: DrmResultObject?, dramaItem: VodDramaResultObject? = null, dramaIndex: Int = 0, resumePosition: Long = 0L) {
        val intent = Intent(Intent.ACTION_VIEW)
        // A drama opens DramaPlayerActivity and a single video opens PlayerActivity. The dramaItem
        // extra is written in both cases, including when it is null.
        intent.setClass(requireContext(), if (dramaItem != null) DramaPlayerActivity::class.java else PlayerActivity::class.java)
        intent.putExtra("dramaItem", GsonTool.objectToString(dramaItem))
        intent.putExtra("dramaIndex", dramaIndex)
        // If serialization throws, the error is logged and an empty string is sent as the extra,
        // so the activity still starts.
        val vodItemString = try {
            val json = Gson().toJson(vodItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        intent.putExtra("vodItem", vodItemString)
        intent.putExtra("resumePosition", resumePosition)
        val drmItemString = try {
            val json = Gson().toJson(drmItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        intent.putExtra("drmItem", drmItemString)
        startActivity(intent)
    }

    /**
     * Needs a logged-in user. It asks the server to send a verification mail and shows whatever
     * message comes back, which may be empty. A guest gets the login dialog instead.
     */
    private fun goToVerifyMail() {
        if (isOutOfScreen()) return
        if (LoginTool.isLogin()) {
            showLoading()
            RequestTool.mailVerify(LoginTool.memberId()) { status: HttpTool.Result, obj: BaseResultObject? ->
                dismissLoading()
                if (isOutOfScreen()) return@mailVerify

                when (status) {
                    HttpTool.Result.Success -> {
                        val message: String = obj?.message ?: ""
                        showDialog(message = message)
                    }

                    HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                    HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                    else -> { }
                }
            }
        } else {
            showLoginDialog()
        }
    }

    /**
     * Hides the keyboard before the transition; only a logged-in user reaches PhoneVerifyFragment,
     * and a guest gets the login dialog.
     */
    private fun goToVerifyPhone() {
        if (isOutOfScreen()) return
        hideSoftKeyboard()

        if (LoginTool.isLogin()) {
            val fragment = PhoneVerifyFragment()
            transitFragment(fragment)
        } else {
            showLoginDialog()
        }
    }

    /**
     * Wires the static parts of the layout once per view: pull-to-refresh, the ticket record link
     * and the history row. It dereferences adapter, so it must run after the adapter is created.
     */
    private fun initMain() {
        binding?.also { binding: MemberCenterBinding ->

            binding.memberCenterSwipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorAccent)
                // A pull re-runs the full account-then-digital chain, and the overridden
                // dismissLoading ends the indicator.
                setOnRefreshListener {
                    fetchMemberData()
                }
            }

            binding.memberCenterTicketOrder.setOnClickListener {
                OpenWebTool.openWeb(requireContext(), ApiTool.ticketRecord())
            }

            binding.memberCenterHistoryLayout.apply {
                vodRowTitle.setText(R.string.member_play_history)

                // The row takes the height of its items instead of the height set in the layout.
                vodRowRecyclerView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                adapter.onClickHistoryListener = { history: HistoryObject ->
                    onClickHistory(history)
                }
                vodRowRecyclerView.adapter = adapter
                // The count check keeps a single decoration if this runs again on the same
                // RecyclerView, so the spacing is not added twice.
                if (vodRowRecyclerView.itemDecorationCount == 0) {
                    val decoration = RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.LINEAR_HORIZONTAL).apply {
                        isHeadSpacing = true
                        // Doubles the decoration's default spacing, so a default of 8 becomes 16.
                        // Head spacing adds the gap before the first item too.
                        itemSpacing = itemSpacing.times(2)
                    }
                    vodRowRecyclerView.addItemDecoration(decoration)
                }
            }
        }
    }

    /**
     * Entry point for a tap on a history item; initMain installs it as the adapter's listener.
     */
    fun onClickHistory(history: HistoryObject) {
        fetchVodData(history)
    }

    /**
     * resumePosition is in milliseconds. A value of 0 plays at once; any other value asks whether
     * to resume or start over.
     */
    private fun showPlayDialog(vodItem: VodItemResultObject, drmItem: DrmResultObject?, dramaItem: VodDramaResultObject? = null, dramaIndex: Int = 0, resumePosition: Long = 0L) {
        //判斷是否需要詢問觀看記錄
        when (resumePosition) {
            0L -> {
                //直接播放
                goToPlay(vodItem, drmItem, dramaItem, dramaIndex, 0L)
            }
            else -> {
                //詢問觀看記錄
                val second: Long = (resumePosition / 1000) % 60
                // For 3,725,000 ms the total is 3725 s. That gives hour 1 (3725/3600), minute 2
                // (62 % 60) and second 5 (3725 % 60). Hours are not wrapped, so 90,000,000 ms
                // shows hour 25.
                val minute: Long = ((resumePosition / 1000) / 60) % 60
                val hour: Long = ((resumePosition / 1000) / 60) / 60
                val cname: String = vodItem.cname ?: ""
                val message: String = getString(R.string.format_history_progress, hour, minute, second)
                val positive: String = getString(R.string.watch_from_resume)
                val negative: String = getString(R.string.watch_from_begin)
                // The dialog title is the vod's cname. The positive button resumes at the saved
                // position, and the negative one restarts from 0.
                showActionDialog(cname, message, true, positive, negative, {
                    goToPlay(vodItem, drmItem, dramaItem, dramaIndex, resumePosition)
                }, {
                    goToPlay(vodItem, drmItem, dramaItem, dramaIndex, 0L)
                })
            }
        }
    }

    /**
     * Reads the current member's histories from Room on the IO dispatcher, then switches to Main
     * to hand them to the adapter. The update itself is posted to the RecyclerView's queue.
     */
    private suspend fun updateHistory() {
        // Checked before touching requireContext, which would throw once the fragment is detached.
        if (isOutOfScreen()) return
        withContext(Dispatchers.IO) {
            val dao: HistoryDao = HistoryDatabase.getInstance(requireContext()).historyDao()
            val data: List<HistoryObject> = dao.getUserHistories(LoginTool.memberId())
            withContext(Dispatchers.Main) {
                //更新資料
                binding?.also { binding: MemberCenterBinding ->
                    binding.memberCenterHistoryLayout.vodRowRecyclerView.post {
                        // Newest first: updateTime values 100, 300, 200 are shown as 300, 200,
                        // 100. The whole list is replaced and rebound.
                        adapter.histories = data.sortedByDescending { it.updateTime }
                        adapter.notifyDataSetChanged()
                        // The row is made visible after any load, including one that returns an
                        // empty list.
                        binding.memberCenterHistoryLayout.vodRowRoot.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Draws everything from the shared LoginTool and DigitalTool state and does nothing when the
     * view is gone. It runs on view creation with cached data, and again after each successful
     * account or digital fetch.
     */
    private fun updateView() {
        val binding: MemberCenterBinding = binding ?: return

        val loginData: LoginDataResultObject? = LoginTool.userData()
        binding.memberCenterName.text = loginData?.name
        binding.memberCenterUsername.text = loginData?.email

        // The single-order count is the size of tvodSnData; for three entries the formatted text
        // shows 3.
        binding.memberCenterSingleOrder.setText(getString(R.string.format_member_single_order, LoginTool.tvodSnData().size))
        // A member counts as paid under either plan. SydaVik plan data wins over MHN data for name
        // and expiry when both exist.
        if (LoginTool.isPaidMember() || LoginTool.isMHPaidMember()) {
            //付費會員
            val paidData: LoginSydaVikResultObject? = LoginTool.paidData()
            val mhPaidData: LoginGpMHNResultObject? = LoginTool.mhpData()
            var solution: String? = paidData?.name ?: mhPaidData?.name
            val expiry: String? = paidData?.expire_date ?: mhPaidData?.expire_date
            binding.memberCenterSolution.setText(solution)
            binding.memberCenterExpire.setText(expiry)

            // Only OldPaid members see the exchange count and the ticket order link. Other paid
            // members have both hidden, because a view kept from an earlier render could still
            // show them.
            if (LoginTool.memberStatus() == MemberStatus.OldPaid) {
                //舊客
                binding.memberCenterExchangeLayout.visibility = View.VISIBLE
                // The exchange count is the number of entries in plusSnAvailableData.
                binding.memberCenterExchange.setText(getString(R.string.format_member_center_exchange, LoginTool.plusSnAvailableData().size))
                binding.memberCenterTicketOrder.visibility = View.VISIBLE
            } else {
                binding.memberCenterExchangeLayout.visibility = View.GONE
                binding.memberCenterTicketOrder.visibility = View.GONE
            }
            val digitalData: List<DigitalDataResultObject> = DigitalTool.data()
            if (digitalData.isEmpty()) {
                binding.memberCenterDigitalLayout.visibility = View.GONE
            } else {
                binding.memberCenterDigitalLayout.visibility = View.VISIBLE
                // The rows are cleared first because updateView runs more than once per refresh;
                // without this the digital items would be appended again each time.
                binding.memberCenterDigitalItemLayout.removeAllViews()
                for (digital: DigitalDataResultObject in digitalData) {
                    val digitalBinding = MemberDigitalItemBinding.inflate(LayoutInflater.from(requireContext()))
                    digitalBinding.memberDigitalItemTitle.text = digital.name
                    // Each button captures its own digital entry, so the detail fragment opens for
                    // the row that was tapped.
                    digitalBinding.memberDigitalItemButton.setOnClickListener {
                        val fragment = MemberDigitalDetailFragment()
                        fragment.digitalItem = digital
                        transitFragment(fragment)
                    }
                    binding.memberCenterDigitalItemLayout.addView(digitalBinding.root)
                }
            }
        } else {
            //免費會員
            binding.memberCenterSolution.setText(R.string.member_free_user)
            // Free members get a fixed placeholder expiry, and the exchange, digital and ticket
            // sections are all hidden.
            binding.memberCenterExpire.setText("---")

            binding.memberCenterExchangeLayout.visibility = View.GONE
            binding.memberCenterDigitalLayout.visibility = View.GONE
            binding.memberCenterTicketOrder.visibility = View.GONE
        }

        binding.memberCenterMailVerifyContent.text = loginData?.email
        // Once the mail is verified the button is disabled and relabeled. Its click listener is
        // still set, but it only fires while the button is enabled.
        binding.memberCenterMailVerifyButton.isEnabled = LoginTool.isMailVerified().not()
        // Tapping the email or the mobile text opens MemberModifyFragment through addFragment, not
        // transitFragment.
        binding.memberCenterMailVerifyContent.setOnClickListener {
            val fragment: MemberModifyFragment = MemberModifyFragment()
            addFragment(fragment)
        }
        if (LoginTool.isMailVerified()) {
            binding.memberCenterMailVerifyButton.setText(R.string.verified)
        } else {
            binding.memberCenterMailVerifyButton.setText(R.string.mail_verify)
        }
        binding.memberCenterMailVerifyButton.setOnClickListener {
            goToVerifyMail()
        }

        binding.memberCenterPhoneVerifyContent.text = loginData?.mobile
        binding.memberCenterPhoneVerifyContent.setOnClickListener {
            val fragment: MemberModifyFragment = MemberModifyFragment()
            addFragment(fragment)
        }
        if (LoginTool.isPhoneVerified()) {
            binding.memberCenterPhoneVerifyButton.setText(R.string.verified)
        } else {
            binding.memberCenterPhoneVerifyButton.setText(R.string.phone_verify)
        }
        binding.memberCenterPhoneVerifyButton.setOnClickListener {
            goToVerifyPhone()
        }
    }

    /**
     * Inflated without attaching, as the fragment framework adds the root view itself.
     */
    override fun binding(inflater: LayoutInflater, container: ViewGroup?): MemberCenterBinding = MemberCenterBinding.inflate(inflater, container, false)

    /**
     * Overridden so every path that ends loading also stops the pull-to-refresh spinner.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        binding?.memberCenterSwipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Called by the [MenuHost] to create the menu items for the host's menu.
     *
     *
     * This should be called the first time the menu is needed, and no
     * more than once. The menu will be kept by the host and delivered to
     * {@link #onPrepareMenu(Menu)}, {@link #onMenuClosed(Menu)}, and
     * {@link #onMenuItemSelected(MenuItem)} as necessary.
     *
     * @param menu         The menu to populate.
     * @param menuInflater The {@link MenuInflater} to use to build menu items
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first leaves only this fragment's items, so nothing added earlier to the same
        // menu stays, and nothing is added twice.
        menu.clear()
        // The ticket and exclusive entries exist only for OldPaid members, under the ids 11 and 12
        // that onMenuItemSelected matches.
        if (LoginTool.memberStatus() == MemberStatus.OldPaid) {
            menu.add(Menu.NONE, 11, Menu.NONE, R.string.bottom_tab_ticket).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            menu.add(Menu.NONE, 12, Menu.NONE, R.string.bottom_tab_exclusive).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        }
        menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, R.string.edit_member_data).setIcon(R.drawable.edit_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        menu.add(Menu.NONE, MENU_SETTING, Menu.NONE, R.string.setting).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, R.string.logout).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
    }

    /**
     * Called by the [MenuHost] to prepare the menu items for display.
     * This is called right before the menu is shown, every time it is shown.
     *
     *
     * You can safely opt-out of having this be called between shows by using
     * [MenuHost.addMenuProvider] with a [LifecycleOwner]
     *
     * @param menu The menu to populate.
     */
    override fun onPrepareMenu(menu: Menu) {

    }

    /**
     * Called by the [MenuHost] when an item in the menu is selected.
     *
     * @param menuItem The menu item that was selected.
     *
     * @return True if the given menu item is handled by this menu provider, false otherwise.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves the selection unhandled when the fragment is no longer on screen.
        if (isOutOfScreen()) return false

        return when (menuItem.itemId) {
            11 -> {
                transitFragment(TicketFragment())
                true
            }
            12 -> {
                transitFragment(ExclusiveFragment())
                true
            }
            MENU_EDIT -> {
                addFragment(MemberModifyFragment())
                true
            }
            MENU_SETTING -> {
                addFragment(SettingFragment())
                true
            }
            MENU_LOGOUT -> {
                val message = getString(R.string.confirm_logout)
                // After the user confirms, it takes the same logout-and-Vod-tab path as a failed
                // account refresh.
                showActionDialog(message = message, positiveButtonListener = {
                    LoginTool.logout()
                    changeTab(MainActivity.MainTab.Vod)
                })
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Called by the [MenuHost] when a menu is closed.
     *
     * @param menu The menu that was closed.
     */
    override fun onMenuClosed(menu: Menu) {
        //Stub method
    }

    /**
     * Registers this fragment's menu with the host activity while resumed.
     */
    override fun onResume() {
        // The history load runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        super.onResume()
        (activity as? MenuHost)?.addMenuProvider(this)
        // The history row is read on each resume, so it lists what was just played.
        viewLifecycleOwner.lifecycleScope.launch { updateHistory() }
    }

    /**
     * Removes this fragment's menu from the host activity.
     */
    override fun onPause() {
        super.onPause()
        (activity as? MenuHost)?.removeMenuProvider(this)
    }

    /**
     * The order matters. The adapter must exist before initMain, cached data is drawn before the
     * network refresh, and fetchMemberData then updates it and chains the digital request.
     */
    override fun onViewCreated() {
        adapter = HistoryAdapter(this@MemberCenterFragment)
        initMain()
        updateView()
        fetchMemberData()
    }
}
