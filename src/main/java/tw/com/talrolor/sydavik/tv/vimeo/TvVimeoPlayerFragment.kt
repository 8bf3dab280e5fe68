/*
 * Plays a list of Vimeo trailer links on a Leanback TV playback screen. On each resume, VimeoTool
 * resolves the link at selectIndex into an HLS address, and the fragment then builds an ExoPlayer.
 * It wraps the player in a TvPlayerGlue through a LeanbackPlayerAdapter and starts playback,
 * adding a row of trailers under the controls when there is more than one link. Clicking another
 * trailer releases the player, moves selectIndex and fetches again. The links and titles must be
 * set before the fragment resumes, and they survive recreation through the saved-state bundle.
 */
package tw.com.talrolor.sydavik.tv.vimeo

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Util

import android.os.Bundle

import androidx.leanback.app.VideoSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.media3.exoplayer.ExoPlayer

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

import androidx.media3.exoplayer.DefaultRenderersFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.media3.ui.leanback.LeanbackPlayerAdapter

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tool.VimeoTool
import tw.com.talrolor.sydavik.tv.vodPlayer.TvPlayerGlue

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class TvVimeoPlayerFragment : VideoSupportFragment(), Player.Listener, OnItemViewClickedListener {
    private val TAG: String = "VimeoPlayerFragment"
    private var exoPlayer: ExoPlayer? = null
    private var playerGlue: TvPlayerGlue? = null
    private var vimeoUrls: List<String> = listOf()
    private var vimeoChtTitle: String = ""
    private var vimeoEngTitle: String = ""
    /**
     * Position in vimeoUrls of the trailer being fetched or played; it must stay within the list's
     * range, because fetchVimeoData indexes the list with it directly.
     */
    private var selectIndex: Int = 0
    /**
     * HLS address from the last successful fetch; getMediaItem builds the media item from it.
     */
    private var source: String = ""
    /**
     * Period in milliseconds at which the LeanbackPlayerAdapter pushes playback progress to the
     * glue.
     */
    private val UPDATE_DELAY: Int = 16
    /**
     * True between showLoading and dismissLoading; fetchVimeoData checks it so only one request
     * runs at a time.
     */
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState)
        }
    }

    /**
     * Fetching runs on every resume because onPause releases the player, so each return to the
     * screen resolves the source and builds a new player.
     */
    override fun onResume() {
        super.onResume()
        if (vimeoUrls.isNotEmpty()) {
            fetchVimeoData()
        }
        else {
            ToastTool.make(requireContext(), getString(R.string.empty_trailer))
        }
    }

    /**
     * The loading flag is cleared first, so a callback that arrives after the view is gone finds
     * no pending state and returns on its context check.
     */
    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
        releasePlayer()
    }

    /**
     * Playback is stopped and the player released on every pause, so nothing keeps playing in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
        playerGlue?.pause()
        releasePlayer()
    }

    /**
     * Builds a player whose HTTP requests carry the app's user agent, with extension renderers
     * turned off. The glue's host binds the controls and video surface to this fragment. It must
     * run after source is set, because play reads it.
     */
    private fun initializePlayer() {
        val context = requireContext()
        val dataSourceFactory = buildHttpDataSourceFactory()
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        val renderersFactory = DefaultRenderersFactory(context).apply {
            setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        }
        val trackSelector = DefaultTrackSelector(context)
        val player = ExoPlayer.Builder(context, renderersFactory).apply {
            setMediaSourceFactory(mediaSourceFactory)
            setTrackSelector(trackSelector)
        }.build()

        playerGlue = TvPlayerGlue(
            context,
            LeanbackPlayerAdapter(context, player, UPDATE_DELAY),
            true
        ).apply {
            title = vimeoChtTitle
            subtitle = vimeoEngTitle
            host = VideoSupportFragmentGlueHost(this@TvVimeoPlayerFragment)
            playWhenPrepared()
        }
        player.addListener(this)
        exoPlayer = player
        isControlsOverlayAutoHideEnabled = true
        play()

        // The trailers row is built only while the adapter holds fewer than two rows. Once it
        // holds the controls row plus the trailers row, switching trailers reuses it instead of
        // adding another row.
        if (vimeoUrls.size > 1 && adapter.size() < 2) {
            adapter = initializeRelatedVideosRow()
        }
    }

    /**
     * Maps the glue's controls-row class to the glue's playback row presenter, and ListRow to a
     * presenter with medium zoom on focus. The !! requires playerGlue to be set, which
     * initializePlayer does before calling this.
     */
    private fun initializeRelatedVideosRow(): ArrayObjectAdapter {
        val rowsAdapter = ClassPresenterSelector().apply {
            addClassPresenter(playerGlue?.controlsRow!!::class.java, playerGlue?.playbackRowPresenter)
            addClassPresenter(ListRow::class.java, ListRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM))
        }.let { ArrayObjectAdapter(it) }
        rowsAdapter.add(playerGlue?.controlsRow)

        // Each link becomes one item in the row; the presenter also receives this fragment and
        // vimeoChtTitle.
        val related = ArrayObjectAdapter(TvVimeoItemPresenter(this, vimeoChtTitle))
        vimeoUrls.forEach { related.add(it) }
        if (related.size() > 0) {
            rowsAdapter.add(ListRow(HeaderItem(getString(R.string.trailers)), related))
        }
        setOnItemViewClickedListener(this)
        return rowsAdapter
    }

    /**
     * Sets the titles again and loads the current source as the only media item, then starts
     * playback through the glue.
     */
    private fun play() {
        playerGlue?.title = vimeoChtTitle
        playerGlue?.subtitle = vimeoEngTitle

        exoPlayer?.setMediaItem(getMediaItem())
        playerGlue?.play()
    }

    /**
     * Called from onPause, onDestroyView and before a trailer switch, so it can run more than once
     * on the same player instance.
     */
    private fun releasePlayer() {
        exoPlayer?.release()
        playerGlue = null
    }

    /**
     * The HLS MIME type makes the media source factory treat the address as an HLS stream,
     * whatever its extension.
     */
    private fun getMediaItem(): MediaItem
    {
        return MediaItem.Builder()
            .setUri(source)
            .setMimeType("application/x-mpegURL")
            .build()
    }

    private fun buildHttpDataSourceFactory(): DataSource.Factory {
        val factory = DefaultHttpDataSource.Factory()
        factory.setUserAgent(getUserAgent())
        return factory
    }

    private fun getUserAgent(): String {
        return Util.getUserAgent(requireContext(), getString(R.string.app_name))
    }

    private fun fetchVimeoData() {
        if (isLoading()) return
        showLoading()

        // Captures the index that this request serves. Example: a fetch for index 0 is in flight
        // when the user clicks item 2. The click's fetch returns at once because loading is set,
        // and selectIndex becomes 2. When the result for 0 arrives it is discarded, and index 2 is
        // fetched instead.
        val requestIndex = selectIndex
        VimeoTool.fetchVideoData(vimeoUrls[requestIndex], ApiTool.domain()) { result, data ->
            CoroutineScope(Dispatchers.Main).launch {
                dismissLoading()
                // The fragment may be detached or paused when the result arrives; requireContext
                // would throw when detached, and onResume fetches again after a pause.
                if (context == null || !isResumed) return@launch
                if (requestIndex != selectIndex) {
                    fetchVimeoData()
                    return@launch
                }
                when (result) {
                    HttpTool.Result.Success -> {
                        // A successful result without data is shown as the same error as a failed
                        // request.
                        if (data != null)
                        {
                            source = data.hlsUrl
                            initializePlayer()
                        }
                        else {
                            ToastTool.make(requireContext(), getString(R.string.error_trailer))
                        }
                    }
                    else ->             {
                        ToastTool.make(requireContext(), getString(R.string.error_trailer))
                    }
                }
            }
        }
    }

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
     * Items that are not strings, and clicks on the trailer already selected, are ignored. Because
     * indexOf returns the first match, duplicate links always select the first copy.
     */
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder, item: Any, rowViewHolder: RowPresenter.ViewHolder, row: Row) {
        if (item !is String) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val index = vimeoUrls.indexOf(item)
            if (selectIndex != index && index >= 0) {
                exoPlayer?.pause()
                playerGlue?.pause()
                releasePlayer()
                selectIndex = index
                fetchVimeoData()
            }
        }
    }

    /**
     * Only the links and titles are saved, so a recreated fragment starts again at index 0 and
     * resolves its source afresh.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArray("vimeoUrls", vimeoUrls.toTypedArray())
        outState.putString("vimeoChtTitle", vimeoChtTitle)
        outState.putString("vimeoEngTitle", vimeoEngTitle)
    }

    private fun onRestoreState(savedInstanceState: Bundle) {
        // A missing array restores an empty list, which makes onResume show the empty-trailer
        // message.
        vimeoUrls = savedInstanceState.getStringArray("vimeoUrls")?.toList() ?: listOf()
        vimeoChtTitle = savedInstanceState.getString("vimeoChtTitle", "")
        vimeoEngTitle = savedInstanceState.getString("vimeoEngTitle", "")
    }

    fun getVimeoUrls(): List<String> {
        return vimeoUrls
    }

    /**
     * Takes effect at the next resume or fetch. Setting the list after playback has begun does not
     * rebuild the trailers row.
     */
    fun setVimeoUrls(vimeoUrls: List<String>) {
        this.vimeoUrls = vimeoUrls
    }

    fun getVimeoChtTitle(): String {
        return vimeoChtTitle
    }

    fun setVimeoChtTitle(vimeoChtTitle: String) {
        this.vimeoChtTitle = vimeoChtTitle
    }

    fun getVimeoEngTitle(): String {
        return vimeoEngTitle
    }

    fun setVimeoEngTitle(vimeoEngTitle: String) {
        this.vimeoEngTitle = vimeoEngTitle
    }

    fun getSelectIndex(): Int {
        return selectIndex
    }

    /**
     * Changes only which link the next fetch uses; it does not start a fetch itself.
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
    }

    fun getSource(): String {
        return source
    }

    /**
     * Overwritten by the next successful fetch.
     */
    fun setSource(source: String) {
        this.source = source
    }

    /**
     * This fragment is registered as the player's listener in initializePlayer, but this and the
     * callbacks below do nothing.
     */
    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onCues(cues: MutableList<Cue>) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }
}
