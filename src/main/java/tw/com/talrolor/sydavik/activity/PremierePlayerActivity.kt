/*
 * Plays a premiere video with DRM in a full-screen player window and keeps playback going across
 * recreation of the activity. On launch it reads the premiere item, an optional DRM result and a
 * resume position from the intent. If no DRM result came in, it requests one from the server,
 * shows an age dialog for restricted rankings, and only then builds the PlayerManager.
 * PlayerManager callbacks update the resume position, the ad flag, the loading indicator and the
 * cast button, and they start viewer checks. These values are saved to the state bundle and
 * restored from it under the same keys.
 */
package tw.com.talrolor.sydavik.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.cast.PlayerManager
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.PremiereDataResultObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class PremierePlayerActivity : BasePlayerActivity() {

    /**
     * Is null before initPlayer runs and again after onDestroy, so every use goes through a safe
     * call.
     */
    private var playerManager: PlayerManager? = null

    private var premiereItem: PremiereDataResultObject? = null
    private var drmItem: DrmResultObject? = null

    /**
     * Kept current by the player's position listener so a rebuilt player resumes at the last
     * reported point.
     */
    private var resumePosition: Long = 0
    /**
     * Is not read from the intent. It starts false and is filled by the player listener, by
     * onDestroy or by restored state, then handed to PlayerManager.
     */
    private var isAdPlayed = false

    override fun getFragmentContainerId(): Int
        = 0

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the video frames out of screenshots and screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Only a fresh launch reads the intent. A missing extra becomes an empty string before it
        // is parsed.
        if (savedInstanceState == null) {
            val data = intent.getStringExtra("premiereItem") ?: ""
            premiereItem = GsonTool.stringToObject<PremiereDataResultObject>(data)

            val drm = intent.getStringExtra("drmItem") ?: ""
            drmItem = GsonTool.stringToObject<DrmResultObject>(drm)

            resumePosition = intent.getLongExtra("resumePosition", 0)
        }

        binding.apply {
            // Set title
            findViewById<AppCompatTextView>(R.id.exo_title).text = premiereItem?.cname
        }

        // Play now
        if (drmItem != null) initPlayer()
        else fetchDrmData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("premiereItem", GsonTool.objectToString(premiereItem))
        outState.putString("drmItem", GsonTool.objectToString(drmItem))
        outState.putLong("resumePosition", resumePosition)
        // These keys must match the ones read in onRestoreState.
        outState.putBoolean("isAdPlayed", isAdPlayed)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        val item = savedInstanceState.getString("premiereItem", "")
        premiereItem = GsonTool.stringToObject<PremiereDataResultObject>(item)

        val drm = savedInstanceState.getString("drmItem", "")
        drmItem = GsonTool.stringToObject<DrmResultObject>(drm)

        resumePosition = savedInstanceState.getLong("resumePosition", 0)
        isAdPlayed = savedInstanceState.getBoolean("isAdPlayed", false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        playerManager?.isInBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the ad state before release so the value comes from the live manager. It is false
        // if no player was ever built.
        isAdPlayed = playerManager?.isAdPlayed() ?: false
        playerManager?.release()
        // Nulling the field makes later onPause or key events skip the released player.
        playerManager = null
    }

    @SuppressLint("InlinedApi")
    private fun initPlayer() {
        hideSystemUI()

        try {
            binding.apply {
                playerManager = PlayerManager(
                    this@PremierePlayerActivity, castContext, null,
                    exoplayer, castControllerView, drmItem, resumePosition, isAdPlayed)

                // Each reported position is stored so onSaveInstanceState keeps it.
                playerManager?.setOnUpdateCurrentPositionListener {
                    resumePosition = it
                    updateHistory()
                }

                playerManager?.setOnPlayerSwitchListener { isCast ->
                    castOutButton.isVisible = isCast
                }

                playerManager?.setOnShowLoadingListener { isShow ->
                    if (isShow) showLoading() else dismissLoading()
                }

                playerManager?.setOnShowPreviewDialogListener { showPreviewDialog() }

                playerManager?.setOnFetchViewCheckListener { performViewerCheck() }

                playerManager?.setOnUpdateAdsPlayListener { isAdPlayed = it }
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("PlayerActivity.initPlayer", e.message.toString())
            showSuccessDialog(getString(R.string.error_init_player_title), getString(R.string.error_init_player_message))
        }
    }

    private fun performViewerCheck() {
        val drm = drmItem?.data
        val authUrl = drm?.auth_url

        // The token is taken from auth_url's query. For example, a query with token=abc gives
        // "abc", and a missing URL or parameter gives "".
        val token = Uri.parse(authUrl ?: "").getQueryParameter("token") ?: ""
        RequestTool.viewerCheck(LoginTool.memberId(), token) { result, response ->
            if (isDestroyed) return@viewerCheck
            // Network or parsing failures are ignored, so playback continues and only an explicit
            // rejection stops it.
            if (result != HttpTool.Result.Success || response == null) return@viewerCheck
            // Viewer check rejected: stop playback
            if (!response.isSuccess()) {
                playerManager?.release()
                showViewerCheckDialog()
            }
        }
    }

    private fun updateHistory() {
    }
    
    override fun fetchDrmData() {
        showLoading()

        val memberId = LoginTool.memberId()
        // A bank_id of "42" becomes 42, and a missing item or bank_id gives -1.
        val bankId = premiereItem?.bank_id?.toInt() ?: -1
        val request = DrmRequestObject(memberId, bankId)

        RequestTool.premiereDrm(request) { result, response ->
            dismissLoading()
            if (isDestroyed) return@premiereDrm
            when (result) {
                HttpTool.Result.Success -> {
                    if (response != null && response.isSuccess) {
                        // Show dialog for r18
                        val ranking = premiereItem?.ranking
                        // A ranking that contains the limit string delays storing the DRM result
                        // until the user accepts the age dialog.
                        if (ranking != null && ranking.contains(getString(R.string.limit))) {
                            showRate18Dialog(response)
                        } else {
                            drmItem = response
                            initPlayer()
                        }
                    } else if (response != null && response.isInfoUnverified) {
                        MaterialDialog(this@PremierePlayerActivity).apply {
                            message(text = response.message)
                            positiveButton(R.string.go_verified) {
                                OpenWebTool.openWeb(this@PremierePlayerActivity, ApiTool.webMember())
                            }
                            negativeButton(R.string.close)
                            show()
                        }
                    } else {
                        showNormalErrorDialog(response?.message ?: "") { finish() }
                    }
                }
                HttpTool.Result.NetworkFailed -> { showNetworkErrorDialog  { finish() } }
                HttpTool.Result.DataParsingFailed -> { showDataErrorDialog { finish() } }
                else -> {}
            }
        }
    }

    private fun showRate18Dialog(drmResult: DrmResultObject) {
        showActionDialog(
            getString(R.string.premiere_r18_dialog_title),
            getString(R.string.premiere_r18_dialog_content),
            getString(R.string.premiere_r18_dialog_positive),
            getString(R.string.premiere_r18_dialog_negative), {
                // The DRM result is stored only on acceptance. Declining finishes the activity
                // without playing.
                drmItem = drmResult
                initPlayer()
            }, {
                finish()
            }
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The base class handles the key first, and only keys it leaves unhandled reach the
        // player. Without a player the result is false.
        return if (super.dispatchKeyEvent(event)) true
        else playerManager?.dispatchKeyEvent(event) ?: false
    }
}
