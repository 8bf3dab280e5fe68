/*
 * Plays a daily film in a full-screen player built on BasePlayerActivity. On a fresh start it
 * reads the film item, an optional DRM result and a resume position from the intent, then sets the
 * title. If a DRM result is present it builds the player at once; otherwise fetchDrmData requests
 * one and builds the player from the response. initPlayer wraps a DailyFilmPlayerManager whose
 * callbacks write resumePosition and isAdPlayed back into the activity. onSaveInstanceState and
 * onRestoreState carry those values across recreation so the rebuilt player continues from the
 * same point.
 */
package tw.com.talrolor.sydavik.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.cast.DailyFilmPlayerManager
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.dailyFilm.DailyFilmDataResultObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class DailyFilmPlayerActivity : BasePlayerActivity() {
    private var dailyFilmItem: DailyFilmDataResultObject? = null
    private var drmItem: DrmResultObject? = null
    /**
     * Passed to the manager when it is built and refreshed by its position listener, so a
     * recreated activity resumes where playback stopped.
     */
    private var resumePosition: Long = 0L
    /**
     * Passed to the manager and kept in sync by its ads-play listener, so the ad state survives
     * recreation.
     */
    private var isAdPlayed = false
    private var playerManager: DailyFilmPlayerManager? = null

    override fun getFragmentContainerId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intent extras are read only on a fresh start; after recreation these fields come from
        // onRestoreState, which reads the keys written by onSaveInstanceState.
        if (savedInstanceState == null) {
            dailyFilmItem = GsonTool.stringToObject(intent.getStringExtra("dailyFilmItem") ?: "")
            drmItem = GsonTool.stringToObject(intent.getStringExtra("drmItem") ?: "")
            resumePosition = intent.getLongExtra("resumePosition", 0L)
        }

        binding?.apply {
            val titleView: TextView = findViewById<AppCompatTextView>(tw.com.talrolor.sydavik.R.id.exo_title)
            titleView.text = dailyFilmItem?.cname
        }

        // With a DRM result from the caller, playback starts without a request; otherwise
        // initPlayer runs later from the request callback.
        if (drmItem != null) {
            initPlayer()
        } else fetchDrmData()
    }

    private fun initPlayer() {
        hideSystemUI()
        // Any exception while building the manager is logged and shown in a dialog; the activity
        // stays open with no player.
        try {
            binding?.apply {
                playerManager = DailyFilmPlayerManager(
                    this@DailyFilmPlayerActivity,
                    castContext,
                    dailyFilmItem,
                    exoplayer,
                    castControllerView,
                    drmItem,
                    resumePosition,
                    isAdPlayed
                ).apply {
                    // 更新播放時間
                    onUpdateCurrentPositionListener = {
                        resumePosition = it
                    }
                }
                // 依播放器切換顯示/隱藏投放按鈕
                playerManager?.onPlayerSwitchListener = {
                    castOutButton.visibility = if (it) View.VISIBLE else View.GONE
                }
                // 用來顯示/更新讀取中畫面
                playerManager?.onShowLoadingListener = {
                    if (it) showLoading() else dismissLoading()
                }
                playerManager?.onShowPreviewDialogListener = {
                    // 建立試看結束對話框
                    showPreviewDialog()
                }
                playerManager?.onFetchViewCheckListener = {

                }
                // Keeps isAdPlayed current so onSaveInstanceState stores the latest value.
                playerManager?.onUpdateAdsPlayListener = {
                    isAdPlayed = it
                }
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("PlayerActivity.initPlayer", e.message.toString())
            val title = getString(tw.com.talrolor.sydavik.R.string.error_init_player_title)
            val content = getString(tw.com.talrolor.sydavik.R.string.error_init_player_message)
            showSuccessDialog(title, content)
        }
    }

    private fun performViewerCheck() {
    }

    override fun fetchDrmData() {
        showLoading()
        // A missing or non-numeric bankId is sent as -1 rather than failing locally; for example,
        // "12a" becomes -1.
        val drmRequestObject = DrmRequestObject(
            LoginTool.memberId(),
            dailyFilmItem?.bankId?.toIntOrNull() ?: -1
        )
        RequestTool.dailyFilmDrm(drmRequestObject) { result: HttpTool.Result, drmResultObject: DrmResultObject? ->
            dismissLoading()
            // Responses that arrive after the activity is destroyed are ignored, so no dialog or
            // player is built on a dead activity.
            if (isDestroyed) return@dailyFilmDrm
            when (result) {
                HttpTool.Result.Success -> {
                    if (drmResultObject?.isSuccess == true) {
                        drmItem = drmResultObject
                        // A successful response without an auth URL only shows an error; unlike
                        // the other failure branches, it does not finish the activity.
                        if (!drmResultObject.data?.auth_url.isNullOrBlank()) {
                            initPlayer() // 初始播放器
                        } else {
                            val content = getString(R.string.error_no_vod)
                            showNormalErrorDialog(content)
                        }
                    } else {
                        val content: String = drmResultObject?.message ?: ""
                        showNormalErrorDialog(content) {
                            finish()
                        }
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog {
                        finish()
                    }
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog {
                        finish()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Keys must match those in onSaveInstanceState; a missing key falls back to the default given
     * here.
     */
    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        dailyFilmItem = GsonTool.stringToObject(savedInstanceState.getString("dailyFilmItem", ""))
        drmItem = GsonTool.stringToObject(savedInstanceState.getString("drmItem", ""))
        resumePosition = savedInstanceState.getLong("resumePosition", 0L)
        isAdPlayed = savedInstanceState.getBoolean("isAdPlayed", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("dailyFilmItem", GsonTool.objectToString(dailyFilmItem))
        outState.putString("drmItem", GsonTool.objectToString(drmItem))
        outState.putLong("resumePosition", resumePosition)
        outState.putBoolean("isAdPlayed", isAdPlayed)
    }

    override fun onPause() {
        super.onPause()
        if (playerManager?.isInBackground() != null) {

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The base class handles the key first; the manager sees only events it left unhandled, and
     * the result is false when there is no manager.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (super.dispatchKeyEvent(event)) {
            true
        } else {
            playerManager?.dispatchKeyEvent(event) ?: false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad state is read from the manager before it is released and cleared, because
        // afterwards the reference is gone.
        isAdPlayed = playerManager?.isAdPlayed ?: false
        playerManager?.release()
        playerManager = null
    }
}
