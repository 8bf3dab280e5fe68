/*
 * Shows the details of one premiere item and, while its time window is open, fetches DRM data and
 * launches the player. premiereItem must be set before the view is created, or it is restored from
 * the saved-state JSON. onViewCreated fills the labels and wires the play button, and onResume
 * re-checks the time window each time the page returns. A click requests DRM data, and the
 * callback then shows an 18+ confirmation, a verification dialog or an error dialog, or goes
 * straight to goToPlay. goToPlay passes the item and the DRM result as JSON extras to
 * PremierePlayerActivity.
 */
package tw.com.talrolor.sydavik.fragment.premiere

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.PremierePlayerActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.PremiereDetailBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.PremiereDataResultObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class PremiereDetailFragment : BaseFragment<PremiereDetailBinding>() {

    /***** Content *****/
    var premiereItem: PremiereDataResultObject? = null

    /**
     * The window is half-open, start <= now < end. For example, with a start of 20:00 and an end
     * of 22:00, the button reads "not open yet" at 19:59, is enabled at 20:00 and reads "over" at
     * 22:00. It runs only from onResume, so the state does not change while the page stays
     * visible.
     */
    private fun checkTime() {
        binding?.let {
            val s_date = premiereItem?.s_date ?: ""
            val start = DateTool.convertShowDatetime(s_date)
            val e_date = premiereItem?.e_date ?: ""
            val end = DateTool.convertShowDatetime(e_date)
            val now = Calendar.getInstance(Locale.TAIWAN)
            // Calendar implements Comparable, so these operators compare the instants in
            // milliseconds whatever time zone each Calendar carries.
            val canPlay = now >= start && now < end
            it.premiereDetailPlayButton.isEnabled = canPlay
            val stringResource = if(canPlay) {
                // 如果當前時間在開放區間內
                R.string.enter_premiere
            } else {
                // 當前時間是否尚未開放
                val isNotOpenYet = now < start
                if(isNotOpenYet) {
                    R.string.premiere_not_open_yet
                } else {
                    R.string.premiere_is_over
                }
            }
            it.premiereDetailPlayButton.setText(stringResource)
        }
    }

    private fun onPlayButtonClick(view: View) {
        // Stops a second request while the first is still loading.
        if (isLoading()) return
        fetchPremiereDrmData()
    }

    private fun fetchPremiereDrmData() {
        showLoading()
        // 取得會員ID
        val member_id = LoginTool.memberId()
        // 取得BankID
        val bank_id = premiereItem?.bank_id?.toInt() ?: -1
        val body = DrmRequestObject(member_id, bank_id)
        RequestTool.premiereDrm(body) { result: HttpTool.Result, data: DrmResultObject? ->
            dismissLoading()
            // Stops before requireContext or getString, which need an attached fragment.
            if (isOutOfScreen()) return@premiereDrm
            when(result) {
                HttpTool.Result.Success -> {
                    if (data != null && data.isSuccess) {
                        val ranking = premiereItem?.ranking
                        // The rating needs confirmation when ranking contains the R.string.limit
                        // text, compared case-sensitively.
                        if (ranking != null && ranking.contains(getString(R.string.limit), false)) {
                            // 需要進行18歲年齡確認
                            showRate18Dialog(data)
                        } else {
                            // 轉跳播放器
                            goToPlay(data)
                        }
                    } else if (data != null && data.isInfoUnverified) {
                        // The server says the member's info is unverified, so the dialog offers to
                        // open the member web page.
                        val dialog = MaterialDialog(requireContext())
                        dialog.message(text = data.message)
                        dialog.positiveButton(R.string.go_verified) {
                            OpenWebTool.openWeb(requireContext(), ApiTool.webMember())
                        }
                        dialog.negativeButton(R.string.close)
                        dialog.show()
                    } else {
                        // A null result or a missing message falls back to an empty error text.
                        val errorMessage = data?.message ?: ""
                        showNormalErrorDialog(errorMessage)
                    }
                }

                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }

                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * Each object is serialized separately; if one fails, the failure is logged and that extra is
     * sent as an empty string.
     */
    private fun goToPlay(drmData: DrmResultObject) {
        if(isLoading()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(requireContext(), PremierePlayerActivity::class.java)
        var premiereDataJSON = ""
        try {
            val gson = Gson()
            premiereDataJSON = gson.toJson(premiereItem)
            LogTool.printLog("GsonTool", premiereDataJSON)
        } catch(e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
        }
        // The "premiereItem" extra holds the same JSON that onSaveInstanceState writes.
        intent.putExtra("premiereItem", premiereDataJSON)
        var drmDataJSON = ""
        try {
            val gson = Gson()
            drmDataJSON = gson.toJson(drmData)
            LogTool.printLog("GsonTool", drmDataJSON)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
        }
        intent.putExtra("drmItem", drmDataJSON)
        startActivity(intent)
    }

    /**
     * Only the positive button leads to goToPlay; the DRM result is carried in through the
     * closure.
     */
    private fun showRate18Dialog(drmData: DrmResultObject) {
        val title = getString(R.string.premiere_r18_dialog_title)
        val message = getString(R.string.premiere_r18_dialog_content)
        val positive = getString(R.string.premiere_r18_dialog_positive)
        val negative = getString(R.string.premiere_r18_dialog_negative)
        showActionDialog(
            title, message,
            positiveButtonText = positive, negativeButtonText = negative,
            positiveButtonListener = {
                goToPlay(drmData)
            })
    }

    /**
     * Sets up the host screen for a detail page: a back button, no bottom tab, a centered logo and
     * no member icon.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showBottomTab(false)
        showLogo(MainActivity.MainLogo.Center)
        val pageTitle = getString(R.string.bottom_tab_premiere)
        showTitle(false, pageTitle)
        showMemberIcon(false)
        // The window is re-checked here so that coming back to the page after the start or end
        // time updates the button.
        checkTime()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Gson writes a null item as "null", which reads back as null on restore.
        var premiereDataJSON = ""
        try {
            val gson = Gson()
            premiereDataJSON = gson.toJson(premiereItem)
            LogTool.printLog("GsonTool", premiereDataJSON)
        } catch(e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
        }
        outState.putString("premiereItem", premiereDataJSON)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        if(savedInstanceState != null) {
            // A missing key gives "", for which Gson returns null, so the item becomes null.
            val premiereDataJSON = savedInstanceState.getString("premiereItem", "")
            try {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the generic type for Gson at runtime.
                val type = object : TypeToken<PremiereDataResultObject?>(){}.type
                premiereItem = gson.fromJson<PremiereDataResultObject?>(premiereDataJSON, type)
            } catch(e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                premiereItem = null
            }
        }
    }

    /**
     * Fills the labels from premiereItem, so the item must already be set or restored when this
     * runs.
     */
    override fun onViewCreated() {
        binding?.let {
            // An empty bank_id is passed on when the item has none.
            val posterURL = ApiTool.vodVerticalPoster(premiereItem?.bank_id ?: "")
            ImageTool.loadUrl(this, posterURL, it.premiereDetailBackground, ImageTool.ImageType.NONE)
            it.premiereDetailChtTitle.text = premiereItem?.cname
            it.premiereDetailEngTitle.text = premiereItem?.ename
            // A blank duration and the value "0" both show the unknown text; any other string is
            // passed unchanged into format_duration.
            var durationText = if(premiereItem?.duration.isNullOrBlank()) {
                getString(R.string.duration_unknown)
            } else {
                if (premiereItem?.duration.equals("0")) {
                    getString(R.string.duration_unknown)
                } else {
                    getString(R.string.format_duration, (premiereItem?.duration))
                }
            }
            it.premiereDetailDuration.text = durationText
            // A blank ranking shows the unknown text; otherwise the raw ranking is shown.
            var rankingText = if(premiereItem?.ranking.isNullOrBlank()) {
                getString(R.string.ranking_unknown)
            } else {
                premiereItem?.ranking
            }
            it.premiereDetailRanking.text = rankingText
            val s_date = premiereItem?.s_date ?: ""
            val start = DateTool.convertShowDatetime(s_date)
            val e_date = premiereItem?.e_date ?: ""
            val end = DateTool.convertShowDatetime(e_date)
            // Calendar.MONTH counts from zero, so 1 is added; January (index 0) is shown as 1. The
            // format takes the start month, day, hour and minute, then the same four for the end.
            val openingTime = getString(R.string.format_premiere_opening_time, start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
                end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH), end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE))
            it.premiereDetailOpening.text = openingTime
            it.premiereDetailPlayButton.setOnClickListener(this::onPlayButtonClick)
        }
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PremiereDetailBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return PremiereDetailBinding.inflate(inflater, container, false)
    }

}
