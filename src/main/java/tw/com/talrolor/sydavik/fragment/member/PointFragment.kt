/*
 * Shows a member's point page: the balance, the gift-voucher quota, a daily check-in button, an
 * auto-scrolling banner, two lists built by PointMHAdapter and a two-column grid of point sale
 * items. Content first renders from what PointTool, PointSaleTool and GiftVoucherTool already
 * hold, and onViewCreated fetches fresh point or voucher data only when those tools report it
 * stale. A point fetch stores the response in PointTool and redraws every section. It then chains
 * into the point sale fetch when that data is stale or the user pulled to refresh, and the loading
 * indicator stays up until the last request in the chain ends. Banner auto-scrolling runs on a
 * java.util.Timer between onResume and onPause, and each tick hops to the main thread before
 * touching views.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.adapter.ActionBannerAdapter
import tw.com.talrolor.sydavik.adapter.giftVoucher.PointGiftVoucherAdapter
import tw.com.talrolor.sydavik.adapter.point.PointMHAdapter
import tw.com.talrolor.sydavik.data.AdTool
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.point.PointSaleTool
import tw.com.talrolor.sydavik.data.point.PointTool
import tw.com.talrolor.sydavik.databinding.PointBinding
import tw.com.talrolor.sydavik.databinding.PointGiftVoucherBinding
import tw.com.talrolor.sydavik.databinding.PointSaleItemBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.verify.PhoneVerifyFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.store.GiftVoucherTool
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.TextTool
import tw.com.talrolor.sydavik.tool.UiModeTool

class PointFragment: BaseFragment<PointBinding>() {

    /**
     * Key for FirebaseBannerTool.getBanner; the first banner at this position supplies the
     * check-in hint text, the auto-loop switch and the loop interval.
     */
    private val bannerPosition = FirebaseBannerPosition.POINT
    /**
     * One snap helper shared by three lists; a SnapHelper serves a single RecyclerView at a time,
     * so each attach call moves it, and because initialBanner runs last in onViewCreated the
     * helper ends up snapping the banner list.
     */
    private val bannerSniperHelper = LinearSnapHelper()
    /**
     * Created lazily by startBannerLooping and reused across pause and resume; only onDestroy
     * cancels and clears it.
     */
    private var timer: Timer? = null
    /**
     * The currently scheduled looping task, kept so stopBannerLooping can cancel it without ending
     * the timer.
     */
    private var timerTask: TimerTask? = null

    /**
     * Both adapters are lateinit and assigned in the init methods, so update() must not run before
     * initReceiveGift and initOtherGood.
     */
    private lateinit var otherGoodAdapter: PointMHAdapter
    private lateinit var receiveGiftAdapter: PointMHAdapter

    /**
     * Assigned at the top of onViewCreated, before initialBanner and the looping task read it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bannerAdapter: ActionBannerAdapter


    /**
     * Requests the member's gift voucher data. On success the result is stored in GiftVoucherTool
     * on the main thread even if the view is gone, and only the balance header is redrawn, since
     * that is where myQuota is shown.
     */
    private fun fetchGiftVoucher() {
        with(RequestTool) {
            giftVoucher(LoginTool.memberId()) { result, jsonObject ->
                when (result) {
                    HttpTool.Result.Success -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            GiftVoucherTool.giftVoucherObject = jsonObject
                            if (!isOutOfScreen()) {
                                updateMyPoint()
                            }
                        }
                    }
                    HttpTool.Result.DataParsingFailed -> {
                        showDataErrorDialog()
                    }
                    HttpTool.Result.NetworkFailed -> {
                        showNetworkErrorDialog()
                    }
                    else -> {

                    }
                }
            }

        }
    }

    /**
     * Loads point data and may chain into the point sale request; forced is true only from
     * pull-to-refresh, which makes the sale list reload even when PointSaleTool does not report it
     * stale.
     */
    private fun fetchPointData(forced: Boolean = false) {
        showLoading()
        RequestTool.point { result, response ->
            if (isOutOfScreen()) {
                dismissLoading()
                return@point
            }

            when (result) {
                HttpTool.Result.Success -> {
                    // A parsed response can still carry a failure flag; then its message, or an
                    // empty string when absent, is shown and the cached data is left untouched.
                    if (response?.isSuccess == true) {
                        with(PointTool) {
                            pointObject = response
                            // Marking the data fresh is what keeps onViewCreated from refetching
                            // on the next visit.
                            markDataUpdated()
                        }
                        // Views are redrawn on the main thread since update() touches bindings and
                        // adapters.
                        CoroutineScope(Dispatchers.Main).launch {
                            update()
                        }
                    } else {
                        showDialog(message = response?.message?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {

                }
            }

            // Runs after every result, failures included. The chained request calls showLoading
            // again so the indicator stays visible, and loading is dismissed here only when no
            // chain follows.
            if (PointSaleTool.isRequireUpdate() || forced) {
                fetchPointSaleData()
            } else {
                dismissLoading()
            }


        }

    }

    /**
     * Loads the point sale list. dismissLoading runs first in the callback, so the spinner and the
     * pull-to-refresh indicator stop whether or not the view is still shown; on success the grid
     * is rebuilt through updateExchange, which switches to the main thread itself.
     */
    private fun fetchPointSaleData() {
        showLoading()
        with(RequestTool) {
            pointSale { result, jsonObject ->
                dismissLoading()

                if (isOutOfScreen()) {
                    return@pointSale
                }


                when (result) {
                    HttpTool.Result.Success -> {
                        if (jsonObject?.isSuccess == true) {

                            with(PointSaleTool) {
                                pointSaleObject = jsonObject
                                markDataUpdated()
                            }

                            updateExchange()
                        } else {
                            showDialog(message = jsonObject?.message?: "")
                        }

                    }
                    HttpTool.Result.DataParsingFailed -> {
                        showDataErrorDialog()
                    }
                    HttpTool.Result.NetworkFailed -> {
                        showNetworkErrorDialog()
                    }
                    else -> {

                    }
                }

            }

        }
    }

    /**
     * Asks the server to send a verification mail for the logged-in member and shows the server's
     * reply message; a guest gets the login dialog instead, and no request is sent.
     */
    internal fun goToVerifyMail() {
        if (isOutOfScreen()) {
            return
        }

        with(LoginTool) {
            if (!isLogin()) {
                showLoginDialog()
                return
            }

            showLoading()
            with(RequestTool) {
                mailVerify(memberId()) { result, response ->
                    dismissLoading()
                    // The screen may have closed while the request was in flight, so no dialog is
                    // shown then.
                    if (isOutOfScreen()) {
                        return@mailVerify
                    }

                    when (result) {
                        HttpTool.Result.Success -> {
                            showDialog(message = response?.message?: "")

                        }
                        HttpTool.Result.DataParsingFailed -> {
                            showDataErrorDialog()
                        }
                        HttpTool.Result.NetworkFailed -> {
                            showNetworkErrorDialog()
                        }
                        else -> {

                        }
                    }
                }

            }
        }
    }

    /**
     * Opens phone verification on top of this screen; the keyboard is hidden first, and guests are
     * sent to the login dialog.
     */
    internal fun goToVerifyPhone() {
        if (isOutOfScreen()) {
            return
        }

        hideSoftKeyboard()

        if (!LoginTool.isLogin()) {
            showLoginDialog()
            return
        }
        addFragment(PhoneVerifyFragment())
    }

    /**
     * Sets up the vertical perks list from PointTool.perks(), with nested scrolling turned off so
     * the list moves with the page. Item offsets are raw pixels, not dp, so 20 and 10 look thinner
     * on denser screens.
     */
    private fun initOtherGood() {
        otherGoodAdapter = PointMHAdapter(this)
        binding?.pointOtherGoodLayout?.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            pointOtherGoodRecycle.layoutManager = linearLayoutManager
            pointOtherGoodRecycle.isNestedScrollingEnabled = false
            pointOtherGoodRecycle.addItemDecoration(
                object: RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.right = 20
                        outRect.left = 20
                        outRect.top = 10
                        outRect.bottom = 10
                    }
                }
            )

            otherGoodAdapter.data = PointTool.perks()
            otherGoodAdapter.onClickMHListener = ::onClickMH
            pointOtherGoodRecycle.adapter = otherGoodAdapter
            // Later attach calls on the same helper replace this one, ending with the banner list.
            bannerSniperHelper.attachToRecyclerView(pointOtherGoodRecycle)
            customPointTabItem.customPointTabTitle.text = getString(R.string.other_must_play)

        }
    }

    /**
     * Same setup as initOtherGood for the received-gift list, which uses the same inner view id
     * inside its own included layout. Here the offsets are 20 pixels on every side and nested
     * scrolling is left on.
     */
    private fun initReceiveGift() {
        receiveGiftAdapter = PointMHAdapter(this)
        binding?.pointReceiveGiftLayout?.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            pointOtherGoodRecycle.layoutManager = linearLayoutManager
            pointOtherGoodRecycle.addItemDecoration(
                object: RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.right = 20
                        outRect.left = 20
                        outRect.top = 20
                        outRect.bottom = 20
                    }
                }
            )

            receiveGiftAdapter.data = PointTool.receiveGift()
            receiveGiftAdapter.onClickMHListener = ::onClickMH
            pointOtherGoodRecycle.adapter = receiveGiftAdapter
            bannerSniperHelper.attachToRecyclerView(pointOtherGoodRecycle)
            customPointTabItem.customPointTabTitle.text = getString(R.string.receive_prizes)

        }
    }

    /**
     * A pull always passes forced = true, so both point and point sale data reload; the spinner
     * stops through the dismissLoading override.
     */
    private fun initSwipeRefresh() {
        binding?.let {
            with(it.pointSwipeRefreshLayout) {
                setColorSchemeResources(R.color.colorAccent)
                setOnRefreshListener {
                    fetchPointData(true)
                }
            }
        }
    }


    /**
     * Horizontal banner list with the snap helper, so a swipe or an auto-scroll settles on one
     * banner; its adapter must already exist, which onViewCreated ensures.
     */
    private fun initialBanner() {
        binding?.pointBannerLayout?.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            bannerRecyclerView.layoutManager = linearLayoutManager

            bannerAdapter.data = PointTool.banners()
            bannerAdapter.onClickBannerItemListener = ::onClickActionBanner
            bannerRecyclerView.adapter = bannerAdapter
            bannerSniperHelper.attachToRecyclerView(bannerRecyclerView)
        }
    }

    /**
     * Wires the balance header. Tapping the balance opens point history for members, the check-in
     * hint comes from this position's first remote banner with a local string as fallback, and
     * both voucher views open the same voucher dialog.
     */
    private fun initialMyPoint() {
        binding?.pointTopLayout?.apply {
            pointTopMyPointLayout.setOnClickListener {
                hideSoftKeyboard()
                if (LoginTool.isLogin()) {
                    addFragment(MemberPointHistoryFragment())
                } else {
                    showLoginDialog()
                }
            }

            val banner = FirebaseBannerTool.getBanner(bannerPosition).firstOrNull()

            TextTool.replaceOnlineHtmlText(
                pointTopCheckInHint,
                banner?.check_in_hint?: "",
                getString(R.string.point_daily_check_in_hint)
            )



            pointTopCheckInButton.setOnClickListener {
                if (isOutOfScreen()) {
                    return@setOnClickListener
                }
                hideSoftKeyboard()

                val loginTool = LoginTool
                if (!loginTool.isLogin()) {
                    showLoginDialog()
                    return@setOnClickListener
                }

                // Check-in needs both mail and phone verification; the dialog offers only the
                // missing steps.
                if (!(loginTool.isMailVerified() && loginTool.isPhoneVerified())) {
                    val dialog = MaterialDialog(requireContext())
                    dialog.message(R.string.error_verify_first)
                    // Three cases. With neither verified, phone is the positive button and mail
                    // the negative one; with only phone missing, phone plus close are offered;
                    // reaching else means phone is verified, so only mail is missing.
                    when {
                        !loginTool.isMailVerified() && !loginTool.isPhoneVerified() -> {
                            dialog.positiveButton(R.string.verify_phone) {
                                goToVerifyPhone()
                            }
                            dialog.negativeButton(R.string.verify_mail) {
                                goToVerifyMail()

                            }
                        }
                        !loginTool.isPhoneVerified() -> {
                            dialog.positiveButton(R.string.verify_phone) {
                                goToVerifyPhone()
                            }
                            dialog.negativeButton(R.string.close)
                        }
                        else -> {
                            dialog.positiveButton(R.string.verify_mail) {
                                goToVerifyMail()
                            }
                            dialog.negativeButton(R.string.close)
                        }
                    }
                    dialog.show()
                    return@setOnClickListener
                }

                // Reached only for a logged-in member with both verifications done.
                performCheckIn()
            }
            pointTopGiftVoucherDetailButton.setOnClickListener {
                showPaidPlanDialog()
            }
            pointTopMyGiftVoucherLayout.setOnClickListener {
                showPaidPlanDialog()
            }
        }
    }

    /**
     * Handles a tap in either PointMHAdapter list: the type "lux_app" goes to openLux, and any
     * other type is passed to openMagicHour as the single "type" entry of its parameter map.
     */
    internal fun onClickMH(type:String) {
        if (isOutOfScreen()) {
            return
        }

        if (type == "lux_app") {
            OpenWebTool.openLux(requireContext())
        } else {
            OpenWebTool.openMagicHour(
                requireContext(),
                hashMapOf(
                    "type" to type
                )
            )

        }
    }

    /**
     * Called from a sale grid tile after its opening check passes; every tile opens the same page
     * with type "point", so no item detail is passed.
     */
    internal fun onClickPointSaleItem() {
        if (isOutOfScreen()) {
            return
        }

        OpenWebTool.openMagicHour(
            requireContext(),
            hashMapOf(
                "type" to "point"
            )
        )
    }

    /**
     * Sends the daily check-in. A null response counts as failure. Status "401" shows the
     * banned-account dialog, whose HTML message links open in an external viewer through
     * ACTION_VIEW, and any other failure shows the server message. On success, point data is
     * refetched without force, so the balance and the check-in button state update.
     */
    private fun performCheckIn() {
        showLoading()
        with(RequestTool) {
            pointCheckIn(LoginTool.memberId()) { result, response ->
                dismissLoading()
                if (isOutOfScreen()) {
                    return@pointCheckIn
                }

                when (result) {
                    HttpTool.Result.Success -> {
                        if (response?.isSuccess() != true) {
                            if (response?.status == "401") {
                                val dialog = MaterialDialog(requireContext())
                                dialog.title(R.string.error_account)
                                dialog.message(R.string.error_account_is_banned) {
                                    html {
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(it)
                                        startActivity(intent)
                                    }
                                }
                                dialog.positiveButton(R.string.close)
                                dialog.show()
                            } else {
                                showDialog(message = response?.message?: "")
                            }

                        } else {
                            showDialog(message = getString(R.string.success_point_check_in))
                            fetchPointData()
                        }

                    }
                    HttpTool.Result.DataParsingFailed -> {
                        showDataErrorDialog()
                    }
                    HttpTool.Result.NetworkFailed -> {
                        showNetworkErrorDialog()
                    }
                    else -> {

                    }
                }

            }

        }
    }

    /**
     * Builds a new dialog on every call with its own PointGiftVoucherAdapter; the rounded
     * background drawable is applied in the show listener.
     */
    private fun showPaidPlanDialog() {
        if (isOutOfScreen()) {
            return
        }

        val adapter = PointGiftVoucherAdapter(this)
        val binding = PointGiftVoucherBinding.inflate(LayoutInflater.from(context))
        binding.pointGiftVoucherRecyclerView.adapter = adapter
        binding.pointGiftVoucherRecyclerView.layoutManager = LinearLayoutManager(context)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
        dialog.setOnShowListener {
            dialog.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(),R.drawable.point_gift_dialog_bg)
            )
        }
        dialog.show()


    }



    /**
     * Starts auto-scrolling only when there are at least two banners and the first remote banner
     * does not switch looping off; a missing banner counts as on. Any earlier task is cancelled
     * first, so calls from repeated resumes do not stack tasks on the shared timer.
     */
    private fun startBannerLooping() {
        if (PointTool.banners().size < 2) {
            return
        }

        val banner = FirebaseBannerTool.getBanner(bannerPosition).firstOrNull()
        if (banner?.autoLooping == false) {
            return
        }

        stopBannerLooping()
        // Runs on the timer's background thread, so it checks the banner count there and does all
        // view work in a main-thread coroutine.
        val task = object: TimerTask() {
            override fun run() {
                if (isOutOfScreen()) {
                    return
                }
                if (PointTool.banners().size < 2) {
                    return
                }

                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        if (isOutOfScreen()) {
                            return@launch
                        }
                        binding?.pointBannerLayout?.apply {
                            val layoutManager = bannerRecyclerView.layoutManager as LinearLayoutManager
                            val recyclerView = bannerRecyclerView
                            // Uses the adapter's own item count; with fewer than two cells the
                            // tick does nothing.
                            val cellCount = bannerAdapter.itemCount
                            if (cellCount < 2) {
                                return@launch
                            }
                            // 獲取當前顯示的第一個項目位置
                            val curPos = layoutManager.findFirstVisibleItemPosition()
                            // 計算下一個項目位置
                            val nextPos = (curPos + 1) % cellCount
                            // Queued on the view's message queue. With 3 banners and the first
                            // visible at position 2, nextPos is (2 + 1) % 3 = 0, wrapping back to
                            // the start; a position of -1, when nothing is visible, also gives 0.
                            recyclerView.post {
                                recyclerView.smoothScrollToPosition(nextPos)
                            }
                        }


                    } catch (e: Exception) {
                        // 輪播失敗時略過
                    }
                }
            }
        }
        (timer ?: Timer().also { timer = it }).schedule(
            task,
            banner?.loopingDuration?: 3000,
            banner?.loopingDuration?: 3000
        )
        // Delay and period both come from loopingDuration in milliseconds, defaulting to 3000, so
        // the first scroll waits one full interval.
        timerTask = task

    }

    /**
     * Cancels only the task; the Timer thread stays alive for the next startBannerLooping until
     * onDestroy.
     */
    private fun stopBannerLooping() {
        timerTask?.cancel()

    }

    /**
     * Redraws the balance header and the three list sections from cached tool data; the sale grid
     * is not included and is rebuilt separately by updateExchange.
     */
    internal fun update() {
        updateMyPoint()
        updateBanner()
        updateReceiveGift()
        updateOtherGood()


    }

    /**
     * Replaces the banner data wholesale and notifies a full change.
     */
    private fun updateBanner() {
        binding?.let { binding ->
            binding.pointBannerLayout?.let {
                bannerAdapter.data = PointTool.banners()
                bannerAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Rebuilds the sale grid from scratch on the main thread: old tiles are removed and one tile
     * is inflated per PointSaleTool.pointsTickets() entry. The whole section is hidden while
     * DeviceTool.isThisVersionInReview() is true.
     */
    private fun updateExchange() {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.pointMissionLayout?.apply {
                if (DeviceTool.isThisVersionInReview()) {
                    root.visibility = View.GONE
                    return@launch
                } else {
                    root.visibility = View.VISIBLE
                }
                pointMissionExchangeContentLayout.removeAllViews()

                val displayMetrics = resources.displayMetrics
                val screenWidthPx = displayMetrics.widthPixels
                // Content width is the screen minus 50dp, halved per column. For example, 1080 px
                // wide at density 3 gives 1080 - 150 = 930 px and tiles of 465 px, with spacing_20
                // = 60 px and spacing_10 = 30 px.
                val contentWidthPx = screenWidthPx - 50 * displayMetrics.density

                val spacing_20 = (20 * displayMetrics.density).toInt()
                val spacing_10 = (10 * displayMetrics.density).toInt()


                val itemWidth = (contentWidthPx * 1f / 2).toInt()

                PointSaleTool.pointsTickets().forEachIndexed { index, pointSaleDataResultObject ->
                    val pointBinding = PointSaleItemBinding.inflate(LayoutInflater.from(context))

                    ImageTool.loadUrl(this@PointFragment, pointSaleDataResultObject.picUrlV, pointBinding.pointSaleItemCover, ImageTool.ImageType.VERTICAL)
                    if (!pointSaleDataResultObject.chatStoreIconUrl.isNullOrBlank()) {
                        pointBinding.pointSaleItemTag.visibility = View.VISIBLE
                        ImageTool.loadUrl(this@PointFragment, pointSaleDataResultObject.chatStoreIconUrl, pointBinding.pointSaleItemTag, ImageTool.ImageType.VERTICAL)
                    } else {
                        pointBinding.pointSaleItemTag.visibility = View.GONE

                    }
                    pointBinding.pointSaleItemTitle.text = pointSaleDataResultObject.name
                    pointBinding.pointSaleItemTitle.setLines(2)
                    pointBinding.pointSaleItemTitle.ellipsize = TextUtils.TruncateAt.END
                    // chatQty is compared as the string "0", which shows the sold-out tag.
                    // Otherwise the remaining count is shown only to VIP members or for items
                    // whose isShowQty() is true, and a single space fills the text when it is
                    // hidden.
                    if (pointSaleDataResultObject.chatQty == "0") {
                        pointBinding.pointSaleItemSoldOutTag.visibility = View.VISIBLE
                        pointBinding.pointSaleItemRemain.text = " "
                    } else {
                        if (!AdTool.isMemberInVips() && !pointSaleDataResultObject.isShowQty()) {
                            pointBinding.pointSaleItemSoldOutTag.visibility = View.GONE
                            pointBinding.pointSaleItemRemain.text = " "
                        } else {
                            pointBinding.pointSaleItemSoldOutTag.visibility = View.GONE
                            pointBinding.pointSaleItemRemain.text = getString(R.string.format_point_sale_remain, pointSaleDataResultObject.chatQty)
                        }

                    }
                    // INVISIBLE rather than GONE keeps the price's space in the tile layout.
                    pointBinding.pointSaleItemPrice.visibility = View.INVISIBLE

                    pointBinding.pointSaleItemPoint.text = pointSaleDataResultObject.chatPoints

                    pointBinding.pointSaleItemPlus.visibility = View.GONE
                    pointBinding.pointSaleItemPointIcon.visibility = View.VISIBLE

                    // The point icon follows the app's own color mode setting: white in dark mode,
                    // blue otherwise.
                    if (AppConfigTool.colorMode() == UiModeTool.ThemeMode.Dark) {
                        pointBinding.pointSaleItemPointIcon.setImageResource(R.drawable.point_white_icon)
                    } else {
                        pointBinding.pointSaleItemPointIcon.setImageResource(R.drawable.point_blue_icon)
                    }
                    pointBinding.root.setOnClickListener {
                        // Items still blocked before opening ignore taps.
                        if (pointSaleDataResultObject.isBlockBeforeOpening()) {
                            return@setOnClickListener
                        }

                        onClickPointSaleItem()
                    }

                    // Tiles fill row by row in two columns. Index 3 gives row 1, column 1, so that
                    // tile gets topMargin spacing_10 and leftMargin spacing_10.
                    val row = index / 2
                    val column = index % 2

                    // 设置 GridLayout 的 spec
                    val rowSpec = GridLayout.spec(row, 1)
                    val columnSpec = GridLayout.spec(column, 1)

                    val params = GridLayout.LayoutParams(rowSpec, columnSpec).apply {
                        width = itemWidth.toInt() // 每個項目寬度為扣除間距後的一半
                        topMargin = if (row == 0) 0 else spacing_10 // 第一行沒有頂部間距
                        leftMargin = if (column == 0) spacing_20 else spacing_10 // 第一列使用較大的左邊間距
                    }

                    pointMissionExchangeContentLayout.addView(pointBinding.root, params)
                }
            }
        }
    }

    /**
     * Shows the point balance and the voucher quota, and sets the check-in button: disabled with
     * the already-checked-in label when PointTool says today's check-in is done, enabled with the
     * check-in label otherwise.
     */
    private fun updateMyPoint() {
        binding?.pointTopLayout?.apply {
            pointTopMyPoint.text = PointTool.myPoint()
            pointTopMyGiftVoucher.text = String.format(getString(R.string.point_param), GiftVoucherTool.myQuota())

            if (PointTool.isTodayCheckIn(requireContext())) {
                pointTopCheckInButton.isEnabled = false
                pointTopCheckInButton.setText(R.string.point_daily_check_in_already)
            } else {
                pointTopCheckInButton.isEnabled = true
                pointTopCheckInButton.setText(R.string.check_in)
            }

        }


    }

    /**
     * Hidden while DeviceTool.isThisVersionInReview() is true, and the early return then leaves
     * the adapter's old data in place; otherwise perks are reloaded into the adapter.
     */
    private fun updateOtherGood() {
        binding?.pointOtherGoodLayout?.apply {
            if (DeviceTool.isThisVersionInReview()) {
                root.visibility = View.GONE
                return
            } else {
                root.visibility = View.VISIBLE
            }
            otherGoodAdapter.data = PointTool.perks()
            otherGoodAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same rule as updateOtherGood, applied to the received-gift list.
     */
    private fun updateReceiveGift() {
        binding?.pointReceiveGiftLayout?.apply {
            if (DeviceTool.isThisVersionInReview()) {
                root.visibility = View.GONE
                return
            } else {
                root.visibility = View.VISIBLE
            }
            receiveGiftAdapter.data = PointTool.receiveGift()
            receiveGiftAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each fetch path ends in dismissLoading, so this also ends a pull-to-refresh when its last
     * request finishes.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        binding?.pointSwipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Detaching the snap helper removes its listeners from the destroyed banner list, and looping
     * stops along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerSniperHelper.attachToRecyclerView(null)
        stopBannerLooping()
    }

    /**
     * The Timer outlives view recreation and is cancelled only here, ending its thread;
     * startBannerLooping makes a new one when needed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * Looping runs only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        stopBannerLooping()
    }

    /**
     * Restarts looping with the current banner count and remote settings.
     */
    override fun onResume() {
        super.onResume()
        startBannerLooping()
    }

    /**
     * Order matters: bannerAdapter must exist before initialBanner, and all init methods must run
     * before update(), which reads the lateinit adapters. Cached data is shown first, and network
     * fetches then run only for data the tools mark stale.
     */
    override fun onViewCreated() {
        bannerAdapter = ActionBannerAdapter(this)

        initSwipeRefresh()
        initialMyPoint()
        initReceiveGift()
        initOtherGood()
        initialBanner()


        updateExchange()
        update()

        if (PointTool.isRequireUpdate()) {
            fetchPointData()
        }

        if (GiftVoucherTool.isRequireUpdate()) {
            fetchGiftVoucher()
        }

    }

    /**
     * attachToParent is false, so the inflated view is returned unattached, as a fragment's view
     * must be.
     */
    override fun binding(inflater: LayoutInflater, container: ViewGroup?): PointBinding {
        return PointBinding.inflate(inflater, container, false)
    }
}
