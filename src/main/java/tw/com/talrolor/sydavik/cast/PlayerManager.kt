/*
 * Plays a single VOD item, either on a local ExoPlayer with IMA ads or on a Cast receiver while a
 * Cast session is available. Both players report to this single listener. setCurrentPlayer moves
 * between them, carrying the position in resumePosition and reloading the item from getMediaItem.
 * The stream and ad source are fixed at construction, and the episode buttons always stay
 * disabled. Once a player is ready, a one-second main-thread loop ends preview playback and asks
 * the host for periodic viewer checks. After each local READY state the host hears whether an ad
 * has played. Nothing is rebuilt after release.
 */
package tw.com.talrolor.sydavik.cast

import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.AdsConfiguration
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.cast.framework.CastContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.LogTool

/**
 * resumePosition and adPlayed are starting values that the manager keeps overwriting as playback
 * moves on.
 */
class PlayerManager(
    private val context: Context,
    private val castContext: CastContext?,
    private val vodItem: VodItemResultObject?,
    private val localPlayerView: PlayerView,
    private val castControlView: PlayerControlView,
    private val drmResultObject: DrmResultObject?,
    private var resumePosition: Long,
    private var adPlayed: Boolean,
) : Player.Listener,
    SessionAvailabilityListener {

    /**
     * 360000 ms is six minutes. It serves as both the preview limit on playback position and the
     * wall-clock interval between viewer checks.
     */
    private val Six_Min = 360000

    private val exoPlayer: ExoPlayer
    private val adsLoader: ImaAdsLoader
    /**
     * Stays null without a CastContext, and then every switch lands on exoPlayer.
     */
    private var castPlayer: CastPlayer? = null
    /**
     * Handed to exoPlayer in init and not read anywhere else in this class.
     */
    private val trackSelector: DefaultTrackSelector

    /**
     * Guards against a second monitor loop. It is cleared when a preview ends or on release.
     */
    private var isMonitorTime = false
    /**
     * Bound to the main looper, so the loop runs on the same thread as the player callbacks.
     */
    private val monitorHandler = Handler(Looper.getMainLooper())

    private var onShowLoadingListener: ((Boolean) -> Unit)? = null
    private var onUpdateCurrentPositionListener: ((Long) -> Unit)? = null
    /**
     * Gets the current adPlayed flag on every local READY state.
     */
    private var onUpdateAdsPlayListener: ((Boolean) -> Unit)? = null
    private var onPlayerSwitchListener: ((Boolean) -> Unit)? = null
    private var onShowPreviewDialogListener: (() -> Unit)? = null
    private var onFetchViewCheckListener: (() -> Unit)? = null

    fun setOnShowLoadingListener(listener: (Boolean) -> Unit) {
        onShowLoadingListener = listener
    }

    fun setOnUpdateCurrentPositionListener(listener: (Long) -> Unit) {
        onUpdateCurrentPositionListener = listener
    }

    fun setOnUpdateAdsPlayListener(listener: (Boolean) -> Unit) {
        onUpdateAdsPlayListener = listener
    }

    fun setOnPlayerSwitchListener(listener: (Boolean) -> Unit) {
        onPlayerSwitchListener = listener
    }

    fun setOnShowPreviewDialogListener(listener: () -> Unit) {
        onShowPreviewDialogListener = listener
    }

    fun setOnFetchViewCheckListener(listener: () -> Unit) {
        onFetchViewCheckListener = listener
    }

    /**
     * The host can pass this flag back as a later manager's adPlayed argument, so the ad is not
     * requested again.
     */
    fun isAdPlayed(): Boolean = adPlayed

    /**
     * Null only until init calls setCurrentPlayer.
     */
    private var currentPlayer: Player? = null
    private var viewerCheckTimestamp: Long = 0L

    init {
        // Every HTTP request of local playback carries the app's user agent.
        val mediaSourceFactory = DefaultMediaSourceFactory(buildHttpDataSourceFactory())
        val imaSettings: ImaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
        imaSettings.setLanguage("zh_tw")

        adsLoader =
            ImaAdsLoader.Builder(context.applicationContext)
                .setImaSdkSettings(imaSettings)
                .build()
        // localPlayerView provides the ad overlay. CastPlayer does not use this factory, so
        // casting gets no IMA ads.
        mediaSourceFactory.setLocalAdInsertionComponents(
            { _ -> adsLoader },
            localPlayerView,
        )

        // 初始化音視頻渲染器
        val renderersFactory = DefaultRenderersFactory(context)
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

        trackSelector = DefaultTrackSelector(context)
        exoPlayer =
            ExoPlayer.Builder(context, renderersFactory)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector)
                .build()

        // The ads loader is bound to exoPlayer before the final setCurrentPlayer call in init
        // prepares media.
        adsLoader.setPlayer(exoPlayer)
        localPlayerView.setPlayer(exoPlayer)
        exoPlayer.addListener(this)

        if (null != castContext) {
            castPlayer = CastPlayer(castContext)
            castPlayer?.addListener(this)
            castPlayer?.setSessionAvailabilityListener(this)
            castControlView.setPlayer(castPlayer)
        }

        // currentPlayer is still null, so setCurrentPlayer skips updateTime and starts at the
        // constructor's resumePosition.
        castPlayer?.let {
            setCurrentPlayer(if (it.isCastSessionAvailable) it else exoPlayer)
        } ?: run {
            setCurrentPlayer(exoPlayer)
        }
    }

    /**
     * The title comes from vodItem.cname, and the URI stays null when auth_url is absent. The item
     * is an HLS stream.
     */
    private fun getMediaItem(): MediaItem {
        val mediaMetadata: MediaMetadata =
            MediaMetadata.Builder()
                .setTitle(vodItem?.cname)
                .build()

        return MediaItem.Builder()
            .setMediaId("")
            .setMediaMetadata(mediaMetadata)
            .setUri(if (drmResultObject?.data?.auth_url == null) null else Uri.parse(drmResultObject?.data?.auth_url))
            .setMimeType("application/x-mpegURL")
            .setAdsConfiguration(
                if (adPlayed) {
                    // After an ad has played, later loads from player switches carry no ads
                    // configuration.
                    null
                } else {
                    if (drmResultObject?.adUrl.isNullOrBlank()) {
                        null
                    } else {
                        AdsConfiguration.Builder(Uri.parse(drmResultObject?.adUrl)).build()
                    }
                },
            )
            .build()
    }

    /**
     * Used only in log lines.
     */
    private fun getPlayerTag(): String {
        return if (currentPlayer === exoPlayer) {
            "exoPlayer"
        } else {
            if (currentPlayer === castPlayer) {
                "castPlayer"
            } else {
                "unknown"
            }
        }
    }

    private fun buildHttpDataSourceFactory(): DataSource.Factory {
        val factory = DefaultHttpDataSource.Factory()
        factory.setUserAgent(getUserAgent())
        return factory
    }

    private fun getUserAgent(): String {
        return Util.getUserAgent(context, context.getString(R.string.app_name))
    }

    /**
     * Runs at most one loop at a time. The first viewer check comes about 180000 ms after start,
     * then one every 360000 ms after that.
     */
    private fun monitorTime() {
        if (!isMonitorTime) {
            isMonitorTime = true

            viewerCheckTimestamp = System.currentTimeMillis() - Six_Min / 2

            val handler = monitorHandler
            handler.post(
                object : Runnable {
                    override fun run() {
                        val timestamp = System.currentTimeMillis()
                        // Reads whichever player is current, so the preview limit also applies
                        // while casting.
                        val time = currentPlayer?.currentPosition ?: 0L
                        LogTool.printLog("PlayerActivity.monitorTime", "time: $time")

                        // stop reports the position. Clearing the flag ends this loop, though a
                        // later READY state can start another.
                        if (drmResultObject?.data?.preview == true && time > Six_Min) {
                            stop()

                            onShowPreviewDialogListener?.invoke()

                            isMonitorTime = false
                        }

                        // Viewer checks run only while logged in.
                        if (LoginTool.isLogin() && timestamp - viewerCheckTimestamp >= Six_Min) {
                            viewerCheckTimestamp = timestamp

                            onFetchViewCheckListener?.invoke()
                        }

                        // Remove previous update message if any
                        handler.removeCallbacks(this)

                        // Continue running every second
                        if (isMonitorTime) {
                            handler.postDelayed(this, 1000)
                        }
                    }
                },
            )
        }
    }

    /**
     * The previous player's position is saved first, even when the same player is requested, which
     * then only reports it. A new player gets the views switched, the other player paused, and the
     * item loaded at resumePosition.
     */
    private fun setCurrentPlayer(currentPlayer: Player) {
        val previousPlayer = this.currentPlayer

        if (null != previousPlayer) {
            updateTime()
        }

        if (currentPlayer === this.currentPlayer) {
            return
        }

        // View management.
        if (currentPlayer === exoPlayer) {
            localPlayerView.visibility = View.VISIBLE
            castControlView.hide()
            onPlayerSwitchListener?.invoke(false)

            castPlayer?.playWhenReady = false

            onShowLoadingListener?.invoke(true)

            updateExoplayerController()
        } else if (currentPlayer === castPlayer) {
            localPlayerView.visibility = View.GONE
            castControlView.show()
            onPlayerSwitchListener?.invoke(true)

            exoPlayer.playWhenReady = false
        }

        this.currentPlayer = currentPlayer

        LogTool.printLog("PlayerManager", "setup player: ${getPlayerTag()}, position: $resumePosition")

        currentPlayer.playWhenReady = true
        currentPlayer.setMediaItem(getMediaItem(), resumePosition)
        currentPlayer.prepare()
    }

    /**
     * Both buttons are always disabled and drawn at 0.33 alpha, since a single item has no
     * neighbours.
     */
    private fun updateExoplayerController() {
        val prev: ImageButton = localPlayerView.findViewById(R.id.exo_prev2)
        val next: ImageButton = localPlayerView.findViewById(R.id.exo_next2)

        prev.setEnabled(false)
        prev.setAlpha(if (prev.isEnabled()) 1f else 0.33f)
        next.setEnabled(false)
        next.setAlpha(if (next.isEnabled()) 1f else 0.33f)
    }

    /**
     * Key events go to whichever controls are visible.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (currentPlayer === exoPlayer) {
            localPlayerView.dispatchKeyEvent(event)
        } else {
            castControlView.dispatchKeyEvent(event)
        }
    }

    /**
     * Only local playback is paused; a Cast session keeps playing.
     */
    fun isInBackground() {
        if (currentPlayer != null && currentPlayer === exoPlayer) {
            exoPlayer.playWhenReady = false
        }
    }

    /**
     * The position is reported before any release. The session listener is removed before the Cast
     * player is released, so no later session callback reaches setCurrentPlayer.
     */
    fun release() {
        updateTime()

        // Cast
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.release()

        localPlayerView.player = null
        adsLoader.setPlayer(null)
        adsLoader.release()
        exoPlayer.release()

        isMonitorTime = false
        monitorHandler.removeCallbacksAndMessages(null)
    }

    fun stop() {
        currentPlayer?.stop()
        updateTime()
    }

    override fun onCastSessionAvailable() {
        castPlayer?.let {
            setCurrentPlayer(it)
        }
    }

    override fun onCastSessionUnavailable() {
        setCurrentPlayer(exoPlayer)
    }

    /**
     * Reports 0 when no player is current.
     */
    fun updateTime() {
        resumePosition = currentPlayer?.currentPosition ?: 0

        LogTool.printLog("PlayerManager", "update player: ${getPlayerTag()}, position: $resumePosition")

        onUpdateCurrentPositionListener?.invoke(resumePosition)
    }

    /**
     * The callback does not say which player changed state, so handling goes by which player is
     * current. While casting, only READY matters, and it starts the monitor.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (currentPlayer === exoPlayer) {
            when (playbackState) {
                Player.STATE_IDLE -> onShowLoadingListener?.invoke(true)
                Player.STATE_BUFFERING -> onShowLoadingListener?.invoke(true)

                Player.STATE_READY -> {
                    onShowLoadingListener?.invoke(false)

                    // adPlayed only goes from false to true. Later READY states never reset it.
                    adPlayed = currentPlayer?.isPlayingAd ?: false || adPlayed

                    // Fires on every local READY state, even when the flag is unchanged.
                    onUpdateAdsPlayListener?.invoke(adPlayed)

                    updateExoplayerController()
                    monitorTime()
                }

                Player.STATE_ENDED -> onShowLoadingListener?.invoke(false)
            }
        } else if (currentPlayer != null) {
            if (playbackState == Player.STATE_READY) {
                monitorTime()
            }
        }
    }
}
