/*
 * Plays one episode of a drama series in a Leanback video fragment, using an ExoPlayer wrapped by
 * a TvDramaPlayerGlue, and lists the series' episodes in a row under the controls. Playback needs
 * a DRM result first: onResume either requests it with fetchDrmData or builds the player at once,
 * and a successful request goes through checkHistory, which may offer to resume from a stored
 * position before initializePlayer and play set the media item. Switching episodes, by a card
 * click, by the glue's previous and next buttons or by the end of playback, runs fetchVodItem,
 * then updateHistory, then fetchDrmData. vodItem, drmItem, dramaItem, playIndex, resumePosition
 * and isAdPlayed form the shared state, which is saved to and restored from the instance-state
 * bundle. While the player is ready, a once-a-second loop pauses preview streams after six minutes
 * and, for logged-in users, repeats a viewer check about every six minutes.
 */
package tw.com.talrolor.sydavik.tv.dramaPlayer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.leanback.app.VideoSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.leanback.LeanbackPlayerAdapter

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaEpisodesResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HistoryTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.IntentTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.dialog.TvDialogActivity
import tw.com.talrolor.sydavik.tv.dramaDetail.TvDramaItemPresenter

class TvDramaPlayerFragment : VideoSupportFragment(), Player.Listener, OnItemViewClickedListener {
    private val TAG = "DramaPlayerFragment"
    /**
     * Registered in onCreate through initialActivityLauncher and unregistered in onDestroyView; it
     * opens the dialog activity from showPreviewDialog and receives that activity's result.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var playerGlue: TvDramaPlayerGlue? = null
    /**
     * True while a DRM request is in flight; fetchDrmData returns early while it is set, so a
     * quick second episode switch sends no second request.
     */
    private var isLoading = false
    /**
     * Guards monitorTime so only one polling runnable is started; clearing it, as releasePlayer
     * does, makes the runnable stop at its next tick.
     */
    private var isMonitorTime = false
    var vodItem: VodItemResultObject? = null
    var dramaItem: VodDramaResultObject? = null
    /**
     * Holds the auth_url stream address and the optional adUrl; while it is null, onResume must
     * fetch it before anything can play.
     */
    var drmItem: DrmResultObject? = null
    /**
     * Start position in milliseconds passed to setMediaItem; it comes from a history entry, from
     * the glue in updateHistory, or is reset to 0 for a fresh episode.
     */
    var resumePosition: Long = 0L
    /**
     * Once true, getMediaItem leaves out the ad configuration, so an ad already shown is not
     * repeated when the player is rebuilt.
     */
    var isAdPlayed = false
    /**
     * Index of the current episode in dramaItem.list; previous, next and end-of-playback
     * navigation step from it.
     */
    var playIndex = 0
    private var exoPlayer: ExoPlayer? = null
    /**
     * Kept so that releasePlayer can detach it from the player and release it.
     */
    private var adsLoader: ImaAdsLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before onResume runs, so a recreated fragment that still has a DRM
        // result plays again without a new request.
        if (savedInstanceState != null) {
            onViewRestored(savedInstanceState)
        }
        // registerForActivityResult must be called before the fragment starts, which is why
        // registration happens here in onCreate.
        initialActivityLauncher()
    }

    override fun onResume() {
        super.onResume()
        // Without a DRM result, the request path ends in checkHistory, which builds the player;
        // with one, as after onPause released the player or after a restore, the player is rebuilt
        // directly.
        if (drmItem == null) {
            vodItem?.let {
                fetchDrmData(it, playIndex)
            }
        } else {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops at once; the coroutine below runs on the main thread after this method
        // returns, reads the glue position for the history entry and only then releases the
        // player.
        exoPlayer?.playWhenReady = false
        playerGlue?.pause()
        LogTool.printLog(TAG, "onPause")
        CoroutineScope(Dispatchers.Main).launch {
            updateHistory()
            releasePlayer()
        }
    }

    override fun onDestroyView() {
        // The progress bar is hidden while the view still exists, and the launcher is unregistered
        // together with the player release.
        dismissLoading()
        super.onDestroyView()
        releasePlayer()
        resultLauncher.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The three objects are stored as JSON strings under fixed keys, and onViewRestored reads
        // them back under the same keys.
        val vodItemJson = GsonTool.objectToString(vodItem)
        outState.putString("vodItem", vodItemJson)
        val drmItemJson = GsonTool.objectToString(drmItem)
        outState.putString("drmItem", drmItemJson)
        val dramaItemJson = GsonTool.objectToString(dramaItem)
        outState.putString("dramaItem", dramaItemJson)
        outState.putLong("resumePosition", resumePosition)
        outState.putBoolean("isAdPlayed", isAdPlayed)
        outState.putInt("playIndex", playIndex)
    }

    private fun onViewRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            vodItem = GsonTool.stringToObject<VodItemResultObject>(it.getString("vodItem", ""))
            drmItem = GsonTool.stringToObject<DrmResultObject>(it.getString("drmItem", ""))
            dramaItem = GsonTool.stringToObject<VodDramaResultObject>(it.getString("dramaItem", ""))
            // Missing numeric and boolean keys fall back to position 0, no ad played, and episode
            // index 0.
            resumePosition = it.getLong("resumePosition", 0L)
            isAdPlayed = it.getBoolean("isAdPlayed", false)
            playIndex = it.getInt("playIndex", 0)
        }
    }

    private fun buildHttpDataSourceFactory(): DataSource.Factory {
        // The media source factory built in initializePlayer makes its HTTP requests with this
        // user agent, which is derived from the app name.
        return DefaultHttpDataSource.Factory().setUserAgent(getUserAgent())
    }

    /**
     * Picks the start position before playing. For a logged-in user who has a stored entry for
     * this vod id, HistoryTool.showResumeWatchDialog asks the user, and playback starts only from
     * its callback with the chosen position; in every other case playback starts at 0. Each branch
     * releases the current player before it sets vodItem, drmItem and playIndex and calls
     * initializePlayer.
     */
    private fun checkHistory(vodData: VodItemResultObject, drmData: DrmResultObject, playIndex: Int) {
        if (LoginTool.isLogin()) {
            val appContext = requireContext().applicationContext
            // The database read runs on the IO dispatcher; the UI work switches back to Main and
            // first checks that the fragment is still attached.
            CoroutineScope(Dispatchers.IO).launch {
                val element = HistoryDatabase.getInstance(appContext).historyDao().getUserHistory(
                    LoginTool.memberId(),
                    vodData.id
                )
                if (element != null) {
                    LogTool.printLog(TAG, "checkHistory $element")
                    withContext(Dispatchers.Main) {
                        // The lookup can finish after the user has left the screen; requireContext
                        // would throw on a detached fragment.
                        if (activity == null || isDetached)
                            return@withContext
                        HistoryTool.showResumeWatchDialog(requireContext(), vodData.cname ?: "", element.resumePosition) { resumePosition ->
                            releasePlayer()
                            this@TvDramaPlayerFragment.resumePosition = resumePosition
                            this@TvDramaPlayerFragment.vodItem = vodData
                            this@TvDramaPlayerFragment.drmItem = drmData
                            this@TvDramaPlayerFragment.playIndex = playIndex
                            initializePlayer()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        if (activity == null || isDetached)
                            return@withContext
                        releasePlayer()
                        this@TvDramaPlayerFragment.vodItem = vodData
                        this@TvDramaPlayerFragment.drmItem = drmData
                        this@TvDramaPlayerFragment.playIndex = playIndex
                        this@TvDramaPlayerFragment.resumePosition = 0L
                        initializePlayer()
                    }
                }
            }
        } else {
            releasePlayer()
            vodItem = vodData
            drmItem = drmData
            this@TvDramaPlayerFragment.playIndex = playIndex
            this@TvDramaPlayerFragment.resumePosition = 0L
            initializePlayer()
        }
    }

    /**
     * Builds a fresh ExoPlayer, ads loader and glue on every call, wires the previous and next
     * buttons, and then starts the current drmItem at resumePosition through play.
     */
    internal fun initializePlayer() {
        val mediaSourceFactory = DefaultMediaSourceFactory(buildHttpDataSourceFactory())
        // IMA ads, when the media item carries an ad tag, play over this fragment's view.
        val adsLoader = ImaAdsLoader.Builder(requireContext()).build()
        mediaSourceFactory.setLocalAdInsertionComponents({ _ -> adsLoader }, { requireView() as ViewGroup })

        val renderersFactory = DefaultRenderersFactory(requireContext())
        // Only the built-in renderers are used; extension decoders are never picked.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

        val trackSelector = DefaultTrackSelector(requireContext())

        val player: ExoPlayer = ExoPlayer.Builder(requireContext(), renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector)
            .build()
        // The ads loader gets the player before play below sets the media item that may carry an
        // ad tag.
        adsLoader.setPlayer(player)
        this.adsLoader = adsLoader
        // UPDATE_DELAY sets, in milliseconds, how often the adapter refreshes the position shown
        // by the controls.
        val playerAdapter = LeanbackPlayerAdapter(requireContext(), player, UPDATE_DELAY)
        playerGlue = TvDramaPlayerGlue(requireContext(), playerAdapter)
        playerGlue?.host = VideoSupportFragmentGlueHost(this@TvDramaPlayerFragment)

        playerGlue?.onClickPreviousVideoListener = {
            if (playIndex > 0) {
                dramaItem?.list?.get(playIndex - 1)?.let {
                    fetchVodItem(it)
                }
            }
        }

        playerGlue?.onClickNextVideoListener = {
            if (playIndex < (dramaItem?.list?.size ?: 0) - 1) {
                dramaItem?.list?.get(playIndex + 1)?.let {
                    fetchVodItem(it)
                }
            }
        }
        // The glue starts playing once the adapter reports that it is prepared; the media item
        // itself is set in play.
        playerGlue?.playWhenPrepared()
        player.addListener(this)
        exoPlayer = player
        isControlsOverlayAutoHideEnabled = true
        play()
        // The rows adapter is kept across rebuilds once it holds both the controls row and the
        // episode row; with no episodes it has one row and is recreated on every call.
        if (adapter.size() < 2) {
            adapter = initializeRelatedVideosRow()
        }
    }

    private fun initialActivityLauncher() {
        // Only RESULT_OK is handled. A refresh request clears drmItem and fetches it again for the
        // same episode, and a back request finishes the host activity with a back result for its
        // caller.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (IntentTool.needRefresh(intent)) {
                    drmItem = null
                    vodItem?.let {
                        fetchDrmData(it, playIndex)
                    }
                } else if (IntentTool.needBack(intent)) {
                    activity?.apply {
                        setResult(Activity.RESULT_OK, IntentTool.getResultIntent(back = true))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Creates the adapter shown beneath the video: row 0 is the glue's controls row, drawn by the
     * glue's own presenter, and a row of TvDramaItemPresenter episode cards follows only when
     * dramaItem has episodes.
     */
    private fun initializeRelatedVideosRow(): ArrayObjectAdapter {

        /*
         * To add a new row to the screen, we need to create a HeaderItem and a Presenter for the row.
         * HeaderItem simply holds a title for the row.
         */
        val presenterSelector = ClassPresenterSelector()
        // fails fast when the glue has no controls row
        playerGlue?.controlsRow!!
        val playbackRowPresenter = playerGlue?.playbackRowPresenter
        presenterSelector.addClassPresenter(PlaybackControlsRow::class.java, playbackRowPresenter)
        presenterSelector.addClassPresenter(ListRow::class.java, ListRowPresenter(2))
        val rowsAdapter = ArrayObjectAdapter(presenterSelector)
        rowsAdapter.add(playerGlue?.controlsRow)
        val header = HeaderItem(getString(R.string.drama_episode_title))
        val presenter = TvDramaItemPresenter(this)
        val listRowAdapter = ArrayObjectAdapter(presenter)
        dramaItem?.list?.forEach {
            listRowAdapter.add(it)
        }

        val recommend = ListRow(header, listRowAdapter)
        if (listRowAdapter.size() > 0) {
            rowsAdapter.add(recommend)
        }
        // Clicks on the episode cards arrive in onItemClicked.
        setOnItemViewClickedListener(this)
        return rowsAdapter
    }

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        // Only episode cards react; clicks in the controls row are passed over.
        if (item is VodDramaEpisodesResultObject) {
            fetchVodItem(item)
        }
    }

    private fun getMediaItem(): MediaItem {
        // The stream is always treated as HLS, whatever its URL. An ad tag is attached only while
        // no ad has played and adUrl is not blank, so once isAdPlayed is true a rebuilt player
        // goes straight to the content.
        return MediaItem.Builder()
            .setUri(drmItem?.data?.auth_url)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setAdsConfiguration(
                if (!isAdPlayed && !drmItem?.adUrl.isNullOrBlank())
                    MediaItem.AdsConfiguration.Builder(Uri.parse(drmItem?.adUrl)).build()
                else null
            )
            .build()
    }

    private fun getUserAgent(): String {
        return Util.getUserAgent(requireContext(), getString(R.string.app_name))
    }

    /**
     * Requests stream authorization for an episode and, on success with a non-blank auth_url,
     * hands over to checkHistory with the episode's index. Failures are reported by a toast and do
     * not release the current player. An id that is not numeric is sent as -1.
     */
    internal fun fetchDrmData(item: VodItemResultObject, playIndex: Int) {
        if (isLoading())
            return
        showLoading()
        val data = DrmRequestObject(
            LoginTool.memberId(),
            item.id.toIntOrNull() ?: -1
        )
        RequestTool.drm(data) { result, drmItemData ->
            dismissLoading()
            // The loading flag is cleared before this check, so a late reply never leaves later
            // requests blocked.
            if (activity == null || isDetached)
                return@drm
            when (result) {
                HttpTool.Result.Success -> {
                    if (drmItemData != null && drmItemData.isSuccess) {
                        // drmItem is replaced even when auth_url turns out to be blank.
                        drmItem = drmItemData
                        val url = drmItemData.data?.auth_url
                        if (url.isNullOrBlank()) {
                            ToastTool.make(requireContext(), getString(R.string.error_vod_item))
                        } else {
                            checkHistory(item, drmItemData, playIndex)
                        }
                    } else {
                        ToastTool.make(requireContext(), drmItemData?.message ?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> ToastTool.dataParsingError(requireContext())
                HttpTool.Result.NetworkFailed -> ToastTool.networkError(requireContext())
                else -> {}
            }
        }
    }

    /**
     * fetchDrmData tests this flag, which is paired with the progress bar, to drop repeated
     * requests.
     */
    private fun showLoading() {
        progressBarManager.show()
        isLoading = true
    }

    private fun dismissLoading() {
        progressBarManager.hide()
        isLoading = false
    }

    private fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * Sends the stream URL's token query parameter along with the member id. Only a successful
     * reply whose isSuccess() is false shows the limit toast and closes the activity; network or
     * parsing failures are ignored.
     */
    private fun performViewerCheck() {
        val token = Uri.parse(drmItem?.data?.auth_url ?: "").getQueryParameter("token") ?: ""
        RequestTool.viewerCheck(LoginTool.memberId(), token) { result, data ->
            if (activity != null && !isDetached) {
                if (result == HttpTool.Result.Success && data != null) {
                    if (!data.isSuccess()) {
                        showViewerCheckDialog()
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * The ads loader is detached and released before the player, the monitor loop stops at its
     * next tick, and the glue is dropped; both the coroutine in onPause and onDestroyView call
     * this method.
     */
    private fun releasePlayer() {
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        exoPlayer?.release()
        isMonitorTime = false
        playerGlue = null
    }

    /**
     * The titles come from vodItem; setMediaItem with a start position begins at resumePosition
     * milliseconds, so resuming from history needs no separate seek.
     */
    private fun play() {
        playerGlue?.title = vodItem?.cname
        playerGlue?.subtitle = vodItem?.ename
        exoPlayer?.setMediaItem(getMediaItem(), resumePosition)
        playerGlue?.play()
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    private fun showViewerCheckDialog() {
        ToastTool.make(requireContext(), getString(R.string.error_viewer_check_limit))
    }

    /**
     * ENDED moves to the next episode, if there is one, through the same fetch path as the next
     * button; READY records whether an ad is playing and starts the monitor loop, which ignores
     * repeated calls.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        LogTool.printLog(TAG, "onPlayerStateChanged $playbackState")
        when (playbackState) {
            Player.STATE_ENDED -> {
                if (playIndex < (dramaItem?.list?.size ?: 0) - 1) {
                    dramaItem?.list?.get(playIndex + 1)?.let {
                        fetchVodItem(it)
                    }
                }
            }
            Player.STATE_READY -> {
                // Once an ad has been seen, the flag stays true even when later READY events come
                // from the content.
                isAdPlayed = exoPlayer?.isPlayingAd == true || isAdPlayed
                monitorTime()
            }
        }
    }

    /**
     * Loads the full item for an episode off the main thread. When the item differs from the
     * current vodItem, playback is paused, the position is saved to history, and the DRM request
     * is sent with the episode's index in dramaItem.list; index 0 is used only when dramaItem or
     * its list is null. Picking the current episode again does nothing.
     */
    private fun fetchVodItem(vodData: VodDramaEpisodesResultObject) {
        CoroutineScope(Dispatchers.IO).launch {
            VodTool.getItem(requireContext(), vodData.id ?: "") {
                if (it != null && vodItem != it) {
                    CoroutineScope(Dispatchers.Main).launch {
                        exoPlayer?.playWhenReady = false
                        playerGlue?.pause()
                        updateHistory()
                        fetchDrmData(
                            it,
                            dramaItem?.list?.indexOf(vodData) ?: 0
                        )
                    }
                }
            }
        }
    }

    private fun monitorTime() {
        if (!isMonitorTime) {
            isMonitorTime = true
            // The timestamp is set half a period back, so the first viewer check comes after about
            // three minutes and later ones every six: if the loop starts at t, checks fire at
            // t+180000 ms, then t+540000 ms.
            viewerCheckTimestamp = System.currentTimeMillis() - Six_Min / 2
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(object : Runnable {
                override fun run() {
                    if (!isMonitorTime) {
                        mainHandler.removeCallbacks(this)
                        return
                    }
                    val currentTime = System.currentTimeMillis()
                    val time = exoPlayer?.currentPosition ?: 0L
                    LogTool.printLog("PlayerActivity.monitorTime", "time: $time")
                    // A preview stream is paused once its position passes 360000 ms, and the
                    // preview dialog opens; the loop then ends because isMonitorTime is cleared.
                    if (drmItem?.data?.preview == true && time > Six_Min) {
                        exoPlayer?.playWhenReady = false
                        showPreviewDialog()
                        isMonitorTime = false
                    }
                    if (LoginTool.isLogin()) {
                        if (currentTime - viewerCheckTimestamp >= Six_Min) {
                            viewerCheckTimestamp = currentTime
                            performViewerCheck()
                        }
                    }
                    // Removing the runnable before posting it again keeps a single pending copy on
                    // the handler.
                    mainHandler.removeCallbacks(this)
                    if (isMonitorTime) {
                        mainHandler.postDelayed(this, 1000)
                    }
                }
            })
        }
    }

    /**
     * The dialog's result returns to the launcher set up in initialActivityLauncher, which may
     * fetch the DRM result again or close the activity.
     */
    private fun showPreviewDialog() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(requireContext(), TvDialogActivity::class.java)
        intent.putExtra("dialogType", 2)
        resultLauncher.launch(intent)
    }

    /**
     * Copies the glue position into resumePosition and, for a logged-in user with a position above
     * 0, stores a history entry for the current vodItem; it suspends until the insert on IO has
     * finished. fetchVodItem awaits it before calling fetchDrmData, so the entry is written while
     * vodItem still refers to the old episode.
     */
    suspend fun updateHistory() {
        withContext(Dispatchers.Main) {
            // Without a glue, as after releasePlayer, the position reads as 0; nothing is stored,
            // and resumePosition is still set to 0.
            val playPosition = playerGlue?.currentPosition ?: 0L
            resumePosition = playPosition
            LogTool.printLog(TAG, "updateHistory ${playerGlue?.currentPosition}")
            if (resumePosition > 0 && LoginTool.isLogin()) {
                try {
                    val currentTime = System.currentTimeMillis()
                    val locale = Locale.TAIWAN
                    val calendar = Calendar.getInstance(locale)
                    val history = HistoryObject(
                        LoginTool.memberId(),
                        vodItem?.id ?: "",
                        vodTitle = vodItem?.cname ?: "",
                        vodCover = vodItem?.pic_url_v ?: "",
                        vodRanking = vodItem?.ranking ?: "",
                        vodWatchDate = DateTool.getNormalFormat(requireContext(), calendar),
                        resumePosition = resumePosition,
                        updateTime = currentTime,
                        isRestraint = vodItem?.isRestraint() ?: false
                    )
                    LogTool.printLog(TAG, "updateHistory $history")
                    withContext(Dispatchers.IO) {
                        // failures to store the history entry are ignored
                        try {
                            HistoryDatabase.getInstance(requireContext()).historyDao().insertHistory(history)
                        } catch (e: Exception) {}
                    }
                } catch (e: Exception) {
                    LogTool.printErrorLog(TAG, "updateHistory ${e.message}")
                }
            }
        }
    }

    /**
     * Wall-clock time in milliseconds of the last viewer check; monitorTime sets its starting
     * value.
     */
    private var viewerCheckTimestamp = 0L
    companion object {
        /**
         * In milliseconds, passed to LeanbackPlayerAdapter as its update period.
         */
        private val UPDATE_DELAY = 16
        /**
         * 360000 ms; it serves both as the preview limit on player position and as the
         * viewer-check interval on wall-clock time.
         */
        private val Six_Min = (60 * 1000) * 6
    }

    /**
     * The remaining Player.Listener callbacks are empty; onPlaybackStateChanged is the only player
     * event that gets a response.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onAudioSessionIdChanged(p0: Int) {}
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onRenderedFirstFrame() {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onCues(cues: CueGroup) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onDeviceInfoChanged(p0: DeviceInfo) {}
    override fun onMetadata(metadata: Metadata) {}
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
}
