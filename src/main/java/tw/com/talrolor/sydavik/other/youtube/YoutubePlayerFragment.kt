/*
 * Plays a YouTube video in an embedded IFrame player, lists drama episodes beneath it and lets the
 * user switch episodes or go fullscreen. The current items and ids live in fields on the fragment
 * and are saved to and restored from the instance-state bundle as JSON strings. onViewCreated runs
 * initView, then youtubePlayer, then initBillingClient. The player reads id and listId when it is
 * set up, and the player instance is only stored once onReady fires. Fullscreen swaps the player
 * view for a container holding the library's fullscreen view, and the back callback leaves
 * fullscreen before letting the press through.
 */
package tw.com.talrolor.sydavik.other.youtube

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.data.inApp.InAppTool
import tw.com.talrolor.sydavik.databinding.YoutubeEpisodeBinding
import tw.com.talrolor.sydavik.databinding.YoutubePlayerBinding
import tw.com.talrolor.sydavik.fragment.BaseInAppFragment
import tw.com.talrolor.sydavik.gson.youtube.YTDramaResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool

class YoutubePlayerFragment(

) : BaseInAppFragment<YoutubePlayerBinding>() {
    private val TAG = "YoutubeDetailFragment"

    /**
     * Set only in onReady, so it stays null until the player has loaded; calls made through it
     * before then are skipped by the safe calls.
     */
    var youTubePlayer: YouTubePlayer? = null
    var ytItem: YTItemResultObject? = null
    /**
     * Drives the episode list built in initView; each entry's bankId is looked up to get that
     * episode's video data.
     */
    var dramaItem: YTDramaResultObject? = null
    /**
     * The item currently shown: its first list entry supplies the title and blurred background,
     * and its id becomes the video loaded by updateMainContent.
     */
    var youtubeItem: YTItemResultObject? = null

    /**
     * Video id passed to loadVideo; it is an empty string when no item is set.
     */
    var id: String = ""
    /**
     * Playlist id handed to the IFrame options when the player is set up, so changing it
     * afterwards has no effect on an already initialized player.
     */
    var listId: String = ""
    var category: String = ""

    /**
     * Toggled by the fullscreen listener; the back callback reads it to decide whether back exits
     * fullscreen or navigates.
     */
    var isFullscreen: Boolean = false

    override fun onViewCreated() {
        initView()
        youtubePlayer()
        initBillingClient()
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): YoutubePlayerBinding {
        return YoutubePlayerBinding.inflate(inflater, container, false)
    }

    override fun productIds(): List<String> {
        return listOf(InAppTool.productId())
    }

    /**
     * Reads back the JSON strings written by onSaveInstanceState under the same keys; id and
     * listId are read back as well.
     */
    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        // A null bundle leaves every field at its current value; absent keys fall back to empty
        // strings.
        savedInstanceState?.also {
            dramaItem = GsonTool.stringToObject<YTDramaResultObject>(it.getString("dramaItem", ""))
            youtubeItem = GsonTool.stringToObject<YTItemResultObject>(it.getString("youtubeItem", ""))
            ytItem = GsonTool.stringToObject<YTItemResultObject>(it.getString("ytItem", ""))
            category = it.getString("category", "")
            id = it.getString("id", "")
            listId = it.getString("listId", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Each nullable item is serialized through GsonTool under a key that matches the one read
        // in onViewRestored.
        GsonTool.objectToString(ytItem).also {
            outState.putString("ytItem", it)
        }

        GsonTool.objectToString(dramaItem).also {
            outState.putString("dramaItem", it)
        }

        GsonTool.objectToString(youtubeItem).also {
            outState.putString("youtubeItem", it)
        }

        outState.putString("category", category)
        outState.putString("id", id)
        outState.putString("listId", listId)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the toolbar state is set again after returning from another
        // screen.
        showMemberIcon(false)
        showBottomTab(false)
        showBackButton(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.youtubePlayerView?.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFullscreen) {
                        // Only toggles fullscreen off, which in turn calls onExitFullscreen and
                        // clears the flag.
                        youTubePlayer?.toggleFullscreen()
                    } else {
                        // Disabling the callback around onBackPressed makes the dispatcher pass
                        // the press to the next handler instead of this one, then re-enables it
                        // for later presses.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView() {
        binding?.also { bind ->
            bind.youtubePlayerView?.also { viewLifecycleOwner.lifecycle.addObserver(it) }

            ImageTool.loadBlur(
                this,
                youtubeItem?.list?.firstOrNull()?.medium,
                bind.ytDetailBlurBg
            )

            bind.ytDetailChtTitle.text = youtubeItem?.list?.firstOrNull()?.title

            // Example: a drama with three entries adds three rows at once in list order, and each
            // row is later removed if its lookup returns null.
            dramaItem?.list?.forEach { item ->
                val ytItemId = item.bankId ?: ""
                val episodeBinding = YoutubeEpisodeBinding.inflate(layoutInflater)
                bind.ytDramaEpisodeLayout.addView(episodeBinding.root)

                // 取得該集的影片資料，查無資料則移除該集
                CoroutineScope(Dispatchers.IO).launch {
                    YoutubeTool.getItem(requireContext(), ytItemId) { ytItem ->
                        if (ytItem == null) {
                            bind.ytDramaEpisodeLayout.removeView(episodeBinding.root)
                        } else {
                            // 每一集的封面
                            ImageTool.loadUrl(
                                this@YoutubePlayerFragment,
                                item.screenshot,
                                episodeBinding.vodEpisodeCover,
                                ImageTool.ImageType.HORIZONTAL
                            )

                            // 集數標籤
                            episodeBinding.vodEpisodeNewEpisode.visibility =
                                if (item.isNewEpisode) View.VISIBLE else View.GONE

                            // 每一集的名稱
                            episodeBinding.vodEpisodeTitle.text = item.cname

                            // Tapping an episode makes its fetched item the current one, loads it,
                            // and scrolls back to the top so the player is in view.
                            episodeBinding.root.setOnClickListener {
                                youtubeItem = ytItem
                                updateMainContent()
                                bind.ytDetailScrollView.also {
                                    // Posted so the scroll runs after the pending layout pass.
                                    it.post { it.smoothScrollTo(0, 0) }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    fun updateMainContent() {
        // A missing item gives an empty id, which is passed to loadVideo unchanged.
        id = youtubeItem?.id ?: ""

        // Before onReady the player is null, so only the title changes; onReady then loads
        // whatever id holds at that point.
        youTubePlayer?.loadVideo(id, 0f)
        binding?.ytDetailChtTitle?.text = youtubeItem?.list?.firstOrNull()?.title
    }

    private fun youtubePlayer() {
        // With automatic initialization off, the view is set up only by the explicit initialize
        // call below with these custom options.
        binding?.youtubePlayerView?.enableAutomaticInitialization = false

        val youtubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {

                // Starts at 0 seconds; the player is stored only after this, so later episode taps
                // can reuse it.
                youTubePlayer.loadVideo(id, 0f)
                this@YoutubePlayerFragment.youTubePlayer = youTubePlayer

            }
        }

        val optionsBuilder = IFramePlayerOptions.Builder()
        optionsBuilder.controls(1) // // 影片播放器控制。0=没有控制栏，1=有显示控制栏
        optionsBuilder.autoplay(0) // 影片是否自动播放。0=不自动播放，1=在镶嵌的影片要自动播放
        optionsBuilder.rel(0) // 要不要显示播放结束时影片缩略图周围的影片。0= 不周围，1= 显示周围
        optionsBuilder.fullscreen(1) // 要不要显示全屏按钮。0= 不显示，1= 显示
        optionsBuilder.modestBranding(0) // 避免YouTube的徽标出现在play器的控制栏里。0= 显示YT徽标，1= 不显示徽标
        // listType "playlist" together with list(listId) asks the IFrame player to play that
        // playlist.
        optionsBuilder.listType("playlist")
        optionsBuilder.list(listId)
        // ivLoadPolicy 3 hides video annotations, and ccLoadPolicy 0 does not force captions on.
        optionsBuilder.ivLoadPolicy(3)
        optionsBuilder.ccLoadPolicy(0)
        val options = optionsBuilder.build()

        // Has to follow enableAutomaticInitialization = false, which was set above.
        binding?.youtubePlayerView?.initialize(youtubePlayerListener, options)

        binding?.youtubePlayerView?.also {
            val fullscreenListener = object : FullscreenListener {
                override fun onEnterFullscreen(
                    fullscreenView: View,
                    exitFullscreen: () -> Unit
                ) {
                    isFullscreen = true
                    // The player view is hidden and the library's fullscreenView is moved into the
                    // container; removeAllViews first keeps only one view in it.
                    binding?.youtubePlayerView?.setVisibility(View.GONE)
                    binding?.also {
                        it.fullScreenViewContainer?.setVisibility(View.VISIBLE)
                        it.fullScreenViewContainer?.removeAllViews()
                        it.fullScreenViewContainer?.addView(fullscreenView)
                    }
                    // onExitFullscreen undoes this, but it forces portrait rather than restoring
                    // the earlier orientation.
                    showToolbar(false)

                    activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                }

                override fun onExitFullscreen() {
                    isFullscreen = false
                    binding?.youtubePlayerView?.setVisibility(View.VISIBLE)
                    binding?.also {
                        it.fullScreenViewContainer?.setVisibility(View.GONE)
                        // Clearing the container drops the fullscreen view, so the next entry into
                        // fullscreen starts empty.
                        it.fullScreenViewContainer?.removeAllViews()
                    }
                    showToolbar(true)

                    activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
            it.addFullscreenListener(fullscreenListener);
        }
    }

}
