/*
 * Plays a video item with DRM data taken from the launching intent, from saved state, or fetched
 * from the server when neither has it. onCreate chooses the path: with DRM data it builds the
 * player at once, otherwise fetchDrmData requests it and then builds the player, shows a rating
 * dialog or shows an error. initPlayer passes vodItem, drmItem, resumePosition and isAdPlayed to a
 * PlayerManager and wires its callbacks back into the activity, so reported positions are stored
 * and written to history and viewer checks go to the server. The same fields are written to the
 * bundle in onSaveInstanceState and read back in onRestoreState.
 */
package tw.com.talrolor.sydavik.activity

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.cast.PlayerManager
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class PlayerActivity : BasePlayerActivity() {
    override fun getFragmentContainerId(): Int
        = 0

    private var vodItem: VodItemResultObject? = null
    private var drmItem: DrmResultObject? = null
    /**
     * Last position reported by the player; a negative value makes updateHistory skip writing.
     */
    private var resumePosition = 0L
    /**
     * Handed to each new PlayerManager and refreshed by its ad listener and again in onDestroy.
     */
    private var isAdPlayed = false
    var areSubtitlesEnabled = true

    /**
     * Null until initPlayer succeeds and reset to null in onDestroy, so every call goes through a
     * safe call.
     */
    private var playerManager: PlayerManager? = null

    /**
     * Builds a fresh PlayerManager from the current fields, so a restored resumePosition and
     * isAdPlayed carry into the new player.
     */
    private fun initPlayer() {
        hideSystemUI()
        try {
            binding.run {
                playerManager = PlayerManager(
                    this@PlayerActivity,
                    castContext,
                    vodItem,
                    exoplayer,
                    castControllerView,
                    drmItem,
                    resumePosition,
                    isAdPlayed
                )
                // Each reported position is kept for saved state and persisted straight away
                // through updateHistory.
                playerManager?.setOnUpdateCurrentPositionListener {
                    this@PlayerActivity.resumePosition = it
                    updateHistory()
                }
                playerManager?.setOnPlayerSwitchListener {
                    // The cast-out button shows only while the switch listener reports true.
                    castOutButton.visibility = if (it) View.VISIBLE else View.GONE
                }
                playerManager?.setOnShowLoadingListener {
                    if (it) {
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                }
                playerManager?.setOnShowPreviewDialogListener {
                    showPreviewDialog()
                }
                playerManager?.setOnFetchViewCheckListener {
                    performViewerCheck()
                }
                playerManager?.setOnUpdateAdsPlayListener {
                    this@PlayerActivity.isAdPlayed = it
                }
            }
        } catch (e: Exception) {
            // Any exception while building or wiring the manager is logged and reported in a
            // dialog, so playerManager may stay null.
            LogTool.printErrorLog("PlayerActivity.initPlayer", e.message.toString())
            val title = getString(R.string.error_init_player_title)
            val message = getString(R.string.error_init_player_message)
            showSuccessDialog(title, message)
        }
    }

    override fun fetchDrmData() {
        showLoading()
        val memberId = LoginTool.memberId()
        // A missing or non-numeric id becomes -1, for example "abc" gives -1.
        val assetId = vodItem?.id?.toIntOrNull() ?: -1
        val drmRequestObject = DrmRequestObject(memberId, assetId)
        RequestTool.drm(drmRequestObject) { result, resultObject ->
            dismissLoading()
            // The callback can arrive after the activity is gone; loading is dismissed first, then
            // nothing else runs.
            if (isDestroyed) return@drm
            when (result) {
                HttpTool.Result.Success -> {
                    if (resultObject?.isSuccess == true) {
                        drmItem = resultObject
                        val authUrl = resultObject.data?.auth_url
                        // An empty or blank auth URL counts as no playable video.
                        if (!authUrl.isNullOrEmpty() && authUrl.isNotBlank()) {
                            val ranking = vodItem?.ranking
                            // A preview whose ranking contains the limit string shows the rate-18
                            // dialog instead of starting playback.
                            if (drmItem?.data?.preview == true && ranking?.contains(getString(R.string.limit)) == true) {
                                showRate18Dialog()
                            } else {
                                initPlayer()
                            }
                        } else {
                            val message = getString(R.string.error_no_vod)
                            showNormalErrorDialog(message)
                        }
                    } else {
                        // Paid-member-only failures get a dialog that can't be dismissed; the
                        // positive button always goes to billing, labelled with the server's
                        // button text or, when that is blank, the login text.
                        if (resultObject?.isPaidMemberOnly == true) {
                            val materialDialog = MaterialDialog(this).also {
                                it.title(text = resultObject.title)
                                it.message(text = resultObject.content)
                                it.cancelOnTouchOutside(false)
                                it.cancelable(false)
                                val button = resultObject.button
                                if (!button.isNullOrEmpty() && button.isNotBlank()) {
                                    it.positiveButton(text = button) {
                                        goBilling()
                                    }
                                    it.negativeButton(R.string.close) {
                                        finish()
                                    }
                                } else {
                                    it.positiveButton(R.string.go_login) {
                                        goBilling()
                                    }
                                    it.negativeButton(R.string.close) {
                                        finish()
                                    }
                                }
                            }
                            materialDialog.show()
                        } else {
                            // Any other refusal shows the server message, or an empty one, and
                            // closes the activity.
                            val message = resultObject?.message ?: ""
                            showNormalErrorDialog(message) {
                                finish()
                            }
                        }
                    }
                }

                // Parse and network failures close the activity after their dialogs; other results
                // are ignored.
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

    private fun performViewerCheck() {
        // The token is the "token" query parameter of the DRM auth URL, or empty when there is no
        // URL or no such parameter.
        val token = drmItem?.data?.auth_url?.let { Uri.parse(it).getQueryParameter("token") } ?: ""
        RequestTool.viewerCheck(LoginTool.memberId(), token) { result, resultObject ->
            if (isDestroyed) return@viewerCheck
            if (result == HttpTool.Result.Success) {
                if (resultObject != null) {
                    // Only a successful response that reports failure stops playback; HTTP
                    // failures or a null body leave the player running.
                    if (!resultObject.isSuccess()) {
                        playerManager?.release()
                        showViewerCheckDialog()
                    }
                }
            }
        }
    }

    private fun updateHistory() {
        // Guests and negative positions write nothing.
        if (resumePosition < 0L) return
        if (!LoginTool.isLogin()) return
        // Runs on the IO dispatcher in a new scope that isn't tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val todayCalendar = Calendar.getInstance(Locale.TAIWAN)
            try {
                val historyDatabase = HistoryDatabase.getInstance(this@PlayerActivity)
                val historyDao = historyDatabase.historyDao()
                // The date uses Calendar.MONTH plus one because it is zero-based, so March (2) is
                // written as 3.
                val historyObject = HistoryObject(
                    LoginTool.memberId(),
                    vodItem?.id ?: "",
                    "",
                    vodItem?.cname ?: "",
                    vodItem?.pic_url_v ?: "",
                    vodItem?.ranking ?: "",
                    getString(
                        R.string.birthday_format,
                        todayCalendar[Calendar.YEAR],
                        todayCalendar[Calendar.MONTH] + 1,
                        todayCalendar[Calendar.DAY_OF_MONTH]
                    ),
                    resumePosition,
                    System.currentTimeMillis(),
                    vodItem?.isRestraint() == true
                )
                // Any database error is swallowed, so a failed write is silent.
                historyDao.insertHistory(historyObject)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is read only on first creation; on recreation the fields come from
        // onRestoreState.
        if (savedInstanceState == null) {
            vodItem =
                GsonTool.stringToObject<VodItemResultObject>(intent.getStringExtra("vodItem") ?: "")
            drmItem =
                GsonTool.stringToObject<DrmResultObject>(intent.getStringExtra("drmItem") ?: "")
            resumePosition = intent.getLongExtra("resumePosition", 0L)
        }
        binding.run {
            findViewById<AppCompatTextView>(R.id.exo_title).text = vodItem?.cname
        }
        // DRM data passed in or restored skips the request and starts the player directly.
        if (drmItem != null) {
            initPlayer()
        } else {
            fetchDrmData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells the manager the activity is going to the background whenever it pauses.
        playerManager?.isInBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad state is read from the manager before release, since the manager is dropped just
        // after.
        isAdPlayed = playerManager?.isAdPlayed() ?: false
        playerManager?.release()
        playerManager = null
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The activity's own handling comes first; the player manager only sees keys the activity
        // didn't consume.
        return super.dispatchKeyEvent(event) || (playerManager?.dispatchKeyEvent(event) ?: false)
    }

    /**
     * Keys match onSaveInstanceState; a missing entry passes an empty string to GsonTool.
     */
    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        vodItem =
            GsonTool.stringToObject<VodItemResultObject>(savedInstanceState.getString("vodItem", ""))
        drmItem =
            GsonTool.stringToObject<DrmResultObject>(savedInstanceState.getString("drmItem", ""))
        resumePosition = savedInstanceState.getLong("resumePosition", 0L)
        isAdPlayed = savedInstanceState.getBoolean("isAdPlayed", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Objects are stored as JSON strings so they can be parsed back with GsonTool.
        outState.putString("vodItem", GsonTool.objectToString(vodItem))
        outState.putString("drmItem", GsonTool.objectToString(drmItem))
        outState.putLong("resumePosition", resumePosition)
        outState.putBoolean("isAdPlayed", isAdPlayed)
    }
}
