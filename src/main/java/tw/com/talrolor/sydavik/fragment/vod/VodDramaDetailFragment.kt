/*
 * Shows the detail page of one drama: the selected episode's cover, titles, credits and intro at
 * the top, and a list of the drama's episodes below. `vodItem` is the episode currently shown, and
 * it changes when the user taps an episode row; `dramaItem` supplies the episode list. Playing
 * goes from the watch history to a DRM request, then to a rating check, an optional resume choice
 * and finally `PlayerActivity`. A failed DRM check can open the purchase dialog, and redeeming a
 * serial refreshes the member data. `onViewCreated` must register the activity launcher before any
 * play attempt, and `onDestroyView` unregisters it.
 */
package tw.com.talrolor.sydavik.fragment.vod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.text.HtmlCompat
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.PlayerActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.inApp.InAppTool
import tw.com.talrolor.sydavik.databinding.PurchaseDialogBinding
import tw.com.talrolor.sydavik.databinding.VodDramaDetailBinding
import tw.com.talrolor.sydavik.databinding.VodEpisodeBinding
import tw.com.talrolor.sydavik.fragment.BaseInAppFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodSerialRequestObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.TextTool

/**
 * In-app purchase fragment whose screen state lives in `vodItem` and `dramaItem`. That state
 * survives recreation as JSON strings stored in the saved-instance bundle.
 */
class VodDramaDetailFragment : BaseInAppFragment<VodDramaDetailBinding>() {

    /**
     * The purchase dialog reads its remote titles and button labels from the first banner at this
     * position.
     */
    private val bannerPosition = FirebaseBannerPosition.SUBS

