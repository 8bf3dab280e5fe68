/*
 * Shows the detail page for one adult video, with a swipeable cover strip, title and metadata, a
 * shuffled "also like" grid, and buttons for play, trailer and collect. The caller fills four
 * public item fields before the page opens. They are written to the saved-state Bundle as JSON and
 * read back after recreation. Play runs from onPlayClick, which looks up history on an IO thread,
 * to fetchDrmData on the main thread. The DRM result then leads to showResumeWatchDialog and
 * goToPlay, or to a rate-18, paid-plan, register or message dialog. The paid-plan dialog leads to
 * an in-app order, a TVOD serial redemption through performVodSerial, or the subscription tab.
 */
package tw.com.talrolor.sydavik.fragment.vod.adult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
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
import tw.com.talrolor.sydavik.activity.VimeoActivity
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultCoverAdapter
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.data.VodAdultTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.inApp.InAppTool
import tw.com.talrolor.sydavik.databinding.PurchaseDialogBinding
import tw.com.talrolor.sydavik.databinding.VodAdultRowItemBinding
import tw.com.talrolor.sydavik.databinding.VodDetailAdultBinding
import tw.com.talrolor.sydavik.fragment.BaseInAppFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDramaDetailFragment
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultBannerResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodSerialRequestObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.TextTool

class VodDetailAdultFragment : BaseInAppFragment<VodDetailAdultBinding>() {

    private val TAG = "VodDetailFragment"

    /**
     * One of four possible sources. initCover and updateView take the title and covers from
     * otherItem first, then bannerItem, then adultItem, then vodItem.
     */
    var bannerItem: VodAdultBannerResultObject? = null

    var adultItem: VodAdultItemDataResultObject? = null

    var otherItem: VodAdultItemDataResultObject? = null

    /**
     * Unlike the other three fields, this one also drives the metadata, badges, trailer, DRM
     * request, collect call, purchase and serial redemption, so most actions need it to be
     * non-null.
     */
    var vodItem: VodItemResultObject? = null

    /**
     * Selects the remote banner whose category_title supplies the heading of the also-like
     * section.
     */
    private val bannerPosition = FirebaseBannerPosition.ADULT
    /**
     * Number of columns in the also-like grid, also used in the width and margin arithmetic of
     * updateAlsoLike.
     */
    private val Spans = 2
    /**
     * Caps the also-like grid at 8 cells, which is at most 4 rows with 2 columns.
     */
    private val MaxItemSize = 8

    /**
     * Assigned in initActivityLauncher from onViewCreated. goToPlay and onDestroyView both assume
     * it has been assigned.
     */
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * One helper is kept for the fragment's whole life. It is attached in initCover and detached
     * in onDestroyView, so it can attach to the new RecyclerView when the view is recreated.
     */
    private val snapHelper = LinearSnapHelper()

    /**
     * Assigned in initCover. The cover click listener reads its data list so that the image viewer
     * gets the same images the strip shows.
     */
    private lateinit var coverAdapter: VodAdultCoverAdapter

    /**
     * Gives the base class the single in-app product id this screen works with.
     */
    override fun productIds(): List<String> {
        return listOf(
            InAppTool.productId()
        )
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): VodDetailAdultBinding {
        return VodDetailAdultBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every resume, so the header again shows a back button and a centred logo, with no
     * title, bottom tab or member icon.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    /**
     * Reads back the four JSON strings under the same keys onSaveInstanceState writes. A parse
     * exception is logged and leaves that field null. A null Bundle leaves all four fields
     * unchanged.
     */
    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.let {
            val bannerItemString = savedInstanceState.getString("bannerItem", "")
            bannerItem = try {
                // The anonymous TypeToken subclass passes the concrete target type to Gson.
                val typeToken = object : TypeToken<VodAdultBannerResultObject>() {}.type
                Gson().fromJson<VodAdultBannerResultObject>(bannerItemString, typeToken)
            } catch (ex: Exception) {
                LogTool.printErrorLog("GsonTool", ex.message ?: "")
                null
            }

            val adultItemString = savedInstanceState.getString("adultItem", "")
            adultItem = try {
                val typeToken = object : TypeToken<VodAdultItemDataResultObject>() {}.type
                Gson().fromJson<VodAdultItemDataResultObject>(adultItemString, typeToken)
            } catch (ex: Exception) {
                LogTool.printErrorLog("GsonTool", ex.message ?: "")
                null
            }

            otherItem = GsonTool.stringToObject(savedInstanceState.getString("otherItem", ""))

            val vodItemString = savedInstanceState.getString("vodItem", "")
            vodItem = try {
                val typeToken = object : TypeToken<VodItemResultObject>() {}.type
                Gson().fromJson<VodItemResultObject>(vodItemString, typeToken)
            } catch (ex: Exception) {
                LogTool.printErrorLog("GsonTool", ex.message ?: "")
                null
            }
        }
    }

