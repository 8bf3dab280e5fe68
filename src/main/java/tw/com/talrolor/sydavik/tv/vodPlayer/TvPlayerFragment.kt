/*
 * Plays a video-on-demand title in a Leanback video fragment through a Media3 ExoPlayer, with HLS
 * streams and optional IMA ads. A title goes through fetchDrmData, whose DRM response supplies the
 * stream URL. checkHistory then picks the start position, possibly through a resume dialog, and
 * each path ends with releasePlayer followed by initializePlayer, which builds the player and glue
 * and starts playback. Once playback is ready, a one-second main-thread loop enforces the preview
 * limit and runs periodic viewer checks. Pausing saves history and releases the player, resuming
 * rebuilds it, and the title, DRM result, category, position and ad flag survive recreation
 * through the saved-state bundle.
 */
package tw.com.talrolor.sydavik.tv.vodPlayer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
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
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.leanback.LeanbackPlayerAdapter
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
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HistoryTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.IntentTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.dialog.TvDialogActivity
import tw.com.talrolor.sydavik.tv.vod.TvVodItemPresenter
import java.util.Calendar
import java.util.Locale

class TvPlayerFragment : VideoSupportFragment(), Player.Listener, OnItemViewClickedListener {
    private val TAG = "PlayerFragment"
    /**
     * Recreated by every initializePlayer call and set to null by releasePlayer, so callers must
     * expect null between the two.
     */
    var playerGlue: TvPlayerGlue? = null
    /**
     * Assigned only after the glue is built and the listener is attached; releasePlayer releases
     * it but leaves the reference set.
     */
    var exoPlayer: ExoPlayer? = null
    private var adsLoader: ImaAdsLoader? = null
    private var drmItem:  DrmResultObject? = null
    private var vodItem: VodItemResultObject? = null
    /**
     * Start position in milliseconds for the next setMediaItem call; updateHistory refreshes it
     * from the glue before the player is torn down.
     */
    private var resumePosition: Long = 0L
    /**
     * Used both as the header of the related-videos row and as the key that VodTool lookups use to
     * find that row's titles.
     */
    private var category = ""
    /**
     * Once true, getMediaItem omits the ad tag, so an ad that has already played is not shown
     * again after a rebuild or recreation.
     */
    private var isAdPlayed = false