    /**
     * Whether the intro text is expanded. It only changes on a tap and is not written to the saved
     * bundle.
     */
    private var isIntroOpen = false
    /**
     * Assigned in `initActivityLauncher` during `onViewCreated`. `goToPlay` and `onDestroyView`
     * both use it, so they depend on that setup having run first.
     */
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    /**
     * The drama whose `list` becomes the episode rows and whose `finishString` fills the
     * update-time label.
     */
    var dramaItem: VodDramaResultObject? = null
    /**
     * The episode the top section describes. Every play, collect, serial and DRM request uses its
     * `id`.
     */
    var vodItem: VodItemResultObject? = null
    /**
     * In this class it is only written to and read back from the saved bundle.
     */
    var dramaId = ""

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): VodDramaDetailBinding {
        return VodDramaDetailBinding.inflate(inflater, container, false)
    }

    override fun productIds(): List<String> {
        return listOf(InAppTool.productId())
    }

    /**
     * Rebuilds the three fields from the JSON saved in `onSaveInstanceState`. A bad string leaves
     * that field null, and a missing key becomes an empty string, which Gson reads as null.
     */
    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        savedInstanceState?.let { bundle ->
            val dramaJson = bundle.getString("dramaItem", "")
            // Parse errors are caught and logged per field, so a corrupt drama entry does not
            // block restoring `vodItem`.
            dramaItem = try {
                Gson().fromJson<VodDramaResultObject>(dramaJson, object : TypeToken<VodDramaResultObject>() {}.type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message.orEmpty())
                null
            }

            val vodJson = bundle.getString("vodItem", "")
            vodItem = try {
                Gson().fromJson<VodItemResultObject>(vodJson, object : TypeToken<VodItemResultObject>() {}.type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message.orEmpty())
                null
            }

            dramaId = bundle.getString("dramaId", "")
        }
    }

    /**
     * Stores both objects as JSON. A null object serialises to the text "null", and restoring that
     * text gives null again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        try {
            val dramaJson = Gson().toJson(dramaItem).also {
                LogTool.printLog("GsonTool", it)
            }
            outState.putString("dramaItem", dramaJson)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message.orEmpty())
            outState.putString("dramaItem", "")
        }

        // Starts empty so that a failed serialisation still stores a key, which restores as null.
        var vodJson = ""
        try {
            vodJson = Gson().toJson(vodItem).also {
                LogTool.printLog("GsonTool", it)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message.orEmpty())
        }
        outState.putString("vodItem", vodJson)

        outState.putString("dramaId", dramaId)
    }

    /**
     * The order matters: listeners and episode rows are built first, then the launcher is
     * registered, then the current episode and intro state are drawn.
     */
    override fun onViewCreated() {
        initView()
        initActivityLauncher()

        updateMainContent()
        updateIntroLayout()
    }

    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    /**
     * Unregisters the launcher created in `onViewCreated`, so a recreated view registers a fresh
     * one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        intentLauncher.unregister()
    }

    /**
     * Returns early when the binding is gone. The blurred background comes from the episode that
     * is current at creation time and is not redrawn on episode taps.
     */
    private fun initView() {
        val b = binding ?: return

        ImageTool.loadBlur(this, vodItem?.pic_url_v, b.vodDetailBlurBg)

        b.vodDetailCover.setOnClickListener { onCoverClick(b) }

        b.vodDetailUpdateTime.text = dramaItem?.finishString

        b.vodDetailPlayButton.setOnClickListener { onPlayButtonClick() }

        b.vodDetailSerialButton.setOnClickListener { onSerialButtonClick() }

        b.vodDetailIntroLayout.setOnClickListener { onIntroToggleClick() }

        // Clears existing rows so rebuilding does not duplicate them.
        b.vodDramaEpisodeLayout.removeAllViews()
        // Each row is added at once and in list order, so the order holds even when some rows are
        // removed later. `index + 1` becomes the visible episode number, so index 0 shows as
        // episode 1.
        dramaItem?.list?.forEachIndexed { index, item ->
            val episodeBinding = VodEpisodeBinding.inflate(layoutInflater)
            b.vodDramaEpisodeLayout.addView(episodeBinding.root)

            // Looks up each episode's full item by its bank id. A lookup that returns null removes
            // the empty row again.
            CoroutineScope(Dispatchers.IO).launch {
                VodTool.getItem(requireContext(), item.bankId.orEmpty()) { episode ->
                    if (episode == null) {
                        b.vodDramaEpisodeLayout.removeView(episodeBinding.root)
                    } else {
                        ImageTool.loadUrl(this@VodDramaDetailFragment, item.screenshot, episodeBinding.vodEpisodeCover, ImageTool.ImageType.HORIZONTAL)

                        episodeBinding.vodEpisodeNewEpisode.visibility = if (item.isNewEpisode) View.VISIBLE else View.GONE
                        episodeBinding.vodEpisodeIndex.text = getString(R.string.format_episode, index + 1)
                        episodeBinding.vodEpisodeTitle.text = item.cname

                        // Tapping a row makes that episode the current one and redraws the top
                        // section. It then resets the collect button before asking the server for
                        // this episode's real status.
                        episodeBinding.root.setOnClickListener {
                            vodItem = episode
                            updateMainContent()
                            // Passing true shows the not-collected look. `initCollectList` may
                            // change it once the list arrives.
                            setCollect(b, true)
                            initCollectList()
                            // Posted so the scroll runs after the content change has been laid
                            // out.
                            b.vodDetailScrollView.post {
                                b.vodDetailScrollView.smoothScrollTo(0, 0)
                            }
                        }
                    }
                }
            }
        }

        // Fetches the collect status for the episode that is initially current.
        initCollectList()
        b.vodDetailCollectLayout.setOnClickListener { onCollectClick(b) }
    }

    /**
     * Opens the viewer with the horizontal image first and the vertical one second. A missing URL
     * becomes an empty string instead of dropping its slot.
     */
    private fun onCoverClick(binding: VodDramaDetailBinding) {
        val imageUrlH = vodItem?.pic_url_h.orEmpty()
        val imageUrlV = vodItem?.pic_url_v.orEmpty()
        ImageTool.showImageViewer(this, binding.vodDetailCover, listOf(imageUrlH, imageUrlV))
    }

    /**
     * Uses the application context because the database lookup runs on the IO dispatcher and may
     * outlive the view. It switches back to Main and skips the DRM call if the fragment has left
     * the screen meanwhile.
     */
    private fun onPlayButtonClick() {
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val db = HistoryDatabase.getInstance(appContext)
            // The history is looked up per member and per episode id. A missing row means playback
            // starts at 0.
            val historyEntity = db.historyDao().getUserHistory(LoginTool.memberId(), vodItem?.id.orEmpty())

            if (historyEntity == null) {
                withContext(Dispatchers.Main) { if (!isOutOfScreen()) fetchDrmData(0) }
            } else {
                withContext(Dispatchers.Main) { if (!isOutOfScreen()) fetchDrmData(historyEntity.resumePosition) }
            }
        }
    }

    private fun onIntroToggleClick() {
        isIntroOpen = !isIntroOpen
        updateIntroLayout()
    }

    /**
     * A signed-out user gets the register dialog instead. A signed-in user enters a code, which is
     * sent together with the member id and the current episode id.
     */
    private fun onSerialButtonClick() {
        if (isOutOfScreen()) return

        if (!LoginTool.isLogin()) {
            showRegisterDialog(true)
            return
        }

        val dialog = MaterialDialog(requireContext()).title(R.string.discount_serial).message(R.string.discount_serial_hint)
        dialog.input { _, text ->
            val object_ = VodSerialRequestObject(
                text.toString(),
                LoginTool.memberId(),
                vodItem?.id.orEmpty(),
            )
            performVodSerial(object_)
        }
        dialog.positiveButton(R.string.use_now)
        dialog.negativeButton(R.string.close)
        dialog.show()
    }

    /**
     * Only signed-in users can change the collect status. The request sends the value opposite to
     * the button's current selection.
     */
    private fun onCollectClick(binding: VodDramaDetailBinding) {
        if (!LoginTool.isLogin()) {
            showRegisterDialog(true)
            return
        }

        // A selected layout means collected, so a selected button sends "0" and an unselected one
        // sends "1".
        val collect = if (binding.vodDetailCollectLayout.isSelected) "0" else "1"
        RequestTool.collect(LoginTool.memberId(), vodItem?.id!!, collect) { result, _ ->
            if (isOutOfScreen() || result != HttpTool.Result.Success) return@collect
            // `setCollect(true)` shows the not-collected look, so passing the old selection flips
            // the button. For example, selected sends "0" and on success becomes unselected.
            // Failed requests leave the button unchanged.
            setCollect(binding, binding.vodDetailCollectLayout.isSelected)
        }
    }

    /**
     * Results come back from `PlayerActivity`, which `goToPlay` starts.
     */
    private fun initActivityLauncher() {
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResultReceived(result)
        }
    }

    /**
     * Only `RESULT_OK` with extras does anything. `backHome` is checked before `backMember`, so if
     * both are set, the page goes to the Vod tab.
     */
    private fun onResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val bundle = result.data?.extras
            if (bundle != null) {
                if (bundle.getBoolean("backHome", false)) {
                    changeTab(MainActivity.MainTab.Vod)
                } else if (bundle.getBoolean("backMember", false)) {
                    changeTab(MainActivity.MainTab.Member)
                }
            }
        }
    }

    /**
     * The arrow turns 180 degrees when the intro is open, and the intro is hidden with `GONE`, so
     * it takes no space while closed.
     */
    private fun updateIntroLayout() {
        val b = binding ?: return
        b.vodDetailIntroArrow.rotation = if (isIntroOpen) 180f else 0f
        b.vodDetailIntro.visibility = if (isIntroOpen) View.VISIBLE else View.GONE
    }

    /**
     * Public so callers can redraw after changing `vodItem`. Every field is read null-safely, so a
     * null `vodItem` gives blank texts and hidden badges.
     */
    fun updateMainContent() {
        val b = binding ?: return

        ImageTool.loadUrl(this, vodItem?.pic_url_h, b.vodDetailCover, ImageTool.ImageType.HORIZONTAL)

        b.vodDetailSingleOrder.visibility = if (vodItem?.isRestraint() == true) View.VISIBLE else View.GONE
        b.vodDetailExclusive.visibility = if (vodItem?.isExclusive() == true) View.VISIBLE else View.GONE

        b.vodDetailChtTitle.text = vodItem?.cname
        b.vodDetailEngTitle.text = vodItem?.ename

        val rankingString = vodItem?.ranking.orEmpty()
        // A blank ranking shows the "unknown" string. The chosen text is then formatted together
        // with the duration.
        val ranking = if (rankingString.isNotBlank()) vodItem?.ranking.orEmpty() else getString(R.string.ranking_unknown)
        b.vodDetailRanking.text = getString(R.string.format_drama_ranking, ranking, vodItem?.duration)

        b.vodDetailDirector.text = vodItem?.director
        b.vodDetailActor.text = vodItem?.actor
        // The intro is HTML and is rendered in legacy mode. A null intro renders as empty text.
        b.vodDetailIntro.text = HtmlCompat.fromHtml(vodItem?.intro.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Fetches the member's full collect list and only looks at the entry for the current episode.
     * With no matching entry the button keeps its present state.
     */
    private fun initCollectList() {
        RequestTool.collectList(LoginTool.memberId()) { result, data ->
            if (isOutOfScreen()) return@collectList
            val b = binding ?: return@collectList
            val theData = data?.data.orEmpty()
            for (theItem in theData) {
                if (theItem.bank_id == vodItem?.id) {
                    // Status "1" gives `collect = false`, which shows the collected look. Any
                    // other status shows not collected.
                    setCollect(b, theItem.status != "1")
                    break
                }
            }
        }
    }

    /**
     * Shows loading until the DRM response arrives. The loading is dismissed before the
     * out-of-screen check, so it is never left on screen.
     */
    private fun fetchDrmData(resumePosition: Long = 0) {
        showLoading()

        // An episode id that is missing or not numeric is sent as -1.
        val data = DrmRequestObject(LoginTool.memberId(), vodItem?.id?.toIntOrNull() ?: -1)
        RequestTool.drm(data) { result: HttpTool.Result, object_: DrmResultObject? ->
            dismissLoading().also {
                // Returns from the whole callback, so no dialog is shown once the fragment has
                // left the screen.
                if (isOutOfScreen()) return@drm
            }

            when (result) {
                HttpTool.Result.Success -> {
                    if (object_?.isSuccess == true) {
                        val authUrl = object_.data?.auth_url
                        if (authUrl != null && authUrl.isNotBlank()) {
                            // 判斷VOD是否為R18影片
                            val rate = vodItem?.ranking
                            // A ranking containing the localised limit string blocks playback and
                            // shows the rating dialog, even when a valid auth URL was returned.
                            if (rate != null && rate.contains(getString(R.string.limit))) {
                                showRate18Dialog()
                            } else {
                                showResumeWatchDialog(object_, resumePosition)
                            }
                        } else {
                            showNormalErrorDialog(getString(R.string.error_no_vod))
                        }
                    } else if (object_?.isPaidMemberOnly == true) {
                        showPaidPlanDialog()    // 跳訂閱方案
                    } else {
                        showNormalErrorDialog(object_?.message.orEmpty())
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }
        }
    }

    /**
     * Passes the episode and DRM result to the player as JSON strings. A failed serialisation
     * sends an empty string for that extra, and the player is still launched.
     */
    private fun goToPlay(object_: DrmResultObject?, resumePosition: Long = 0) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(requireContext(), PlayerActivity::class.java)
        try {
            val vodJson = Gson().toJson(vodItem).also {
                LogTool.printLog("GsonTool", it)
            }
            intent.putExtra("vodItem", vodJson)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message.orEmpty())
            intent.putExtra("vodItem", "")
        }

        // Milliseconds, the same unit that `showResumeWatchDialog` splits into hours, minutes and
        // seconds.
        intent.putExtra("resumePosition", resumePosition)

        var drmJson = ""
        try {
            drmJson = Gson().toJson(object_).also {
                LogTool.printLog("GsonTool", it)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message.orEmpty())
        }
        intent.putExtra("drmItem", drmJson)
        intentLauncher.launch(intent)
    }

    /**
     * Builds the purchase dialog and shows it before filling it in, so the text appears after the
     * dialog is already up. The banner text may be missing, and then the local string resources
     * are used instead.
     */
    private fun showPaidPlanDialog() {
        if (isOutOfScreen()) return

        val dialogBinding = PurchaseDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog(requireContext())
        dialog.customView(view = dialogBinding.root)
        dialog.show()

        val data = FirebaseBannerTool.getBanner(bannerPosition).firstOrNull()

        val singleLayoutBinding = dialogBinding.purchaseSingleLayout
        // With no single-order serials stored, the section offers paid single ordering at the
        // in-app product's price. Otherwise it offers to spend one of the stored serials.
        if (LoginTool.tvodSnData().isEmpty()) {
            TextTool.replaceOnlineHtmlText(singleLayoutBinding.purchaseSingleTitle, data?.vod_single_order_title.orEmpty(), getString(R.string.purchase_single_title))
            val price = SubsTool.inAppProduct()?.price
            singleLayoutBinding.purchaseSinglePrice.text = getString(R.string.format_purchase_single, price)

            val singleButton = data?.vod_single_order_button.orEmpty()
            if (singleButton.isNotBlank()) {
                singleLayoutBinding.purchaseSingleButton.text = singleButton
            }
            singleLayoutBinding.purchaseSingleButton.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener

                if (LoginTool.isLogin()) {
                    dialog.dismiss()
                    performInAppOrder(vodItem)
                } else {
                    showRegisterDialog(true)
                }
            }
        } else {
            // The title is formatted with the number of serials the member holds, and the price
            // line is hidden.
            singleLayoutBinding.purchaseSingleTitle.text = getString(R.string.purchase_user_single_serial_title, LoginTool.tvodSnData().size)
            singleLayoutBinding.purchaseSinglePrice.visibility = View.GONE
            singleLayoutBinding.purchaseSingleButton.setText(R.string.purchase_user_single_serial_button)
            singleLayoutBinding.purchaseSingleButton.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener

                if (LoginTool.isLogin()) {
                    dialog.dismiss()
                    // Redeems the member's stored serial by sending the fixed code "TVOD" through
                    // the same request that manual codes use.
                    val object_ = VodSerialRequestObject(
                        "TVOD",
                        LoginTool.memberId(),
                        vodItem?.id.orEmpty()
                    )
                    performVodSerial(object_)
                } else {
                    showRegisterDialog(true)
                }
            }
        }

        val subsLayoutBinding = dialogBinding.purchaseSubsLayout
        TextTool.replaceOnlineHtmlText(subsLayoutBinding.purchaseSubsTitle, data?.vod_subs_title.orEmpty(), getString(R.string.purchase_subs_title))

        val subsButton = data?.vod_subs_button.orEmpty()
        if (subsButton.isNotBlank()) {
            subsLayoutBinding.purchaseSubsButton.text = subsButton
        }
        subsLayoutBinding.purchaseSubsButton.setOnClickListener {
            dialog.dismiss()
            changeTab(MainActivity.MainTab.Subs)
        }
        // The subscription section is only shown for episodes that report `isRestraint()`.
        subsLayoutBinding.root.visibility = if (vodItem?.isRestraint() == true) View.VISIBLE else View.GONE

        // Reconnects billing so the single-order purchase can go ahead if the client has dropped.
        if (isBillingClientDisconnect()) initBillingClient()
    }

    /**
     * Both branches open the register web page from the positive button. A signed-in user gets
     * Close as the other button, while a signed-out user gets Login instead.
     */
    private fun showRate18Dialog() {
        val dialog = MaterialDialog(requireContext()).message(R.string.error_limit_vod)

        if (LoginTool.isLogin()) {
            dialog.positiveButton(R.string.preview_view_solution) {
                OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
            }
            dialog.negativeButton(R.string.close)
        } else {
            dialog.positiveButton(R.string.preview_view_solution) {
                OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
            }
            dialog.negativeButton(R.string.login) {
                transitFragment(MemberLoginFragment(true), "login")
            }
        }
        dialog.show()
    }

    /**
     * A position of 0 or less goes straight to the player from the start. A positive position asks
     * whether to resume or to start over.
     */
    private fun showResumeWatchDialog(object_: DrmResultObject?, resumePosition: Long = 0) {
        if (resumePosition > 0) {
            // Example: 3,723,000 ms is 3723 s, which gives ss = 3, mm = 62 % 60 = 2 and hh = 1, so
            // the dialog shows 1:02:03.
            val ss = resumePosition / 1000 % 60
            val mm = resumePosition / 1000 / 60 % 60
            val hh = resumePosition / 1000 / 60 / 60
            val progressString = getString(R.string.format_history_progress, hh, mm, ss)
            // The positive choice resumes at the saved position, and the negative choice restarts
            // from 0.
            showActionDialog(
                vodItem?.cname.orEmpty(), progressString, true,
                getString(R.string.watch_from_resume), getString(R.string.watch_from_begin),
                { goToPlay(object_, resumePosition) }, { goToPlay(object_, 0) }
            )
        } else {
            goToPlay(object_, resumePosition)
        }
    }

    /**
     * A collect value of true shows the white "my collection" look and clears the selection. False
     * shows the check mark and "collected" and sets the selection, which `onCollectClick` reads as
     * the current status.
     */
    fun setCollect(binding: VodDramaDetailBinding, collect: Boolean) {
        val whiteColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        val blackColor = ContextCompat.getColor(requireContext(), android.R.color.black)
        if (collect) {
            binding.vodDetailCollectIcon.setImageResource(R.drawable.my_collection_white)
            binding.vodDetailCollectText.setText(R.string.my_collection)
            binding.vodDetailCollectText.setTextColor(whiteColor)
            binding.vodDetailCollectLayout.isSelected = false
        } else {
            binding.vodDetailCollectIcon.setImageResource(R.drawable.solid_check)
            binding.vodDetailCollectText.setText(R.string.collected)
            binding.vodDetailCollectText.setTextColor(blackColor)
            binding.vodDetailCollectLayout.isSelected = true
        }
    }

    /**
     * Public and also used by the purchase dialog. On success it offers to play now and refreshes
     * the member account, because the redeemed code may change what the member owns.
     */
    fun performVodSerial(object_: VodSerialRequestObject) {
        showLoading()

        RequestTool.vodSerial(object_) { result, baseResult ->
            dismissLoading().also {
                if (isOutOfScreen()) return@vodSerial
            }

            when (result) {
                HttpTool.Result.Success -> {
                    if (baseResult?.isSuccess() == true) {
                        // "Watch now" clicks the play button, which runs the full path again from
                        // the history lookup and the DRM request.
                        showActionDialog(message = baseResult.message.orEmpty(), cancelable = true, positiveButtonText = getString(R.string.watch_movie), negativeButtonText = getString(R.string.watch_later), positiveButtonListener = { binding?.vodDetailPlayButton?.performClick() })

                        updateMemberData()
                    } else {
                        showDialog(message = baseResult?.message.orEmpty())
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }
        }
    }

    /**
     * Replaces the stored login object only when the request succeeds and reports success, and
     * ignores the result once the fragment has left the screen.
     */
    private fun updateMemberData() {
        RequestTool.updateAccount(LoginTool.memberId()) { result, object_ ->
            if (isOutOfScreen()) return@updateAccount

            if (result == HttpTool.Result.Success && object_?.isSuccess() == true) {
                LoginTool.loginObject = object_
            }
        }
    }
}
