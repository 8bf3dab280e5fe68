/*
 * Shows a YouTube video with its title, blurred cover, collapsible intro and a list of related
 * episode rows, and records watch history. onCreate reads the intent extras, fetches the item on
 * an IO coroutine, then on the main thread builds the views, sets up the embedded player and
 * applies the intro state. Player callbacks keep resumePosition current and start the chosen video
 * once the player is ready. Tapping a row either opens the watch page outside the app or swaps
 * dramaItem and ytItem and reloads the player. A fullscreen listener moves the player into a
 * separate container, and onPause saves a history row for items that are not live.
 */
package tw.com.talrolor.sydavik.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.YoutubeEpisodeBinding
import tw.com.talrolor.sydavik.databinding.YoutubePlayerBinding
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemListResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

class YoutubePlayerActivity : BaseActivity<YoutubePlayerBinding>() {
    /**
     * The entry being shown: for items that are not live, its title, medium and description fill
     * the header, and its videoId is the fallback for the player and the error handler.
     */
    var dramaItem: YTItemListResultObject? = null
    /**
     * The fetched item. Its first list entry decides live mode, its playlistId goes into the
     * player options, and its id is written to history.
     */
    var ytItem: YTItemResultObject? = null

    var isFullscreen = false
    /**
     * Whole seconds. It starts from the "resumePosition" extra (default 0) and is updated by
     * onCurrentSecond, so 83.7 s is stored as 83. It is the start point in onReady and the value
     * saved in history.
     */
    var resumePosition = 0
    private var isIntroOpen = false
    /**
     * Null until onReady, so the ?. calls in onResume, the back handler and updateMainContent do
     * nothing before the player is ready.
     */
    var youTubePlayer: YouTubePlayer? = null