    /**
     * Update period in milliseconds handed to LeanbackPlayerAdapter.
     */
    private val UPDATE_DELAY = 16
    /**
     * 60 * 60 * 100 = 360000 milliseconds, which is six minutes. It serves as both the preview
     * cutoff and the viewer-check interval.
     */
    private val Six_Min = 60 * 60 * 100
    private var isMonitorTime = false
    private var viewerCheckTimestamp = 0L
    /**
     * Guards fetchDrmData and related-item clicks so that a second request cannot start while one
     * is pending.
     */
    private var isLoading = false
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Every stream request goes through this factory, so the app-named user agent is sent with
     * each HTTP fetch.
     */
    private fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        val factory = DefaultHttpDataSource.Factory()
        factory.setUserAgent(getUserAgent())
        return factory
    }

    /**
     * Decides the start position, then rebuilds the player. A logged-out user, or a logged-in user
     * with no stored record, starts at 0; a stored record triggers a resume dialog whose callback
     * passes the chosen position. The database read runs on IO and every player step hops back to
     * Main.
     */
    private fun checkHistory(vodItem: VodItemResultObject, drmItem: DrmResultObject){
        if(LoginTool.isLogin()){
            val appContext = requireContext().applicationContext
            CoroutineScope(Dispatchers.IO).launch {
                val dao = HistoryDatabase.getInstance(appContext).historyDao()
                val history = dao.getUserHistory(LoginTool.memberId(), vodItem.id)

                if(history == null){
                    withContext(Dispatchers.Main) {
                        // The coroutine can outlive the fragment, so the UI work is skipped once
                        // it is detached.
                        if (activity == null || isDetached) return@withContext
                        // The old player and its ads loader are released before the new state is
                        // set, so only one player instance holds the view at a time.
                        releasePlayer()
                        setVodItem(vodItem)
                        setDrmItem(drmItem)
                        setResumePosition(0L)
                        initializePlayer()
                    }
                }else {
                    LogTool.printLog(TAG, "checkHistory $history")
                    withContext(Dispatchers.Main) {
                        if (activity == null || isDetached) return@withContext
                        HistoryTool.showResumeWatchDialog(
                            requireContext(),
                            vodItem.cname?:"",
                            history.resumePosition
                        ) {
                            releasePlayer()
                            setVodItem(vodItem)
                            setDrmItem(drmItem)
                            setResumePosition(it)
                            initializePlayer()
                        }
                    }
                }
            }
        }else{
            releasePlayer()
            setVodItem(vodItem)
            setDrmItem(drmItem)
            setResumePosition(0L)
            initializePlayer()
        }
    }

    private fun dismissLoading(){
        progressBarManager.hide()
        isLoading = false
    }

    /**
     * Returns at once while a request is pending. A non-numeric id becomes movieId -1, for example
     * "abc" gives -1. The callback clears loading before its detach check, so the spinner state is
     * reset even when the fragment has gone.
     */
    internal fun fetchDrmData(vodItem: VodItemResultObject) {
        if (isLoading()) return
        showLoading()
        val drmRequest =
            DrmRequestObject(memberId = LoginTool.memberId(), movieId = vodItem.id.toIntOrNull() ?: -1)
        RequestTool.drm(drmRequest) { result, item ->
            dismissLoading()
            if(activity == null || isDetached)  return@drm

            when (result) {
                HttpTool.Result.Success -> {
                    // A response that is missing or flagged unsuccessful shows the server message,
                    // or an empty toast when there is none.
                    if (item == null || item.isSuccess == false) {
                        ToastTool.make(requireContext(), item?.message?:"")
                        return@drm
                    }

                    // The DRM result is stored before the URL check, so it is saved even when the
                    // URL turns out to be blank.
                    setDrmItem(item)
                    val authUrl = item.data?.auth_url
                    if(!authUrl.isNullOrBlank()){
                        checkHistory(vodItem, item)
                    }else{
                        ToastTool.make(requireContext(), getString(R.string.error_vod_item))
                    }
                }

                HttpTool.Result.DataParsingFailed -> ToastTool.dataParsingError(requireContext())
                HttpTool.Result.NetworkFailed -> ToastTool.networkError(requireContext())
                else -> {}
            }
        }
    }

    /**
     * Builds an HLS item from the DRM auth URL. An ad configuration is attached only while no ad
     * has played and the ad URL is non-blank, and that configuration is what makes the IMA loader
     * insert ads.
     */
    private fun getMediaItem() : MediaItem{
        val authUrl = drmItem?.data?.auth_url
        val media = authUrl?.let { Uri.parse(it) }
        val ad = if(isAdPlayed){
            null
        }else{
            drmItem?.adUrl?.takeIf { it.isNotBlank() }
        }

        val mediaItem = MediaItem.Builder()
            .setUri(media)
            .setMimeType(MimeTypes.APPLICATION_M3U8)

        ad?.let{
            val adUri = Uri.parse(it)
            mediaItem.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adUri).build())
        }

        return mediaItem.build()
    }

    private fun getUserAgent(): String {
        return Util.getUserAgent(requireContext(), getString(R.string.app_name))
    }

    /**
     * Registered from onCreate, because activity-result registration must happen before the
     * fragment starts. A refresh result clears the DRM data and fetches it again for the current
     * title; a back result finishes the host activity with a back flag.
     */
    private fun initialActivityLauncher(){
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (IntentTool.needRefresh(data)) {
                    setDrmItem(null)
                    vodItem?.let { fetchDrmData(it) }
                } else if (IntentTool.needBack(data)) {
                    activity?.apply {
                        setResult(Activity.RESULT_OK, IntentTool.getResultIntent(back = true))
                        finish()
                    }
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    internal fun initializePlayer() {
        val defaultDataSourceFactory = buildHttpDataSourceFactory()

        val mediaSourceFactory = DefaultMediaSourceFactory(defaultDataSourceFactory)
        // IMA ads, when the media item carries an ad tag, play over this fragment's view.
        val adsLoader = ImaAdsLoader.Builder(requireContext()).build()
        // The provider returns the same loader for every ad tag, and the fragment's root view
        // serves as the ad overlay container.
        mediaSourceFactory.setLocalAdInsertionComponents({ _ -> adsLoader }, { requireView() as ViewGroup })

        val renderersFactory = DefaultRenderersFactory(requireContext())
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

        val trackSelector = DefaultTrackSelector(requireContext())

        val exoPlayer = ExoPlayer.Builder(requireContext(), renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector)
            .build()
        adsLoader.setPlayer(exoPlayer)
        this.adsLoader = adsLoader

        val playerAdapter = LeanbackPlayerAdapter(requireContext(), exoPlayer, UPDATE_DELAY)

        val playGlue = TvPlayerGlue(
            requireContext(),
            playerAdapter)

        playerGlue = playGlue

        playerGlue?.title = vodItem?.cname
        playerGlue?.subtitle = vodItem?.ename
        playerGlue?.host = VideoSupportFragmentGlueHost(this@TvPlayerFragment)
        playerGlue?.onClickChangeSpeedListener = { onClickChangeSpeed(it) }
        playerGlue?.playWhenPrepared()

        this@TvPlayerFragment.exoPlayer = exoPlayer.apply {
            // Registers the fragment as listener, so onPlaybackStateChanged can mark ads as played
            // and start monitorTime.
            addListener(this@TvPlayerFragment)
        }

        isControlsOverlayAutoHideEnabled = true
        play()

        // Fills the related row only while the rows adapter has fewer than two rows, so rebuilding
        // the player does not stack extra rows. Each lambda ends in an if statement, so handled is
        // Unit whenever a lookup ran. It is null only when newCategory is null and VodTool.data
        // also returns null, and only that case falls back to hashtag matches.
        if(category.isNotBlank()) {
            val newCategory = VodTool.newCategory(category)
            val handled = if(newCategory != null){
                (newCategory.movies?.map { it.id ?: "" } ?: emptyList()).let {
                    if(adapter.size() < 2 && it.isNotEmpty()){
                        adapter = initializeRelatedVideosRow(it)
                    }
                }
            }else {
                VodTool.data(category)?.let {
                    if(adapter.size() < 2 && it.isNotEmpty()){
                        adapter = initializeRelatedVideosRow(it)
                    }
                }
            }

            if(handled == null){
                VodTool.hashtag(category).map{ it.id ?: "" }.let{
                    if(adapter.size() < 2 && it.isNotEmpty()){
                        adapter = initializeRelatedVideosRow(it)
                    }
                }
            }
        }
    }

    /**
     * Row 0 is the glue's controls row; the titles row is appended only once the last entry has
     * been processed and at least one item was added. In review mode the ids are resolved to full
     * items asynchronously and adult titles are dropped; otherwise the raw id strings are added,
     * and onItemClicked resolves them on click.
     */
    private fun initializeRelatedVideosRow(list:List<String>): ArrayObjectAdapter {
        val presenterSelector = ClassPresenterSelector()
        // The controls row has to exist before the rows are built.
        playerGlue?.controlsRow!!
        val playbackRowPresenter = playerGlue?.playbackRowPresenter

        presenterSelector.addClassPresenter(
            PlaybackControlsRow::class.java,
            playbackRowPresenter
        )
        presenterSelector.addClassPresenter(ListRow::class.java, ListRowPresenter())

        val rowsAdapter = ArrayObjectAdapter(presenterSelector)
        rowsAdapter.add(playerGlue?.controlsRow)

        val vodPresenterHeader = HeaderItem(category)
        val vodPresenter = TvVodItemPresenter(this@TvPlayerFragment)
        val listRowAdapter = ArrayObjectAdapter(vodPresenter)

        CoroutineScope(Dispatchers.Main).launch{
            list.forEachIndexed { index, s ->
                // While this version is in review, each item is loaded and filtered before it is shown.
                if (DeviceTool.isThisVersionInReview()) {
                    if (context == null) return@launch
                    VodTool.getItem(requireContext(), s){
                        if(it != null && !it.isAdult()){
                            listRowAdapter.add(it)
                        }

                        // The row is added from the callback for the last index, so an empty
                        // result after filtering adds no row at all.
                        if(index == list.size - 1){
                            if(listRowAdapter.size() > 0){
                                rowsAdapter.add(ListRow(vodPresenterHeader, listRowAdapter))
                            }
                        }
                    }
                } else {
                    listRowAdapter.add(s)
                    if(index == list.size - 1 && listRowAdapter.size() > 0){
                        rowsAdapter.add(ListRow(vodPresenterHeader, listRowAdapter))
                    }
                }
            }
        }

        setOnItemViewClickedListener(this)

        return rowsAdapter
    }

    private fun isLoading(): Boolean = isLoading

    /**
     * Starts a single self-reposting Runnable; the flag prevents duplicates when STATE_READY fires
     * again. Backdating the timestamp by half the interval, 180000 ms, makes the first viewer
     * check fire about three minutes in, with later checks every six minutes. Clearing
     * isMonitorTime, as releasePlayer does, stops the loop on its next tick.
     */
    private fun monitorTime() {
        if (!isMonitorTime) {
            isMonitorTime = true
            viewerCheckTimestamp = System.currentTimeMillis() - (Six_Min / 2)

            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(object : Runnable {
                override fun run() {
                    if (!isMonitorTime) {
                        mainHandler.removeCallbacks(this)
                        return
                    }
                    val now = System.currentTimeMillis()

                    val time = exoPlayer?.currentPosition?:0L
                    LogTool.printLog("PlayerActivity.monitorTime", "time: $time")

                    if (drmItem?.data?.preview == true) {
                        // For a preview title, a position past 360000 ms pauses playback, opens
                        // the preview dialog and stops monitoring until the next ready state.
                        if(time > Six_Min){
                            exoPlayer?.playWhenReady = false
                            showPreviewDialog()
                            isMonitorTime = false
                        }
                    }

                    if (LoginTool.isLogin() && now - viewerCheckTimestamp >= Six_Min){
                        viewerCheckTimestamp = now
                        performViewerCheck()
                    }
                    mainHandler.removeCallbacks(this)
                    if (isMonitorTime) {
                        mainHandler.postDelayed(this, 1000L)
                    }
                }
            })
        }
    }

    internal fun onClickChangeSpeed(speed: Int) {
        LogTool.printLog(TAG, "current speed: $speed")
        exoPlayer?.apply {
            // Applies the integer speed from the glue as a float, so 2 gives 2.0x playback.
            this.playbackParameters = this.playbackParameters.withSpeed(speed.toFloat())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            // Restores saved state before the launcher is registered, so onResume sees the
            // previous title and DRM result.
            onViewRestored(this)
        }
        initialActivityLauncher()
    }

    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
        releasePlayer()
        resultLauncher.unregister()
    }

    /**
     * An id string from the normal related row is resolved on IO and handled on Main, but only
     * when nothing is loading and the id differs from the current title. Clicking the current id,
     * or clicking during a load, does nothing. A full item from the review-mode row switches
     * titles directly.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any,
        rowViewHolder: RowPresenter.ViewHolder,
        row: Row
    ) {
        if(item is String && !isLoading){
            if(vodItem?.id != item){
                showLoading()
                CoroutineScope(Dispatchers.IO).launch {
                    VodTool.getItem(requireContext(), item){
                        CoroutineScope(Dispatchers.Main).launch{
                            if (context == null) return@launch
                            if(it == null){
                                dismissLoading()
                                ToastTool.make(requireContext(), getString(R.string.error_vod_item))
                            }else{
                                // Loading must be cleared before fetchDrmData, which returns early
                                // while isLoading is set. updateHistory runs before setVodItem, so
                                // the old title's position is saved under the old id.
                                dismissLoading()
                                exoPlayer?.playWhenReady = false
                                playerGlue?.pause()
                                updateHistory()
                                setVodItem(it)
                                fetchDrmData(it)
                            }
                        }
                    }
                }
                return
            }

        }

        if(item is VodItemResultObject){
            CoroutineScope(Dispatchers.Main).launch{
                exoPlayer?.playWhenReady = false
                playerGlue?.pause()
                updateHistory()
                setVodItem(item)
                fetchDrmData(item)
            }
        }
    }

    private fun onViewRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            // The keys match those written in onSaveInstanceState.
            vodItem = GsonTool.stringToObject<VodItemResultObject>(getString("vodItem", ""))

            drmItem = GsonTool.stringToObject<DrmResultObject>(getString("drmItem", ""))

            category = getString("category", "")
            resumePosition = getLong("resumePosition", 0L)
            isAdPlayed = getBoolean("isAdPlayed", false)

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            // A serialization failure is logged and stored as an empty string instead of aborting
            // the save.
            val vodJson = try {
                GsonTool.objectToString(vodItem).apply {
                    LogTool.printLog("GsonTool", this)
                }
            }catch (e: Exception){
                LogTool.printErrorLog("GsonTool", e.message?:"")
                ""
            }
            putString("vodItem", vodJson)

            val drmJson = try {
                GsonTool.objectToString(drmItem).apply {
                    LogTool.printLog("GsonTool", this)
                }
            }catch (e: Exception){
                LogTool.printErrorLog("GsonTool", e.message?:"")
                ""
            }
            putString("drmItem", drmJson)

            putString("category", category)
            putLong("resumePosition", resumePosition)
            putBoolean("isAdPlayed", isAdPlayed)
        }
    }

    /**
     * Sends the "token" query parameter of the auth URL, or an empty string when it is absent. An
     * explicit failure answer shows a toast and finishes the activity, while network and parsing
     * failures let playback continue.
     */
    private fun performViewerCheck(){
        val authUrl = drmItem?.data?.auth_url
        val uri = Uri.parse(authUrl ?: "")
        val token = uri.getQueryParameter("token")?:""

        RequestTool.viewerCheck(LoginTool.memberId(), token){ result, viewer ->
            if(activity == null || isDetached)  return@viewerCheck

            when(result){
                HttpTool.Result.Success -> {
                    if (viewer != null && !viewer.isSuccess()) {
                        showViewerCheckDialog()
                        activity?.apply {
                            finish()
                        }
                    }
                }
                HttpTool.Result.DataParsingFailed -> {}
                HttpTool.Result.NetworkFailed -> {}
                else -> {}
            }
        }
    }

    /**
     * Passing resumePosition to setMediaItem makes playback start at the restored or chosen
     * offset.
     */
    private fun play() {
        playerGlue?.title = vodItem?.cname
        playerGlue?.subtitle = vodItem?.ename
        exoPlayer?.let {
            it.setMediaItem(getMediaItem(), resumePosition)
        }
        playerGlue?.play()
    }

    override fun onPause() {
        super.onPause()
        // updateHistory must read the glue position before releasePlayer clears the glue; in the
        // reverse order the saved position would become 0.
        CoroutineScope(Dispatchers.Main).launch {
            exoPlayer?.playWhenReady = false
            playerGlue?.pause()
            updateHistory()
            releasePlayer()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Each ready state while an ad is playing latches isAdPlayed to true, and the flag never
        // clears here. Monitoring starts on the first ready state after a player is built.
        if(playbackState == Player.STATE_READY){
            val adPlaying = exoPlayer?.isPlayingAd == true
            isAdPlayed = adPlaying || isAdPlayed
            monitorTime()
        }
    }

    override fun onResume() {
        super.onResume()

        // Without DRM data, the stored title is fetched again, or the activity closes when there
        // is no title. With DRM data, the player is rebuilt at the position saved on pause.
        if(drmItem == null){
            vodItem?.let {
                fetchDrmData(it)
            }?: activity?.finishAfterTransition()
        }else{
            initializePlayer()
        }
    }

    internal fun releasePlayer() {
        // The ads loader is detached from the player before both are released. Clearing
        // isMonitorTime lets the next ready state restart monitoring.
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        exoPlayer?.release()
        isMonitorTime = false
        playerGlue = null
    }

    private fun showLoading(){
        progressBarManager.show()
        isLoading = true
    }

    private fun showPreviewDialog(){
        val dialogIntent = Intent(Intent.ACTION_VIEW)
        dialogIntent.setClass(requireContext(), TvDialogActivity::class.java)
        // The dialog's result comes back through resultLauncher, where it can trigger a refresh or
        // a back exit.
        dialogIntent.putExtra("dialogType", 2)
        resultLauncher.launch(dialogIntent)
    }

    private fun showViewerCheckDialog(){
        ToastTool.make(requireContext(), getString(R.string.error_viewer_check_limit))
    }

    /**
     * Reads the position from the glue on Main and stores it in resumePosition even when logged
     * out. A logged-in user also gets a history record for the current title, written on IO.
     * Insert failures are swallowed, and other failures are logged.
     */
    internal suspend fun updateHistory() {
        withContext(Dispatchers.Main) {
            resumePosition = playerGlue?.currentPosition?:0L
            LogTool.printLog("updateHistory", playerGlue?.currentPosition.toString())
            if (resumePosition >= 0 && LoginTool.isLogin()) {
                try {
                    // The watch date is formatted from a calendar built for the Taiwan locale.
                    val calendar = Calendar.getInstance(Locale.TAIWAN)
                    val history = HistoryObject(
                        LoginTool.memberId(),
                        vodItem?.id?:"",
                        vodTitle = vodItem?.cname?:"",
                        vodCover = vodItem?.pic_url_v?:"",
                        vodRanking = vodItem?.ranking?:"",
                        vodWatchDate = DateTool.getNormalFormat(requireContext(), calendar),
                        resumePosition = resumePosition,
                        updateTime = System.currentTimeMillis(),
                        isRestraint = vodItem?.isRestraint() == true
                    )
                    LogTool.printLog("updateHistory", history.toString())
                    withContext(Dispatchers.IO) {
                        try {
                            HistoryDatabase.getInstance(requireContext())
                                .historyDao()
                                .insertHistory(history)
                        } catch (e: Exception) {
                            // A failed insert is ignored.
                        }
                    }
                }catch (e: Exception){
                    LogTool.printErrorLog("updateHistory", e.message.toString())
                }
            }
        }
    }

    /**
     * Plain accessors over the playback state. The setters only assign, so changes take effect on
     * the next initializePlayer or saved-state write.
     */
    fun getCategory() = category

    fun getDrmItem() = drmItem

    fun getResumePosition() = resumePosition

    fun getVodItem() = vodItem

    fun setAdPlayed(adPlayed: Boolean) {
        isAdPlayed = adPlayed
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun setDrmItem(drmItem: DrmResultObject?) {
        this.drmItem = drmItem
    }

    fun setResumePosition(resumePosition: Long) {
        this.resumePosition = resumePosition
    }

    fun setVodItem(vodItem: VodItemResultObject?) {
        this.vodItem = vodItem
    }

    fun isAdPlayed() = isAdPlayed
}
