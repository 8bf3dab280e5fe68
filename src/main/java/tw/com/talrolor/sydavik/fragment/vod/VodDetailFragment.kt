/*
 * Shows the detail screen for the vod item held in vodItem and wires its buttons for playing,
 * trailers, collecting, serial codes and purchase. Playback runs from the play tap through
 * loadHistory to fetchDrmData, then showResumeWatchDialog and goToPlay, which starts
 * PlayerActivity through intentLauncher; that launcher's result can switch the main tab. A
 * successful serial redemption in performVodSerial also leads to fetchDrmData, and a failed DRM
 * answer branches to the paid plan dialog, the register dialog or a server message. vodItem and
 * category are set by the caller or restored from the saved bundle as Gson strings. The network
 * callbacks shown here return early on isOutOfScreen() before they show any dialog or update any
 * view.
 */
package tw.com.talrolor.sydavik.fragment.vod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.PlayerActivity
import tw.com.talrolor.sydavik.activity.VimeoActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.data.inApp.InAppTool
import tw.com.talrolor.sydavik.databinding.PurchaseDialogBinding
import tw.com.talrolor.sydavik.databinding.VodDetailBinding
import tw.com.talrolor.sydavik.fragment.BaseInAppFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodSerialRequestObject
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.TextTool

class VodDetailFragment : BaseInAppFragment<VodDetailBinding>() {

    private val TAG = "VodDetailFragment"

    /**
     * Item whose data fills the screen and whose id is sent with the collect, serial and DRM
     * requests; the caller must set it before the view is created, because updateView reads it
     * only once.
     */
    var vodItem: VodItemResultObject? = null

    val SimilarSpans = 3

    val MaxItemSize = 12