    /**
     * Writes each item field as JSON under its own key. If serialization throws, the error is
     * logged and an empty string is stored, so saving the state always completes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bannerItemString = try {
            Gson().toJson(bannerItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (ex: Exception) {
            LogTool.printErrorLog("GsonTool", ex.message ?: "")
            ""
        }
        outState.putString("bannerItem", bannerItemString)

        val adultItemString = try {
            Gson().toJson(adultItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (ex: Exception) {
            LogTool.printErrorLog("GsonTool", ex.message ?: "")
            ""
        }
        outState.putString("adultItem", adultItemString)

        val vodItemString = try {
            Gson().toJson(vodItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (ex: Exception) {
            LogTool.printErrorLog("GsonTool", ex.message ?: "")
            ""
        }
        outState.putString("vodItem", vodItemString)

        outState.putString("otherItem", GsonTool.objectToString(otherItem))
    }

    /**
     * Runs after the base class reports a successful registration. Unless the page is out of
     * screen, it closes the register dialog and confirms with a message.
     */
    override fun onRegisterSuccess() {
        super.onRegisterSuccess()
        if (isOutOfScreen()) return
        registerDialog?.dismiss()
        val message = getString(R.string.success_register)
        showDialog(message = message)
    }

    /**
     * Chooses the cover list using the same source order as updateView. A banner item or a bare
     * vodItem gives a one-image list, with an empty URL when the picture is missing. A tap opens
     * the image viewer on the whole list, starting at the tapped index.
     */
    private fun initCover() {
        binding?.let { binding ->
            snapHelper.attachToRecyclerView(binding.vodDetailAdultCoverRecyclerView)
            coverAdapter = VodAdultCoverAdapter(this).apply {
                if (otherItem != null) {
                    data = (
                        otherItem!!.pics()
                    )
                } else if (bannerItem != null) {
                    data = (
                        listOf(
                            bannerItem!!.picUrl1 ?: ""
                        )
                    )
                } else if (adultItem != null) {
                    data = (
                        adultItem!!.pics()
                    )
                } else {
                    data = (
                        listOf(
                            vodItem?.pic_url_h ?: ""
                        )
                    )
                }
                onClickBannerItemListener = { _, index, imageView ->
                    ImageTool.showImageViewer(
                        this@VodDetailAdultFragment,
                        imageView,
                        coverAdapter.data,
                        index
                    )
                }
            }
            binding.vodDetailAdultCoverRecyclerView.adapter = coverAdapter
        }
    }

    /**
     * The first banner at the ADULT position may rename the section heading, and the string
     * resource is passed as the other text. It then builds the grid, so the grid exists before any
     * refresh from fetchVodAdultData.
     */
    private fun initAlsoLike() {
        binding?.let { binding ->
            val item = FirebaseBannerTool
                .getBanner(bannerPosition)
                .firstOrNull()
            TextTool.replaceOnlineText(
                binding.vodDetailAdultAlsoLikeTitle,
                item?.category_title ?: "",
                getString(R.string.vod_also_like)
            )
            updateAlsoLike()
        }
    }