    fun initView() {
        binding?.youtubePlayerView?.let {
            lifecycle.addObserver(it)
        }
        binding?.run {
            // A null ytItem or an empty list counts as not live.
            val isLive = ytItem?.list?.firstOrNull()?.isLive() == true
            val medium = if (isLive) ytItem?.list?.firstOrNull()?.medium else dramaItem?.medium
            ImageTool.loadBlurYT(this@YoutubePlayerActivity, medium, ytDetailBlurBg)
            val title = if (isLive) ytItem?.title else dramaItem?.title
            ytDetailChtTitle.text = title

            ytDetailIntroLayout.setOnClickListener { toggleIntro(it) }
            ytDetailIntroTitle.text = getString(R.string.expand)

            val intro = if (isLive) ytItem?.list?.firstOrNull()?.description else dramaItem?.description
            ytDetailIntro.text = intro

            // The episode heading shows only when ytItem has a playlistId.
            ytDramaEpisodeTitle.isVisible = ytItem != null && ytItem?.playlistId != null
            // Old rows are cleared first because sameDrama only ever appends.
            ytDramaEpisodeLayout.removeAllViews()
            // Live items get one row per news item, built from that item's first entry and added
            // on Main because sameDrama touches views. Other items get one row per entry of the
            // item fetched again by ytItem's id, with an empty string used when ytItem is null.
            CoroutineScope(Dispatchers.IO).launch {
                if (isLive) {
                    YoutubeTool
                        .getNewsData()
                        ?.forEachIndexed { index, twChtItem ->
                            twChtItem.list.firstOrNull()?.let {
                                withContext(Dispatchers.Main) {
                                    sameDrama(this@run, index, it, twChtItem)
                                }
                            }
                        }
                } else {
                    YoutubeTool.getItem(this@YoutubePlayerActivity, ytItem?.id ?: "") {
                        it?.let { result ->
                            result.list?.forEachIndexed { index, twChtItem ->
                                sameDrama(this@run, index, twChtItem, result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The intro starts collapsed because isIntroOpen is false. Each tap flips the flag and redraws
     * the intro.
     */
    private fun toggleIntro(view: View) {
        isIntroOpen = !isIntroOpen
        updateIntroLayout()
    }

    fun sameDrama(
        binding: YoutubePlayerBinding,
        index: Int,
        item: YTItemListResultObject,
        ytItemResult: YTItemResultObject,
    ) {
        // Each call inflates a new row and appends it to the episode layout, so calling this again
        // for the same entry adds a duplicate row.
        val itemBinding = YoutubeEpisodeBinding.inflate(layoutInflater)
        binding.ytDramaEpisodeLayout.addView(itemBinding.root)

        val mainHorImage = item.medium
        ImageTool.loadUrl(
            activity = this,
            url = mainHorImage,
            imageView = itemBinding.vodEpisodeCover,
            type = ImageTool.ImageType.HORIZONTAL
        )
        itemBinding.vodEpisodeNewEpisode.isVisible = false
        // The tag shows only for live entries.
        itemBinding.ytRowItemExclusiveTag.isVisible = item.isLive()
        itemBinding.vodEpisodeTitle.text = item.title
        // The click passes the row's owning result together with this entry, so the tap can
        // replace ytItem as well as dramaItem.
        itemBinding.root.setOnClickListener {
            onEpisodeClick(ytItemResult, item, binding)
        }
    }

    private fun onEpisodeClick(
        itme: YTItemResultObject,
        itmeList: YTItemListResultObject,
        thisDrama: YoutubePlayerBinding,
    ) {
        // For isGoApp items the watch URL is opened through OpenWebTool. Otherwise the row's
        // result becomes ytItem, the header and player reload, and the scroll reset is posted so
        // it runs after the new content is laid out.
        if (itme.isGoApp()) {
            OpenWebTool.openWeb(this@YoutubePlayerActivity, "http://www.youtube.com/watch?v=${itme.videoId}")
        } else {
            ytItem = itme
            updateMainContent(itmeList)
            thisDrama.ytDetailScrollView.post {
                resetScrollPosition(thisDrama)
            }
        }
    }

    private fun resetScrollPosition(binding: YoutubePlayerBinding) {
        binding.ytDetailScrollView.smoothScrollTo(0, 0)
    }

    private fun updateHistory() {
        // History is written only for a logged-in user and a non-negative position.
        if (resumePosition >= 0 && LoginTool.isLogin()) {
            CoroutineScope(Dispatchers.IO).launch {
                val instance = Calendar.getInstance(Locale.TAIWAN)
                try {
                    // Any exception from the database is caught and ignored, so a failed insert
                    // leaves no history row and does not end the activity.
                    val db = HistoryDatabase.getInstance(this@YoutubePlayerActivity)
                    db.historyDao().insertHistory(
                        HistoryObject(
                            memberId = LoginTool.memberId(),
                            vodId = "-${ytItem?.id}",
                            youtubeId = dramaItem?.ytId ?: "",
                            vodTitle = dramaItem?.title ?: "",
                            vodCover = dramaItem?.medium ?: "",
                            vodRanking = "",
                            vodWatchDate = getString(
                                R.string.birthday_format,
                                instance.get(Calendar.YEAR),
                                instance.get(Calendar.MONTH) + 1,
                                instance.get(Calendar.DAY_OF_MONTH)
                            ),
                            resumePosition = resumePosition.toLong(),
                            updateTime = System.currentTimeMillis(),
                            false
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    fun updateIntroLayout() {
        binding?.run {
            // The arrow turns 180 degrees while the intro is open.
            ytDetailIntroArrow.rotation = if (isIntroOpen) 180f else 0f
            ytDetailIntro.visibility = if (isIntroOpen) View.VISIBLE else View.GONE
        }
    }

    private fun updateMainContent(item: YTItemListResultObject) {
        this.dramaItem = item
        // A newly chosen entry always starts from 0, not from resumePosition. If the player is not
        // ready yet, nothing loads here.
        youTubePlayer?.loadVideo(item.videoId, 0f)
        binding?.run {
            val isLive = item.isLive()
            // Live entries take their title from ytItem, and the others take it from the tapped
            // entry.
            val title = if (isLive) ytItem?.title else item.title
            ytDetailChtTitle.text = title
            val intro = if (isLive) ytItem?.list?.firstOrNull()?.description else item.description
            ytDetailIntro.text = intro
        }
    }

    fun youtubePlayer() {
        binding?.youtubePlayerView?.let {
            // Automatic initialization is turned off so that the initialize call below can pass
            // custom player options.
            it.enableAutomaticInitialization = false
        }
        //取得 YouTubePlayer
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                //同時緩存播放時間
                resumePosition = second.toInt()
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                when (error) {
                    PlayerConstants.PlayerError.VIDEO_NOT_FOUND -> print("视频未找到")
                    // When embedding is blocked, the video opens outside the app and this screen
                    // closes.
                    PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER -> {
                        OpenWebTool.openOutsideWeb(this@YoutubePlayerActivity, "http://www.youtube.com/watch?v=${dramaItem?.videoId}")
                        finish()
                    }
                    else -> print("播放时发生错误")
                }
            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                // ytItem's videoId is preferred over dramaItem's. Playback starts at
                // resumePosition, so a reopened video continues from the saved second.
                val item = ytItem?.videoId ?: dramaItem?.videoId
                item?.let {
                    youTubePlayer.loadVideo(it, resumePosition.toFloat())
                }
                //記錄 YouTubePlayer
                this@YoutubePlayerActivity.youTubePlayer = youTubePlayer
            }
        }
        //設定 YouTubePlayer 播放參數 (有無顯示按鈕的設定等)
        val options = (
            IFramePlayerOptions.Builder().apply {
            controls(1) // 是否顯示內建播放控制Bar清單
            autoplay(0) // 是否自動播放
            rel(0) // 播放結束時，是否顯示相關影片
            fullscreen(1) // 視訊內建全螢幕
            modestBranding(0) // 隱藏Youtube標誌，只剩下播放畫面
            listType("playlist")
            // The playlist parameter is set only when ytItem has a playlistId.
            ytItem?.playlistId?.let {
                list(it)
            }
            // In the IFrame API, a policy of 3 hides video annotations, and a caption policy of 0
            // does not force captions on.
            ivLoadPolicy(3)
            ccLoadPolicy(0)
        }.build())
        binding?.youtubePlayerView?.let {
            //設定傳入參數與 YouTubePlayer 連接
            it.initialize(listener, options)
        }
        binding?.youtubePlayerView?.let {
            //設定自訂的全螢幕工具
            it.addFullscreenListener(object : FullscreenListener {
                override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                    isFullscreen = true
                    //進入全螢幕(橫向)
                    binding?.youtubePlayerView?.setVisibility(View.GONE)

                    // The library's fullscreen view is moved into the container after any earlier
                    // child is removed.
                    binding?.fullScreenViewContainer?.run {
                        visibility = View.VISIBLE
                        removeAllViews()
                        addView(fullscreenView)
                    }
                    showToolbar(false)
                    // Entering fullscreen forces landscape, and exiting forces portrait rather
                    // than restoring the orientation used before.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                override fun onExitFullscreen() {
                    isFullscreen = false
                    //退出全螢幕(回直向)
                    binding?.youtubePlayerView?.setVisibility(View.VISIBLE)
                    binding?.fullScreenViewContainer?.run {
                        visibility = View.GONE
                        removeAllViews()
                    }
                    showToolbar(true)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            })
        }
    }

    override fun binding(): YoutubePlayerBinding {
        return YoutubePlayerBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val itemId = intent.getStringExtra("itemId")
        // Gson returns null for a missing extra; the first list entry of ytItem is then used once
        // the item is read below.
        Gson().fromJson(intent.getStringExtra("dramaItem"), YTItemListResultObject::class.java)?.let {
            dramaItem = it
        } ?: ytItem?.list?.firstOrNull()?.let {
            dramaItem = it
        }
        resumePosition = intent.getIntExtra("resumePosition", 0)
        // Back first leaves fullscreen, then pops a fragment if there is one, and only then
        // finishes the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //判斷是否在全螢幕
                if (isFullscreen) {
                    youTubePlayer?.toggleFullscreen()
                } else if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
        CoroutineScope(Dispatchers.IO).launch {
                // The callback stores ytItem and, when the intent supplied no dramaItem, uses the
                // item's first entry instead.
                YoutubeTool.getItem(this@YoutubePlayerActivity, itemId.toString()) {
                    ytItem = it
                    if (dramaItem == null) {
                        dramaItem = it?.list?.firstOrNull()
                    }
                }
                // initView and youtubePlayer both read ytItem and dramaItem, so they run after
                // getItem. updateIntroLayout then applies the collapsed intro state.
                withContext(Dispatchers.Main) {
                    initView()
                    youtubePlayer()
                    updateIntroLayout()
                }
        }
    }

    override fun onPause() {
        // Live items are never saved to history. A null ytItem counts as not live, so history is
        // still written in that case.
        if (ytItem?.isLive() != true) {
            updateHistory()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only once onReady has stored the player.
        youTubePlayer?.play()
    }
}