    /**
     * Saved and restored together with vodItem, but nothing else in this class reads it.
     */
    var category: String = ""

    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    /**
     * Whether the synopsis is expanded; it starts false, so the synopsis is collapsed until the
     * title row is tapped.
     */
    private var isIntroShow = false

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): VodDetailBinding {
        return VodDetailBinding.inflate(inflater, container, false)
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
     * onViewCreated registers a fresh launcher each time a view is built, so each one is released
     * here with its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        intentLauncher.unregister()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle stores the item as a JSON string; onViewRestored parses it back, and a
        // missing key falls back to an empty string.
        outState.putString("vodItem", GsonTool.objectToString(vodItem))
        outState.putString("category", category)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            vodItem = GsonTool.stringToObject<VodItemResultObject>(bundle.getString("vodItem", ""))
            category = bundle.getString("category", "")
        }
    }

    /**
     * updateView only attaches click listeners that use intentLauncher, and those listeners fire
     * after initActivityLauncher has set the lateinit field, so calling it later in this sequence
     * is enough.
     */
    override fun onViewCreated() {
        updateView()
        updateSimilar()
        initActivityLauncher()
        initBillingClient()
    }

    /**
     * Billing for this screen queries only the single product id that InAppTool supplies.
     */
    override fun productIds(): List<String> {
        return listOf(InAppTool.productId())
    }

    /**
     * Once registration succeeds, the open register dialog is closed and a success message takes
     * its place, unless the screen is already out of view.
     */
    override fun onRegisterSuccess() {
        super.onRegisterSuccess()
        if (isOutOfScreen()) return
        registerDialog?.dismiss()
        showDialog(message = getString(R.string.success_register))
    }


    private fun updateView() {
        binding?.apply {
            ImageTool.loadBlur(
                fragment = this@VodDetailFragment,
                url = vodItem?.pic_url_v,
                imageView = vodDetailBlurBg
            )
            ImageTool.loadUrl(
                fragment = this@VodDetailFragment,
                url = vodItem?.pic_url_h,
                imageView = vodDetailCover,
                type = ImageTool.ImageType.HORIZONTAL
            )
            vodDetailCover.setOnClickListener {
                ImageTool.showImageViewer(
                    this@VodDetailFragment, vodDetailCover, listOf(
                        vodItem?.pic_url_h ?: "",
                        vodItem?.pic_url_v ?: ""
                    )
                )
            }
            // Comparing to true makes a null vodItem count as false, so both badges stay hidden
            // when there is no item.
            vodDetailSingleOrder.isVisible = vodItem?.isRestraint() == true
            vodDetailExclusive.isVisible = vodItem?.isExclusive() == true
            vodDetailChtTitle.text = vodItem?.cname
            vodDetailEngTitle.text = vodItem?.ename
            vodDetailDirector.text = vodItem?.director
            vodDetailActor.text = vodItem?.actor
            vodDetailNation.text = vodItem?.nation
            // A blank or missing duration shows the unknown text; otherwise the raw value is
            // placed into format_duration, so "120" is shown through that format string.
            vodDetailDuration.text = if (vodItem?.duration.isNullOrBlank()) {
                getString(R.string.duration_unknown)
            } else {
                getString(R.string.format_duration, vodItem?.duration)
            }
            vodDetailRanking.text = if (vodItem?.ranking.isNullOrBlank()) {
                getString(R.string.ranking_unknown)
            } else {
                vodItem?.ranking
            }
            vodDetailIntroTitleLayout.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener
                isIntroShow = !isIntroShow
                updateIntro()
            }
            // The synopsis is parsed as HTML in legacy mode, and a null intro produces empty text.
            vodDetailIntro.text = HtmlCompat.fromHtml(vodItem?.intro ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            vodDetailPlayLayout.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener
                // The history lookup runs on IO; loadHistory hands fetchDrmData (loading, dialogs)
                // back to the main dispatcher, at the saved position when there is one.
                CoroutineScope(Dispatchers.IO).launch {
                    loadHistory()
                }
            }
            // The trailer button appears only when the Vimeo list has at least one entry, and a
            // tap passes only the first URL to VimeoActivity.
            vodDetailTrailerLayout.isVisible =
                vodItem?.vimeoTrailerList().isNullOrEmpty() == false
            vodDetailTrailerLayout.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    setClass(requireContext(), VimeoActivity::class.java)
                    putExtra("vimeoUrl", vodItem?.vimeoTrailerList()?.firstOrNull() ?: "")
                })
            }
            initCollectList()
            // Collecting needs a login; a guest gets the register dialog and no request is sent.
            vodDetailCollectLayout.setOnClickListener { v ->
                if (!LoginTool.isLogin()) {
                    showRegisterDialog(true)
                    return@setOnClickListener
                }
                // A selected layout means the item is already collected, so the tap sends "0" to
                // remove it; an unselected layout sends "1" to add it.
                val status = if (v.isSelected) "0" else "1"
                RequestTool.collect(
                    LoginTool.memberId(),
                    vodItem?.id!!,
                    status
                ) { result, item ->
                    if (isOutOfScreen()) return@collect
                    when (result) {
                        HttpTool.Result.Success -> {
                            if (item?.isSuccess() == true) {
                                // Passing the current selection flips the look: a selected
                                // (collected) layout gives isCollect true, which setCollect draws
                                // as not collected and unselected, and the reverse holds for an
                                // unselected layout.
                                setCollect(this@apply, vodDetailCollectLayout.isSelected)
                            } else {
                                showDialog(message = item?.message ?: "")
                            }
                        }

                        HttpTool.Result.DataParsingFailed -> showDataErrorDialog()

                        HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()

                        else -> {}
                    }
                }
            }
            // Redeeming a serial needs a login; the input dialog does not accept empty text, and
            // the entered code is sent together with the member id and the vod id.
            vodDetailSerialButton.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener
                if (!LoginTool.isLogin()) {
                    showRegisterDialog(true)
                    return@setOnClickListener
                }
                MaterialDialog(requireContext()).apply {
                    title(R.string.discount_serial)
                    message(R.string.discount_serial_hint)
                    input(allowEmpty = false) { _, text ->
                        performVodSerial(
                            VodSerialRequestObject(
                                text.toString(),
                                LoginTool.memberId(),
                                vodItem?.id ?: ""
                            )
                        )
                    }
                    positiveButton(R.string.use_now)
                    negativeButton(R.string.close)
                    show()
                }
            }
        }
        updateIntro()
    }

    /**
     * Fetches the member's collection list so the collect button starts in the right state.
     */
    private fun initCollectList() {
        RequestTool.collectList(LoginTool.memberId()) { _, item ->
            if (isOutOfScreen()) return@collectList
            binding?.let { b ->
                // Only the first entry for this vod decides the collect state
                item?.data?.firstOrNull { it.bank_id == vodItem?.id }?.let {
                    // Status "1" marks the vod as collected, matching the "1" sent when adding; it
                    // gives isCollect false and so draws the collected look.
                    setCollect(b, it.status != "1")
                }
            }
        }
    }

    /**
     * isCollect true draws the not-collected look (white icon, my_collection label, unselected);
     * false draws the collected look and sets selected, which the click handler reads to choose
     * the next status. Returns without changes when the fragment has no context.
     */
    internal fun setCollect(binding: VodDetailBinding, isCollect: Boolean = true) {
        val context = this.getContext() ?: return
        val whiteColor = ContextCompat.getColor(context, android.R.color.white)
        val blackColor = ContextCompat.getColor(context, android.R.color.black)
        if (isCollect) {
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
     * Shows or hides the synopsis from isIntroShow and turns the arrow to 90 degrees when expanded
     * and to -90 when collapsed.
     */
    private fun updateIntro() {
        binding?.apply {
            if (isIntroShow) {
                vodDetailIntroTitleArrow.rotation = 90f
                vodDetailIntro.visibility = View.VISIBLE
            } else {
                vodDetailIntroTitleArrow.rotation = -90f
                vodDetailIntro.visibility = View.GONE
            }
        }
    }

    private fun updateSimilar() {
        CoroutineScope(Dispatchers.Main).launch {
            updateSimilar.invoke(this@VodDetailFragment)
        }
    }

    /**
     * Only a RESULT_OK return that carries extras is handled; backHome is checked first, so it
     * wins when both flags are true, and any other result leaves the screen as it is.
     */
    private fun initActivityLauncher() {
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    data.extras?.apply {
                        if (getBoolean("backHome", false)) {
                            changeTab(MainActivity.MainTab.Vod)
                        } else if (getBoolean("backMember", false)) {
                            changeTab(MainActivity.MainTab.Member)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up a vod by id in the Room database and opens its detail screen, or shows an error
     * dialog when no row matches.
     */
    internal fun onClickVod(vodId: String) {
        if (isOutOfScreen()) return

        // The application context is taken on the main thread before the switch to IO, so the
        // lookup does not need requireContext once the coroutine runs.
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val vodItem =
                VodDatabase.getInstance(appContext).vodDao().get(vodId)

            if (vodItem == null) {
                withContext(Dispatchers.Main) {
                    if (isOutOfScreen()) return@withContext
                    showDialog(message = getString(R.string.error_no_vod))
                }
            } else {
                withContext(Dispatchers.Main) {
                    // vodItem here is a VodItemResultObject, so this call resolves to the overload
                    // that opens the detail screen rather than back to this lookup.
                    onClickVod(vodItem)
                }
            }
        }
    }

    /**
     * Opens the episode detail screen with the episode, its id (empty when null) and the parent
     * vod, using the back-stack tag "dramaDetail".
     */
    private fun onClickDrama(drama: VodDramaResultObject, vodItem: VodItemResultObject) {
        val detailFragment = VodDramaDetailFragment().apply {
            dramaItem = drama
            dramaId = drama.id ?: ""
            this.vodItem = vodItem
        }
        transitFragment(detailFragment, "dramaDetail")
    }

    /**
     * Pushes a new detail screen for the given item; category is not passed on, so it stays empty
     * there.
     */
    internal fun onClickVod(vodItem: VodItemResultObject) {
        if (isOutOfScreen()) return
        val vodDetailFragment = VodDetailFragment().apply { this.vodItem = vodItem }
        transitFragment(vodDetailFragment)
    }

    /**
     * Sends a serial code or the "TVOD" marker to redeem this vod.
     */
    internal fun performVodSerial(purchaseItem: VodSerialRequestObject) {
        showLoading()
        RequestTool.vodSerial(purchaseItem) { status, item ->
            dismissLoading()
            if (isOutOfScreen()) return@vodSerial
            when (status) {
                HttpTool.Result.Success -> {
                    if (item?.isSuccess() == true) {
                        // On success the member can play at once, which fetches DRM data from
                        // position 0, or watch later.
                        showActionDialog(
                            message = item.message ?: "",
                            positiveButtonText = getString(R.string.watch_movie),
                            negativeButtonText = getString(R.string.watch_later),
                            positiveButtonListener = { fetchDrmData() }
                        )
                        // The account refresh runs straight away, before and regardless of the
                        // member's choice in the dialog.
                        updateMemberData()
                    } else {
                        showDialog(message = item?.message ?: "")
                    }
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()

                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()

                else -> {}
            }
        }
    }

    /**
     * Asks the server for DRM playback data and then plays, warns, or explains why playback is
     * refused.
     */
    internal fun fetchDrmData(resumePosition: Long = 0) {
        showLoading()
        val drmRequest = DrmRequestObject(
            LoginTool.memberId(),
            vodItem?.id?.toInt() ?: -1
        )
        RequestTool.drm(drmRequest) { status, item ->
            dismissLoading()
            if (isOutOfScreen()) return@drm
            when (status) {
                HttpTool.Result.Success -> {
                    if (item?.isSuccess == true) {
                        val url = item.data?.auth_url
                        if (url.isNullOrBlank()) {
                            showDialog(message = getString(R.string.error_no_vod))
                        } else {
                            // A preview answer for an item whose ranking contains the limit text
                            // leads to the age-limit dialog instead of playback.
                            if (item.data?.preview == true && vodItem?.ranking?.contains(
                                    getString(R.string.limit)
                                ) == true
                            ) {
                                showRate18Dialog()
                            } else {
                                showResumeWatchDialog(item, resumePosition)
                            }
                        }
                    } else {
                        // On refusal, paid-only content opens the purchase dialog, a logged-in
                        // member sees the server message, and a guest is asked to register.
                        if (item?.isPaidMemberOnly == true) {
                            showPaidPlanDialog()
                        } else {
                            if (LoginTool.isLogin()) {
                                showDialog(message = item?.message ?: "")
                            } else {
                                showRegisterDialog(true)
                            }
                        }
                    }
                }

                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()

                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()

                else -> {}
            }
        }
    }

    private fun showResumeWatchDialog(drm: DrmResultObject, resumePosition: Long = 0) {
        // Splits milliseconds into hours, minutes and seconds; for example 3,725,000 ms is 3725 s,
        // giving seconds 5, minutes 62 % 60 = 2 and hours 1.
        if (resumePosition > 0) {
            val seconds = resumePosition / 1000 % 60
            val minutes = resumePosition / 1000 / 60 % 60
            val hours = resumePosition / 1000 / 60 / 60
            val message = getString(
                R.string.format_history_progress, hours, minutes, seconds
            )
            val title = vodItem?.cname ?: ""
            // The positive button resumes at the saved position and the negative button restarts
            // from 0.
            showActionDialog(
                title,
                message,
                true,
                getString(R.string.watch_from_resume),
                getString(R.string.watch_from_begin),
                {
                    goToPlay(drm, resumePosition)
                }, {
                    goToPlay(drm, 0)
                }
            )
        } else {
            // A position of zero or less skips the question and plays from the start.
            goToPlay(drm, resumePosition)
        }
    }

    /**
     * The item and the DRM answer travel to PlayerActivity as JSON strings; it is started through
     * intentLauncher so that its result can change the main tab.
     */
    private fun goToPlay(drm: DrmResultObject, resumePosition: Long = 0) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(requireContext(), PlayerActivity::class.java)
        intent.putExtra("vodItem", GsonTool.objectToString(vodItem))
        intent.putExtra("resumePosition", resumePosition)
        intent.putExtra("drmItem", GsonTool.objectToString(drm))
        intentLauncher.launch(intent)
    }

    /**
     * Builds the purchase dialog with a single-title section and a subscription section, filling
     * titles and buttons from the first SUBS banner when one is present and otherwise from local
     * strings.
     */
    private fun showPaidPlanDialog() {
        if (isOutOfScreen()) return

        val dialogBinding =
            PurchaseDialogBinding.inflate(LayoutInflater.from(this.getContext()))
        val materialDialog = MaterialDialog(requireContext())
        materialDialog.customView(view = dialogBinding.root)
        materialDialog.show()

        val banner = FirebaseBannerTool.getBanner(FirebaseBannerPosition.SUBS).firstOrNull()

        with(dialogBinding.purchaseSingleLayout) {
            // With no stored TVOD serials, the member is offered an in-app purchase whose price
            // comes from SubsTool; a guest is sent to register and the dialog closes.
            if (LoginTool.tvodSnData().isEmpty()) {
                TextTool.replaceOnlineHtmlText(
                    purchaseSingleTitle, banner?.vod_single_order_title ?: "",
                    getString(R.string.purchase_single_title)
                )
                purchaseSinglePrice.text = getString(
                    R.string.format_purchase_single, SubsTool.inAppProduct()?.price
                )
                if (!banner?.vod_single_order_button.isNullOrBlank()) {
                    purchaseSingleButton.text = banner?.vod_single_order_button
                }
                purchaseSingleButton.setOnClickListener {
                    if (isOutOfScreen()) return@setOnClickListener

                    if (!LoginTool.isLogin()) {
                        showRegisterDialog(true)
                        materialDialog.dismiss()
                        return@setOnClickListener
                    }
                    materialDialog.dismiss()
                    performInAppOrder(vodItem)
                }
            } else {
                // With stored serials, the title shows how many there are, the price is hidden,
                // and the button redeems one with the "TVOD" code; a guest is sent to register
                // while this dialog stays open.
                purchaseSingleTitle.text = getString(
                    R.string.purchase_user_single_serial_title,
                    LoginTool.tvodSnData().size
                )
                purchaseSinglePrice.isGone = true
                purchaseSingleButton.setText(R.string.purchase_user_single_serial_button)
                purchaseSingleButton.setOnClickListener {
                    if (isOutOfScreen()) return@setOnClickListener
                    if (!LoginTool.isLogin()) {
                        showRegisterDialog(true)
                        return@setOnClickListener
                    }
                    materialDialog.dismiss()
                    performVodSerial(
                        VodSerialRequestObject(
                            "TVOD",
                            LoginTool.memberId(),
                            vodItem?.id ?: ""
                        )
                    )
                }
            }
        }

        with(dialogBinding.purchaseSubsLayout) {
            TextTool.replaceOnlineHtmlText(
                purchaseSubsTitle, banner?.vod_subs_title ?: "",
                getString(R.string.purchase_subs_title)
            )
            if (!banner?.vod_subs_button.isNullOrBlank()) {
                purchaseSubsButton.text = banner?.vod_subs_button
            }
            purchaseSubsButton.setOnClickListener {
                materialDialog.dismiss()
                changeTab(MainActivity.MainTab.Subs)
            }
            // The subscription section is hidden for items that need a single order.
            root.isGone = vodItem?.isRestraint() == true
        }

        // Reconnects billing when it has dropped, so that the in-app purchase offered above can go
        // through.
        if (isBillingClientDisconnect()) initBillingClient()
    }

    /**
     * Replaces the stored login object only when the refresh succeeds and the server reports
     * success; any other answer keeps the old data.
     */
    private fun updateMemberData() {
        RequestTool.updateAccount(LoginTool.memberId()) { status, item ->
            if (isOutOfScreen()) return@updateAccount
            if (status == HttpTool.Result.Success && item?.isSuccess() == true) {
                LoginTool.loginObject = item
            }
        }
    }

    /**
     * Both branches show the age-limit message with a button that opens the web registration page;
     * a guest also gets a login button that opens MemberLoginFragment with the tag "login", and a
     * logged-in member gets only close.
     */
    private fun showRate18Dialog() {
        if (LoginTool.isLogin()) {
            MaterialDialog(requireContext()).apply {
                message(R.string.error_limit_vod)
                positiveButton(R.string.preview_view_solution) {
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                negativeButton(R.string.close)
                show()
            }
        } else {
            MaterialDialog(requireContext()).apply {
                message(R.string.error_limit_vod)
                positiveButton(R.string.preview_view_solution) {
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                negativeButton(R.string.login) {
                    transitFragment(MemberLoginFragment(true), "login")
                }
                show()
            }
        }
    }

}
