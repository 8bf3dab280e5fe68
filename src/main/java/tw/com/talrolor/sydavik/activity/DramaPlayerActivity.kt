/*
 * Plays one episode of a DRM-protected drama series and moves on to other episodes in the same
 * list. On a fresh start, onCreate reads the episode list, index, position and optional VOD and
 * DRM objects from intent JSON. If DRM data is missing, fetchDrmData requests it, then loads the
 * VOD item and checks its rating before calling initPlayer. initPlayer builds one
 * DramaPlayerManager and wires its listeners. After that, an episode change resets the position
 * and refetches DRM, and initPlayer then calls changeTrack on the existing manager. Position
 * reports are also written as watch-history rows.
 */
package tw.com.talrolor.sydavik.activity

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.ui.PlayerControlView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.cast.DramaPlayerManager
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class DramaPlayerActivity : BasePlayerActivity() {

    companion object {

        /**
         * These keys name both the intent extras and the saved-state bundle entries, so the two
         * paths read the same fields.
         */
        private const val KEY_VOD_ITEM = "vodItem"
        private const val KEY_DRM_ITEM = "drmItem"
        private const val KEY_DRAMA_ITEM = "dramaItem"
        private const val KEY_DRAMA_INDEX = "dramaIndex"
        private const val KEY_RESUME_POSITION = "resumePosition"
        private const val KEY_IS_AD_PLAYED = "isAdPlayed"

    }

    override fun getFragmentContainerId(): Int = 0

    /**
     * Created on the first initPlayer call and reused afterwards. It is set back to null in
     * onDestroy, so later safe calls on it do nothing.
     */
    private var playerManager: DramaPlayerManager? = null
    /**
     * Comes from intent or saved-state JSON, or from VodTool.getItem after a successful DRM fetch.
     */
    var vodItem: VodItemResultObject? = null
    /**
     * When this is already set in onCreate, the network fetch is skipped. Its auth_url also
     * supplies the token for the viewer check.
     */
    private var drmItem: DrmResultObject? = null
    var dramaItem: VodDramaResultObject? = null
    /**
     * Zero-based position in dramaItem.list. The player title shows it plus one.
     */
    var dramaIndex: Int = 0
    /**
     * Passed to a newly built manager and written to history on each position update. It resets to
     * 0 when the episode index changes.
     */
    private var resumePosition: Long = 0L
    /**
     * Carried across recreation through the saved bundle only. It is never read from the intent.
     */
    private var isAdPlayed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Intent extras are read only on a fresh start. When a saved bundle exists, these fields
        // are left to onRestoreState.
        savedInstanceState ?: run {
            val vodItemString = intent.getStringExtra(KEY_VOD_ITEM) ?: ""
            // Malformed JSON is logged and leaves the field null instead of crashing the activity.
            vodItem = try {
                // The anonymous TypeToken subclass keeps the generic type for Gson at runtime.
                val type = object : TypeToken<VodItemResultObject>() {}.type
                Gson().fromJson(vodItemString, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val drmItemString = intent.getStringExtra(KEY_DRM_ITEM) ?: ""
            drmItem = try {
                val type = object : TypeToken<DrmResultObject>() {}.type
                Gson().fromJson(drmItemString, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val dramaItemString = intent.getStringExtra(KEY_DRAMA_ITEM) ?: ""
            dramaItem = try {
                val type = object : TypeToken<VodDramaResultObject>() {}.type
                Gson().fromJson(dramaItemString, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            dramaIndex = intent.getIntExtra(KEY_DRAMA_INDEX, 0)
            resumePosition = intent.getLongExtra(KEY_RESUME_POSITION, 0L)
        }

        // With DRM data in hand, playback starts at once. Otherwise the DRM request runs first and
        // later leads to initPlayer.
        if(drmItem != null) {
            initPlayer()
        } else {
            fetchDrmData()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)

        // Each object is parsed back from the JSON written by onSaveInstanceState, using the same
        // null-on-failure handling as onCreate.
        savedInstanceState.getString(KEY_VOD_ITEM, "").let { vodItemString ->
            vodItem = try {
                val type = object : TypeToken<VodItemResultObject>() {}.type
                Gson().fromJson(vodItemString, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
        }

        savedInstanceState.getString(KEY_DRM_ITEM, "").let { dataResult ->
            drmItem = try {
                val type = object : TypeToken<DrmResultObject>() {}.type
                Gson().fromJson(dataResult, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
        }

        savedInstanceState.getString(KEY_DRAMA_ITEM, "").let { vodDramaString ->
            dramaItem = try {
                val type = object : TypeToken<VodDramaResultObject>() {}.type
                Gson().fromJson(vodDramaString, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
        }

        dramaIndex = savedInstanceState.getInt(KEY_DRAMA_INDEX, 0)
        resumePosition = savedInstanceState.getLong(KEY_RESUME_POSITION, 0L)
        isAdPlayed = savedInstanceState.getBoolean(KEY_IS_AD_PLAYED, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Each object is serialized to JSON. If serialization throws, an empty string is stored in
        // its place.
        val vodItemString = try {
            val content = Gson().toJson(vodItem)
            LogTool.printLog("GsonTool", content)
            content
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString(KEY_VOD_ITEM, vodItemString)

        val drmItemString = try {
            val content = Gson().toJson(drmItem)
            LogTool.printLog("GsonTool", content)
            content
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString(KEY_DRM_ITEM, drmItemString)

        val dramaItemString = try {
            val content = Gson().toJson(dramaItem)
            LogTool.printLog("GsonTool", content)
            content
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString(KEY_DRAMA_ITEM, dramaItemString)

        outState.putInt(KEY_DRAMA_INDEX, dramaIndex)
        outState.putLong(KEY_RESUME_POSITION, resumePosition)
        // The live manager's ad state wins when one exists. Otherwise the last known value is
        // kept.
        isAdPlayed = playerManager?.isAdPlayed() ?: isAdPlayed
        outState.putBoolean(KEY_IS_AD_PLAYED, isAdPlayed)
    }

    /**
     * Shows loading, requests DRM for the current episode and branches on the result: normal
     * playback, a paid-members dialog, or an error dialog.
     */
    override fun fetchDrmData() {
        showLoading()
        val memberId = LoginTool.memberId()
        val bankId = dramaItem?.list?.get(dramaIndex)?.bankId
        // A missing or non-numeric bank id becomes -1. For example, "123" gives 123 and "abc"
        // gives -1.
        val bankNumber = bankId?.toIntOrNull() ?: -1
        val data = DrmRequestObject(memberId, bankNumber)
        RequestTool.drm(data) { status, result ->
            dismissLoading()
            // The response can arrive after the activity is gone, so it is dropped in that case.
            if (isDestroyed) return@drm

            when (status) {
                HttpTool.Result.Success -> {
                    if (result?.isSuccess == true) {
                        // The result is stored before the auth URL check, so a later initPlayer
                        // uses this response.
                        drmItem = result

                        val authUrl = result.data?.auth_url
                        // A blank auth URL shows an error, but unlike the other failure branches
                        // it does not finish the activity.
                        if (authUrl.isNullOrBlank()) {
                            showNormalErrorDialog(getString(R.string.error_no_vod))
                            return@drm
                        }

                        CoroutineScope(Dispatchers.IO).launch {
                            // The VOD lookup uses the raw bank id string, not the numeric value
                            // sent in the DRM request.
                            val itemBankId = dramaItem?.list?.get(dramaIndex)?.bankId ?: ""
                            VodTool.getItem(
                                context = this@DramaPlayerActivity,
                                vodId = itemBankId,
                                complete = { item ->
                                    item ?: run {
                                        // No VOD item means no playback. The error dialog is shown
                                        // and the player is not started.
                                        showNormalErrorDialog(getString(R.string.error_no_vod))
                                        return@getItem
                                    }
                                    vodItem = item

                                    val ranking = item.ranking
                                    if(ranking != null && ranking.contains(getString(R.string.limit), false)) {
                                        // A ranking that contains the R.string.limit text,
                                        // compared case-sensitively, shows the age dialog instead
                                        // of starting playback.
                                        showRate18Dialog()
                                        return@getItem
                                    }

                                    initPlayer()
                                }
                            )
                        }
                    } else if (result?.isPaidMemberOnly == true) {
                        // Paid-only content gets a dialog that cannot be dismissed. The positive
                        // button opens billing and the negative button closes the player.
                        val dialog = MaterialDialog(this)
                        dialog.title(text = result.title)
                        dialog.message(text = result.content)
                        dialog.cancelOnTouchOutside(false)
                        dialog.cancelable(false)

                        val buttonTitle = result.button
                        // The server's button text is used when present. Otherwise the default
                        // login label is shown.
                        if(buttonTitle.isNullOrBlank()) {
                            dialog.positiveButton(R.string.go_login) {
                                goBilling()
                            }
                            dialog.negativeButton(R.string.close) {
                                finish()
                            }
                        } else {
                            dialog.positiveButton(text = buttonTitle) {
                                goBilling()
                            }
                            dialog.negativeButton(R.string.close) {
                                finish()
                            }
                        }
                        dialog.show()
                    } else {
                        // Any other failed result shows the server message, then closes the
                        // activity when the dialog is dismissed.
                        val message = result?.message ?: ""
                        showNormalErrorDialog(message) {
                            finish()
                        }
                    }
                }
                // A parse failure and a network failure each show their own dialog and then close
                // the activity. Other statuses are ignored, though loading has already been
                // dismissed.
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
                else -> { }
            }

        }
    }

    /**
     * Runs after DRM (and, on the fetch path, the VOD item) are ready. It updates the title, then
     * either switches the existing manager's track or builds the manager once.
     */
    fun initPlayer() {
        hideSystemUI()
        try {
            // Nothing happens while binding is null.
            binding?.let { binding ->
                val index = dramaIndex + 1
                val total = dramaItem?.list?.size

                (findViewById<View>(R.id.exo_title) as AppCompatTextView).text = getString(
                    R.string.format_drama_player_title,
                    dramaItem?.list?.get(dramaIndex)?.cname,
                    index,
                    total
                )

                // For later episodes the existing manager switches to the new DRM data and index,
                // starting at position 0.
                playerManager?.let {
                    it.changeTrack(drmItem, dramaIndex, 0L)
                }?: run {
                    val castContext = this@DramaPlayerActivity.castContext
                    // The first build receives resumePosition and isAdPlayed, so playback can
                    // resume where it left off and the ad state carries over.
                    playerManager = DramaPlayerManager(
                        this, castContext,
                        binding.exoplayer,
                        binding.castControllerView,
                        drmItem, dramaItem, dramaIndex,
                        resumePosition, isAdPlayed
                    )
                    // System bars are hidden again each time the player controls disappear.
                    binding.exoplayer.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
                        if (visibility == View.GONE) {
                            hideSystemUI()
                        }
                    })
                    // Every position report updates resumePosition and writes a history row.
                    playerManager?.setOnUpdateCurrentPositionListener { position ->
                        resumePosition = position
                        updateHistory(resumePosition)
                    }
                    playerManager?.setOnPlayerSwitchListener {
                        // The cast-out button is visible only while the manager reports true.
                        binding.castOutButton.visibility = if(it) View.VISIBLE else View.GONE
                    }
                    playerManager?.setOnShowLoadingListener { isShowLoading ->
                        if(isShowLoading) {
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
                    // The manager asks for a new episode here. Out-of-range indexes are ignored.
                    // For example, with 5 episodes, index 5 is dropped, while index 3 resets the
                    // position and refetches DRM, which leads back to initPlayer and changeTrack.
                    playerManager?.setOnUpdateDramaIndexListener { newIndex ->
                        LogTool.printLog("drama", "new index: $newIndex/${dramaItem?.list?.size}")

                        if(newIndex < 0 || newIndex >= (dramaItem?.list?.size ?: 0)) return@setOnUpdateDramaIndexListener

                        dramaIndex = newIndex
                        resumePosition = 0L
                        fetchDrmData()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during setup is logged and reported with the init-error title and
            // message.
            LogTool.printErrorLog("PlayerActivity.initPlayer", e.message.toString())
            showSuccessDialog(
                getString(R.string.error_init_player_title),
                getString(R.string.error_init_player_message)
            )
        }
    }

    /**
     * Pulls the token query parameter from the DRM auth URL, or an empty string if there is none.
     * If the server answers successfully but marks the check as failed, the player is released and
     * a dialog is shown. Every other outcome is ignored.
     */
    private fun performViewerCheck() {
        val authUrl = drmItem?.data?.auth_url
        val uri = Uri.parse(authUrl ?: "")
        val token = uri.getQueryParameter("token") ?: ""
        RequestTool.viewerCheck(LoginTool.memberId(), token) { state, data ->
            if (isDestroyed) return@viewerCheck

            if(state == HttpTool.Result.Success) {
                if (data?.isSuccess() == false) {
                    playerManager?.release()
                    showViewerCheckDialog()
                }
            }
        }
    }

    /**
     * Writes a watch-history row for the current episode. Negative positions and logged-out users
     * are skipped.
     */
    private fun updateHistory(resumePosition: Long) {
        if(resumePosition < 0) return
        if(!LoginTool.isLogin()) return

        val bankId = dramaItem?.list?.get(dramaIndex)?.bankId ?: ""

        CoroutineScope(Dispatchers.IO).launch {
            // The row is built from the locally cached VOD record. When there is no cached record,
            // nothing is written.
            val vodObject = VodDatabase.getInstance(this@DramaPlayerActivity).vodDao().get(bankId)
            vodObject?.let { vodObject ->
                try {
                    val context = this@DramaPlayerActivity

                    val historyDao = HistoryDatabase.getInstance(context).historyDao()
                    val memberId = LoginTool.memberId()
                    val cname = vodObject.cname ?: ""
                    val picUrlV = vodObject.pic_url_v ?: ""
                    val ranking = vodObject.ranking ?: ""
                    val calendar = Calendar.getInstance(Locale.TAIWAN)
                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val createDate = getString(R.string.birthday_format, year, month, day)
                    // Epoch milliseconds. createDate holds only the formatted calendar day.
                    val updateDate = System.currentTimeMillis()
                    val isRestraint = vodObject.isRestraint()

                    val historyObject = HistoryObject(
                        memberId, bankId, "",
                        cname, picUrlV, ranking,
                        createDate, resumePosition, updateDate,
                        isRestraint
                    )
                    // Insert failures are swallowed, so a history error never interrupts playback.
                    historyDao.insertHistory(historyObject)
                } catch (e: Exception) { }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The base class gets the key event first, then the manager. The event counts as handled
        // if either one consumes it.
        return if(super.dispatchKeyEvent(event) || playerManager?.dispatchKeyEvent(event) == true) {
            true
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells the manager that the activity has left the foreground.
        playerManager?.isInBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad state is captured before release, while the manager can still report it.
        isAdPlayed = playerManager?.isAdPlayed() ?: false
        playerManager?.release()
        playerManager = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