    /**
     * Handles the result from PlayerActivity. It acts only on RESULT_OK with extras: backHome
     * switches to the Vod tab and wins over backMember, which switches to the Member tab. Any
     * other result leaves the page as it is.
     */
    private fun initActivityLauncher() {
        intentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val extras = data?.extras
                    if (extras != null) {
                        val backHome = extras.getBoolean("backHome", false)
                        if (backHome) {
                            changeTab(MainActivity.MainTab.Vod)
                            return@registerForActivityResult
                        }
                        val backMember = extras.getBoolean("backMember", false)
                        if (backMember) {
                            changeTab(MainActivity.MainTab.Member)
                            return@registerForActivityResult
                        }
                    }
                }
            }
    }

    /**
     * Asks for the member's collection list and applies the first entry whose bank_id equals
     * vodItem's id. Status "1" passes false to setCollect, which shows the checked state. Any
     * other status shows the unselected state. If no entry matches, or the data is null, the
     * button keeps its layout default. The result code is not checked.
     */
    private fun initCollectList() {
        val memberId = LoginTool.memberId()
        RequestTool.collectList(memberId) { result, collectObject ->
            if (isOutOfScreen()) return@collectList
            binding?.let { binding ->
                if (collectObject?.data != null) {
                    val iterator = collectObject.data!!.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.bank_id == vodItem?.id) {
                            setCollect(binding, item.status != "1")
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is inverted compared with what the button shows. Passing true shows the white "my
     * collection" look with isSelected false, and passing false shows the check with isSelected
     * true. onCollectClick reads isSelected as the current state, so both methods depend on this
     * mapping.
     */
    internal fun setCollect(binding: VodDetailAdultBinding, collect: Boolean) {
        val colorOn = ContextCompat.getColor(requireContext(), android.R.color.white)
        val colorOff = ContextCompat.getColor(requireContext(), android.R.color.black)
        if (collect) {
            binding.vodDetailCollectIcon.setImageResource(R.drawable.my_collection_white)
            binding.vodDetailCollectText.setText(R.string.my_collection)
            binding.vodDetailCollectText.setTextColor(colorOn)
            binding.vodDetailAdultCollectButton.isSelected = false
            return
        }

        binding.vodDetailCollectIcon.setImageResource(R.drawable.solid_check)
        binding.vodDetailCollectText.setText(R.string.collected)
        binding.vodDetailCollectText.setTextColor(colorOff)
        binding.vodDetailAdultCollectButton.isSelected = true
    }

    /**
     * Only the title follows the four-source order. Every other field, badge and button state
     * comes from vodItem alone, so a null vodItem gives blank text, hidden badges and a hidden
     * trailer button.
     */
    private fun updateView() {
        binding?.let { binding ->
            binding.vodDetailAdultChtTitle.text =
                if (otherItem != null) {
                    otherItem?.cname ?: ""
                } else if (bannerItem != null) {
                    bannerItem?.cname ?: ""
                } else if (adultItem != null) {
                    adultItem?.cname ?: ""
                } else {
                    vodItem?.cname ?: ""
                }
            binding.vodDetailAdultSingleOrder.visibility =
                if (vodItem?.isRestraint() == true) View.VISIBLE else View.GONE
            binding.vodDetailAdultExclusive.visibility =
                if (vodItem?.isExclusive() == true) View.VISIBLE else View.GONE
            binding.vodDetailAdultEngTitle.text =
                vodItem?.ename ?: ""
            // The year slot shows the text of show_date before its first hyphen, and the duration
            // falls back to "0".
            binding.vodDetailAdultDuration.text = getString(
                R.string.format_daily_film_ranking_duration,
                vodItem?.show_date?.split("-")?.firstOrNull() ?: "",
                vodItem?.duration ?: "0"
            )
            binding.vodDetailAdultSpec.text = getString(
                R.string.format_vod_detail_adult_spec,
                vodItem?.director,
                vodItem?.actor
            )
            // A null or blank ranking shows the "unknown" string instead.
            binding.vodDetailAdultRanking.text =
                if (vodItem?.ranking.isNullOrBlank()) {
                    getString(R.string.ranking_unknown)
                } else {
                    vodItem?.ranking
                }
            // The intro is parsed as HTML in legacy mode, so tags in the server text become styled
            // spans.
            binding.vodDetailAdultIntro.text =
                HtmlCompat.fromHtml(vodItem?.intro ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.vodDetailAdultIntroExtendIcon.setOnClickListener { view ->
                onIntroExtendClick(this, binding, view)
            }

            binding.vodDetailAdultPlayButton.setOnClickListener { view ->
                onPlayClick(this, view)
            }

            // A null vodItem or an empty trailer list makes isNullOrEmpty true, which hides the
            // trailer button.
            val hasTrailer = !vodItem?.vimeoTrailerList().isNullOrEmpty()
            binding.vodDetailAdultTrailerButton.visibility =
                if (hasTrailer) View.VISIBLE else View.GONE
            binding.vodDetailAdultTrailerButton.setOnClickListener { view ->
                onTrailerClick(this, view)
            }

            binding.vodDetailAdultCollectButton.setOnClickListener { view ->
                onCollectClick(this, binding, view)
            }
        }
        updateIntro()
    }

    private fun updateIntro() {
        binding?.let { binding ->

        }
    }

    /**
     * Both branches open the web register page from the positive button. A logged-in member gets a
     * close button, while a guest gets a login button that opens MemberLoginFragment.
     */
    private fun showRate18Dialog() {
        val login = LoginTool.isLogin()
        val solution = R.string.preview_view_solution
        val message = R.string.error_limit_vod
        MaterialDialog(requireContext()).show {
            message(res = message)
            if (login) {
                positiveButton(res = solution) {
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                negativeButton(res = R.string.close)
            } else {
                positiveButton(res = solution) {
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                negativeButton(res = R.string.login) {
                    transitFragment(
                        MemberLoginFragment(true),
                        "login"
                    )
                }
            }
        }
    }

    /**
     * Sends vodItem and the DRM result to PlayerActivity as JSON strings, with the start position
     * in milliseconds. It launches through intentLauncher so that the result handler can react to
     * backHome or backMember.
     */
    private fun goToPlay(drmResult: DrmResultObject?, resumePosition: Long = 0) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(requireContext(), PlayerActivity::class.java)
        val vodString = try {
            Gson().toJson(vodItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (ex: Exception) {
            LogTool.printErrorLog("GsonTool", ex.message ?: "")
            ""
        }
        intent.putExtra("vodItem", vodString)
        intent.putExtra("resumePosition", resumePosition)
        val drmString = try {
            Gson().toJson(drmResult).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (ex: Exception) {
            LogTool.printErrorLog("GsonTool", ex.message ?: "")
            ""
        }
        intent.putExtra("drmItem", drmString)
        intentLauncher.launch(intent)
    }

    /**
     * Refreshes the shared VodAdultTool cache. Loading is dismissed before the out-of-screen
     * check, so the spinner closes even when the page has gone. Only a successful, non-null body
     * is stored, marked updated and used to rebuild the grid. Results other than the three handled
     * ones are ignored.
     */
    private fun fetchVodAdultData() {
        showLoading()
        RequestTool.vodAdult { result, vodAdultResultObject ->
            dismissLoading()
            if (isOutOfScreen()) return@vodAdult
            when (result) {
                HttpTool.Result.Success -> {
                    vodAdultResultObject?.let {
                        VodAdultTool.vodAdultObject = it
                        VodAdultTool.markDataUpdated()
                        updateAlsoLike()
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

    /**
     * An empty list makes the heading INVISIBLE, keeping its space, and removes the grid with
     * GONE. All sizes here are pixels. For example, a screen 1080 wide at density 3 gives margins
     * of 10*3*3 = 90, leaving 990, so each cell is 495 wide.
     */
    private fun updateAlsoLike() {
        binding?.let { binding ->
            if (isOutOfScreen()) return
            if (VodAdultTool.other().isEmpty()) {
                binding.vodDetailAdultAlsoLikeTitle.visibility = View.INVISIBLE
                binding.vodDetailAdultAlsoLikeLayout.visibility = View.GONE
                return
            }

            binding.vodDetailAdultAlsoLikeTitle.visibility = View.VISIBLE
            binding.vodDetailAdultAlsoLikeLayout.visibility = View.VISIBLE

            val displayMetrics = this.resources.displayMetrics

            val displayWidth = displayMetrics.widthPixels
            val containerMargin = 10f * displayMetrics.density * (Spans + 1)

            val realDpWidth = (displayWidth - containerMargin) * 1.0f
            val spanDpWidth = realDpWidth / Spans

            // The list is shuffled as a copy, so the cached order is not touched. Each call shows
            // a new random order, and removeAllViews makes a repeated call replace the old cells.
            val items = VodAdultTool.other()
                .toMutableList()
                .apply {
                    shuffle()
                }
            binding.vodDetailAdultAlsoLikeLayout.removeAllViews()
            // Only the first MaxItemSize shuffled items become cells. Cell index 5 lands in row
            // 5/2 = 2 and column 5%2 = 1.
            items.forEachIndexed { index, item ->
                if (index < MaxItemSize) {
                    val rowView = VodAdultRowItemBinding
                        .inflate(
                            LayoutInflater.from(getContext()),
                            binding.vodDetailAdultAlsoLikeLayout,
                            false
                        )
                    rowView.vodRowItemIndex.visibility = View.GONE

                    ImageTool.loadUrl(
                        this,
                        item.picUrl1,
                        rowView.vodRowItemCover,
                        ImageTool.ImageType.HORIZONTAL
                    )

                    rowView.vodRowItemTitle.visibility = View.GONE
                    rowView.vodRowItemNewEpisode.visibility = View.GONE

                    rowView.root.setOnClickListener { view ->
                        onOtherItemClick(this, item, view)
                    }

                    // Each cell looks up its own video. The badges are set when the lookup
                    // returns, and a guard skips the update if the page is out of screen by then.
                    VodTool.findVodItem(requireContext(), item.bankId ?: "") { vodItem ->
                        if (isOutOfScreen()) return@findVodItem
                        if (vodItem.isRestraint()) {
                            rowView.vodRowItemSingleOrder.visibility = View.VISIBLE
                            rowView.vodRowItemSingleOrder.setText(R.string.single_order)
                        } else {
                            rowView.vodRowItemSingleOrder.visibility = View.GONE
                        }
                        rowView.vodRowItemExclusiveTag.visibility =
                            if (vodItem.isExclusive()) View.VISIBLE else View.GONE
                    }

                    val params = GridLayout.LayoutParams(
                        GridLayout.spec(index / Spans),
                        GridLayout.spec(index % Spans)
                    ).apply {
                        width = spanDpWidth.toInt()
                        // Cells in the first row have no top margin, and later rows get 10dp.
                        // Every cell gets a 10dp left margin.
                        topMargin = if (index / Spans == 0) 0 else (10f * displayMetrics.density).toInt()
                        leftMargin = (10f * displayMetrics.density).toInt()
                    }
                    binding.vodDetailAdultAlsoLikeLayout.addView(rowView.root, params)
                }
            }
        }
    }

    private fun onClickDrama(dramaItem: VodDramaResultObject, vodItem: VodItemResultObject) {
        val fragment = VodDramaDetailFragment()
        fragment.dramaItem = dramaItem
        fragment.dramaId = dramaItem.id ?: ""
        fragment.vodItem = vodItem
        transitFragment(fragment, "dramaDetail")
    }

    /**
     * Looks up the full video for the tapped item and opens a new instance of this fragment.
     * Because otherItem is set, the new page takes its title and covers from the tapped item.
     */
    private fun onClickOtherItem(item: VodAdultItemDataResultObject, id: String) {
        if (isOutOfScreen()) return
        VodTool.findVodItem(requireContext(), id) {
            if (isOutOfScreen()) return@findVodItem
            val fragment = VodDetailAdultFragment()
            fragment.otherItem = item
            fragment.vodItem = it
            transitFragment(fragment)
        }
    }

    /**
     * vodItem's id must hold a decimal integer for toInt(), and a null vodItem or id sends -1.
     */
    internal fun fetchDrmData(resumePosition: Long = 0) {
        showLoading()
        val drmRequestObject = DrmRequestObject(
            LoginTool.memberId(),
            vodItem?.id?.toInt() ?: -1
        )
        RequestTool.drm(drmRequestObject) { result, drmResultObject ->
            dismissLoading()
            if (isOutOfScreen()) return@drm
            when (result) {
                HttpTool.Result.Success -> {
                    // A successful reply with a stream URL plays, unless it is a preview of a
                    // title whose ranking contains the limit text, which shows the rate-18 dialog.
                    // A successful reply without a URL reports that there is no video.
                    if (drmResultObject?.isSuccess == true) {
                        if (!drmResultObject.data?.auth_url.isNullOrBlank()) {
                            if (drmResultObject.data?.preview == true &&
                                vodItem?.ranking?.contains(getString(R.string.limit)) == true
                            ) {
                                showRate18Dialog()
                            } else {
                                showResumeWatchDialog(drmResultObject, resumePosition)
                            }
                        } else {
                            showDialog(message = getString(R.string.error_no_vod))
                        }
                    } else {
                        // A failed reply limited to paid members opens the purchase choices.
                        // Otherwise a guest is asked to register, and a logged-in member sees the
                        // server's message.
                        if (drmResultObject?.isPaidMemberOnly == true) {
                            showPaidPlanDialog()
                        } else {
                            if (!LoginTool.isLogin()) {
                                showRegisterDialog(true)
                            } else {
                                showDialog(
                                    message = drmResultObject?.message ?: ""
                                )
                            }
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

    /**
     * Splits milliseconds for the prompt. For example, 3,725,000 ms gives 3725 s, so second = 5,
     * minute = 62 % 60 = 2 and hour = 1. A position of zero or less skips the prompt and plays
     * with the position as given.
     */
    private fun showResumeWatchDialog(drmResult: DrmResultObject, resumePosition: Long = 0) {
        if (resumePosition > 0) {
            val second: Long = (resumePosition / 1000) % 60
            val minute: Long = ((resumePosition / (1000 * 60)) % 60)
            val hour: Long = (resumePosition / (1000 * 60 * 60))
            showActionDialog(
                vodItem?.cname ?: "",
                getString(R.string.format_history_progress, hour, minute, second),
                true,
                getString(R.string.watch_from_resume),
                getString(R.string.watch_from_begin),
                {
                    goToPlay(drmResult, resumePosition)
                },
                {
                    goToPlay(drmResult, 0)
                }
            )
        } else {
            goToPlay(drmResult, resumePosition)
        }
    }

    /**
     * After a redemption, stores the refreshed account in LoginTool.loginObject. A failed call or
     * an unsuccessful reply leaves the stored object unchanged.
     */
    private fun performUpdateMemberData() {
        val memberId = LoginTool.memberId()
        RequestTool.updateAccount(memberId) { result, loginResultObject ->
            if (isOutOfScreen()) return@updateAccount
            if (result == HttpTool.Result.Success && loginResultObject?.isSuccess() == true) {
                LoginTool.loginObject = loginResultObject
            }
        }
    }

    /**
     * On success, the dialog's watch button simulates a tap on play, which runs the whole
     * onPlayClick flow again with the history lookup and DRM request. The member data is refreshed
     * whichever button is chosen.
     */
    private fun performVodSerial(requestObject: VodSerialRequestObject) {
        showLoading()
        RequestTool.vodSerial(requestObject) { result, resultObject ->
            dismissLoading()
            if (isOutOfScreen()) return@vodSerial
            when (result) {
                HttpTool.Result.Success -> {
                    if (resultObject?.isSuccess() == true) {
                        showActionDialog(
                            message = resultObject.message ?: "",
                            cancelable = true,
                            positiveButtonText = getString(R.string.watch_movie),
                            negativeButtonText = getString(R.string.watch_later),
                            positiveButtonListener = {
                                // Watch movie(Play)
                                binding?.vodDetailAdultPlayButton?.performClick()
                            }
                        )
                        performUpdateMemberData()
                    } else {
                        showDialog(
                            message = resultObject?.message ?: ""
                        )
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

    /**
     * initCover and initAlsoLike run before updateView, and updateAlsoLike runs again after them,
     * so the grid is built and shuffled twice. The cache is fetched only when VodAdultTool reports
     * that it needs an update.
     */
    override fun onViewCreated() {
        initCover()
        initAlsoLike()
        updateView()
        updateAlsoLike()
        initActivityLauncher()
        initBillingClient()
        initCollectList()
        if (VodAdultTool.isRequireUpdate()) {
            fetchVodAdultData()
        }
    }

    /**
     * Unregisters the launcher and detaches the snap helper from the old RecyclerView. The next
     * onViewCreated registers a new launcher.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        intentLauncher.unregister()
        snapHelper.attachToRecyclerView(null)
    }

    /**
     * The dialog is shown first and its views are filled in afterwards. A member with no TVOD
     * serials is offered the in-app single order at the SubsTool price. A member with serials is
     * offered redemption instead, with the serial count in the title. The subscription section is
     * hidden for restraint titles. A disconnected billing client is started again so that a
     * purchase can proceed.
     */
    private fun showPaidPlanDialog() {
        if (isOutOfScreen()) return
        val layout = PurchaseDialogBinding.inflate(LayoutInflater.from(getContext()))
        val dialog = MaterialDialog(requireContext())
        dialog.customView(
            view = layout.root
        )
        dialog.show()

        val item = FirebaseBannerTool
            .getBanner(FirebaseBannerPosition.SUBS)
            .firstOrNull()

        layout.purchaseSingleLayout.let { singleLayout ->
            if (LoginTool.tvodSnData().isEmpty()) {
                TextTool.replaceOnlineHtmlText(
                    singleLayout.purchaseSingleTitle,
                    item?.vod_single_order_title ?: "",
                    getString(R.string.purchase_single_title)
                )
                singleLayout.purchaseSinglePrice.text = getString(
                    R.string.format_purchase_single,
                    SubsTool.inAppProduct()?.price
                )
                if (!item?.vod_single_order_button.isNullOrBlank()) {
                    singleLayout.purchaseSingleButton.text = item?.vod_single_order_button
                }
                singleLayout.purchaseSingleButton.setOnClickListener { view ->
                    onSinglePurchaseClick(dialog, this, view)
                }
            } else {
                singleLayout.purchaseSingleTitle.text = getString(
                    R.string.purchase_user_single_serial_title,
                    LoginTool.tvodSnData().size
                )
                singleLayout.purchaseSinglePrice.visibility = View.GONE
                singleLayout.purchaseSingleButton.setText(R.string.purchase_user_single_serial_button)
                singleLayout.purchaseSingleButton.setOnClickListener { view ->
                    onSerialPurchaseClick(dialog, this, view)
                }
            }
        }

        layout.purchaseSubsLayout.let { subsLayout ->
            TextTool.replaceOnlineHtmlText(
                subsLayout.purchaseSubsTitle,
                item?.vod_subs_title ?: "",
                getString(R.string.purchase_subs_title)
            )
            item?.vod_subs_button?.let {
                if (it.isNotBlank()) {
                    subsLayout.purchaseSubsButton.text = item?.vod_subs_button
                }
            }
            subsLayout.purchaseSubsButton.setOnClickListener { view ->
                onSubsPlanClick(dialog, this, view)
            }
            subsLayout.root.visibility =
                if (vodItem?.isRestraint() == true) View.GONE else View.VISIBLE
        }

        if (isBillingClientDisconnect()) {
            initBillingClient()
        }
    }

    /**
     * Each handler takes the fragment as a parameter and calls its members, including private
     * ones, which the companion object can reach.
     */
    companion object {
        private fun onSinglePurchaseClick(
            dialog: MaterialDialog,
            fragment: VodDetailAdultFragment,
            view: View
        ) {
            if (fragment.isOutOfScreen()) return
            // A guest gets the register dialog while the purchase dialog stays open. A member
            // closes it and orders vodItem.
            if (!LoginTool.isLogin()) {
                fragment.showRegisterDialog(true)
                return
            }
            dialog.dismiss()
            fragment.performInAppOrder(fragment.vodItem)
        }

        private fun onSerialPurchaseClick(
            dialog: MaterialDialog,
            fragment: VodDetailAdultFragment,
            view: View
        ) {
            if (fragment.isOutOfScreen()) return
            if (!LoginTool.isLogin()) {
                fragment.showRegisterDialog(true)
                return
            }
            dialog.dismiss()
            // Sends the type "TVOD", the member id and the video id, which is empty when vodItem
            // is null.
            fragment.performVodSerial(
                VodSerialRequestObject(
                    "TVOD",
                    LoginTool.memberId(),
                    fragment.vodItem?.id ?: ""
                )
            )
        }

        private fun onSubsPlanClick(
            dialog: MaterialDialog,
            fragment: VodDetailAdultFragment,
            view: View
        ) {
            // Closes the dialog and switches to the subscription tab, with no login check.
            dialog.dismiss()
            fragment.changeTab(MainActivity.MainTab.Subs)
        }

        private fun onPlayClick(
            fragment: VodDetailAdultFragment,
            view: View,
        ) {
            // Look up the saved play position before requesting the DRM data
            CoroutineScope(Dispatchers.IO).launch {
                val historyObject = HistoryDatabase
                    .getInstance(fragment.requireContext())
                    .historyDao()
                    .getUserHistory(LoginTool.memberId(), fragment.vodItem?.id ?: "")
                // The switch back to the main thread is needed because fetchDrmData shows loading
                // and dialogs. No saved history starts playback from 0.
                if (historyObject != null) {
                    withContext(Dispatchers.Main) {
                        fragment.fetchDrmData(historyObject.resumePosition)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        fragment.fetchDrmData(0)
                    }
                }
            }
        }

        private fun onTrailerClick(
            fragment: VodDetailAdultFragment,
            view: View,
        ) {
            if (fragment.isOutOfScreen()) return
            val intent = Intent(Intent.ACTION_VIEW).also {
                it.setClass(fragment.requireContext(), VimeoActivity::class.java)
                it.putExtra(
                    "vimeoUrl",
                    fragment.vodItem?.vimeoTrailerList()?.firstOrNull() ?: ""
                )
            }
            fragment.startActivity(intent)
        }

        private fun onIntroExtendClick(
            fragment: VodDetailAdultFragment,
            binding: VodDetailAdultBinding,
            view: View
        ) {
            // The change is one-way: the icon is hidden, the intro gets unlimited lines, and
            // ranking and spec are shown. Nothing in this fragment collapses them again.
            if (fragment.isOutOfScreen()) return
            binding.vodDetailAdultIntroExtendIcon.visibility = View.GONE
            binding.vodDetailAdultIntro.maxLines = Integer.MAX_VALUE
            binding.vodDetailAdultRanking.visibility = View.VISIBLE
            binding.vodDetailAdultSpec.visibility = View.VISIBLE
        }

        private fun onCollectClick(
            fragment: VodDetailAdultFragment,
            binding: VodDetailAdultBinding,
            view: View
        ) {
            // Guests get the register dialog and no request is sent. vodItem and its id must be
            // non-null because of the !! operator.
            if (!LoginTool.isLogin()) {
                fragment.showRegisterDialog(true)
                return
            }
            // A selected button, meaning collected, sends "0", and an unselected one sends "1".
            val isOpen = if (view.isSelected) "0" else "1"
            val memberId = LoginTool.memberId()
            RequestTool.collect(
                memberId,
                fragment.vodItem?.id!!,
                isOpen
            ) { result, collectObject ->
                if (fragment.isOutOfScreen() || result != HttpTool.Result.Success) return@collect
                // Passes the current isSelected to setCollect, which inverts it. A selected button
                // receives true and becomes unselected, and an unselected one becomes selected. A
                // failed request leaves the button unchanged.
                fragment.setCollect(binding, binding.vodDetailAdultCollectButton.isSelected)
            }
        }

        private fun onOtherItemClick(
            fragment: VodDetailAdultFragment,
            item: VodAdultItemDataResultObject,
            view: View
        ) {
            // A missing bankId is passed on as an empty id.
            fragment.onClickOtherItem(item, item.bankId ?: "")
        }
    }

}
