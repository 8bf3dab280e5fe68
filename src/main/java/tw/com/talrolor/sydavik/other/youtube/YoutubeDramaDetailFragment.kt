/*
 * Shows the detail page for a YouTube drama playlist: title, cover, blurred background, actor
 * line, an intro that can be expanded, and one row per episode. The playlist in playlistDrama is
 * handed to DramaDetailViewModel in onViewCreated, and every view then reads from
 * viewModel.itemValue and playlistDramaValue. Tapping play or an episode row looks up the member's
 * stored position for the current video in HistoryDatabase on the IO dispatcher. Back on the main
 * thread, it either asks whether to resume or opens YoutubePlayerActivity directly. Whether the
 * intro is open lives in isIntroOpen and is applied by updateIntroLayout.
 */
package tw.com.talrolor.sydavik.other.youtube

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.YoutubePlayerActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.inApp.InAppTool
import tw.com.talrolor.sydavik.databinding.YoutubeDramaDetailBinding
import tw.com.talrolor.sydavik.databinding.YoutubeEpisodeBinding
import tw.com.talrolor.sydavik.fragment.BaseInAppFragment
import tw.com.talrolor.sydavik.fragment.member.MemberLoginFragment
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

class YoutubeDramaDetailFragment : BaseInAppFragment<YoutubeDramaDetailBinding>() {
    private lateinit var viewModel : DramaDetailViewModel

    /**
     * Read only in onViewCreated, so it must be set before the view is created; if it is null, the
     * view model is not updated.
     */
    var playlistDrama : YTItemResultObject? = null
    var id = ""

    /**
     * False means the intro is collapsed; each tap on the intro layout flips it.
     */
    private var isIntroOpen = false

    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    /**
     * When a launched activity returns RESULT_OK, its extras choose the main tab. backHome is
     * checked first, so if both flags are true the Vod tab wins. Missing extras or any other
     * result code change nothing.
     */
    private fun initActivityLauncher() {
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                data?.extras?.apply {
                    if (this.getBoolean("backHome", false)) {
                        changeTab(MainActivity.MainTab.Vod)
                    } else if (this.getBoolean("backMember", false)) {
                        changeTab(MainActivity.MainTab.Member)
                    }
                }
            }
        }
    }

    private fun initView() {
        binding?.apply {

            ytDetailChtTitle.text = viewModel.itemValue?.title
            val cover = viewModel.itemValue?.high
            ImageTool.loadUrl(this@YoutubeDramaDetailFragment, cover, ytDetailCover, ImageTool.ImageType.HORIZONTAL)

            activity?.apply {
                ImageTool.loadBlurYT(
                    this,
                    viewModel.playlistDramaValue?.list?.firstOrNull()?.high,
                    ytDetailBlurBg
                )
            }

            ytDetailCover.setOnClickListener {
                ImageTool.showImageViewer(this@YoutubeDramaDetailFragment, ytDetailCover, viewModel.itemValue?.high)
            }
            // The titleDrama string is filled with the episode count from viewModel.dramaSize().
            ytDetailUpdateTime.text = getString(R.string.titleDrama).format(viewModel.dramaSize())

            // This page hides the ranking and director rows and shows the actor row, filled from
            // the playlist's actor field.
            ytDetailRankingTitle.visibility = View.GONE
            ytDetailRanking.visibility = View.GONE
            ytDetailDirectorTitle.visibility = View.GONE
            ytDetailDirector.visibility = View.GONE
            ytDetailActorTitle.visibility = View.VISIBLE
            ytDetailActor.visibility = View.VISIBLE
            ytDetailActor.text = viewModel.playlistDramaValue?.actor
            ytDetailPlayLayout.setOnClickListener {
                if (isOutOfScreen()) return@setOnClickListener
                historyPlay()
            }
            ytDetailSerialButton.setOnClickListener {
            }
            ytDetailIntroLayout.setOnClickListener {
                isIntroOpen = !isIntroOpen
                updateIntroLayout()
            }
            ytDetailIntroTitle.text = getString(R.string.expand)
            ytDetailIntro.text = viewModel.itemValue?.description

            // Clears old rows first so that running initView again does not add the episodes
            // twice; a null list gives no rows.
            ytDramaEpisodeLayout.removeAllViews()
            viewModel.playlistDramaValue?.apply {
                for ((index, item) in (list ?: emptyList()).withIndex()) {
                    val row = YoutubeEpisodeBinding.inflate(layoutInflater)
                    ytDramaEpisodeLayout.addView(row.root)
                    ImageTool.loadUrl(this@YoutubeDramaDetailFragment, item.medium, row.vodEpisodeCover, ImageTool.ImageType.HORIZONTAL)
                    row.vodEpisodeNewEpisode.visibility = View.GONE
                    row.vodEpisodeTitle.text = item.title
                    row.ytRowItemExclusiveTag.visibility = View.GONE
                    // Makes this episode the current item before historyPlay, so both the history
                    // lookup and the player intent use this episode rather than the one shown
                    // earlier.
                    row.root.setOnClickListener {
                        viewModel.updateItem(item)
                        historyPlay()
                    }
                }
            }
        }
    }

    /**
     * Both branches offer the register web page. A logged-in member gets a close button, while a
     * guest gets a login button that pushes MemberLoginFragment.
     */
    private fun showRate18Dialog() {
        val content = R.string.error_limit_vod
        val okText = R.string.preview_view_solution
        if (LoginTool.isLogin()) {
            MaterialDialog(requireContext()).show {
                message(content)
                positiveButton(okText) {
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                negativeButton(R.string.close)
            }
        } else {
            MaterialDialog(requireContext()).show {
                message(content)
                positiveButton(okText) {
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                negativeButton(R.string.login) {
                    transitFragment(MemberLoginFragment(true), "login")
                }
            }
        }
    }

    /**
     * Builds an explicit intent with the playlist id as itemId and the current item as JSON in
     * dramaItem. If Gson throws, the error is logged and dramaItem is an empty string. The
     * activity starts only while the fragment is attached to an activity.
     */
    private fun goToYTPlay(resumePosition : Long = 0L) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(requireContext(), YoutubePlayerActivity::class.java)
        intent.putExtra("itemId", viewModel.playlistDramaValue?.id)
        intent.putExtra("dramaItem", try{
            Gson().toJson(viewModel.itemValue).also { LogTool.printLog("GsonTool", it) }
        } catch(e : Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
        intent.putExtra("resumePosition", resumePosition.toInt())
        activity?.apply {
            startActivity(intent)
        }
    }

    /**
     * Takes the context on the main thread before switching to IO, since the fragment may detach
     * while the database query runs. A missing ytId is looked up as an empty string. With no
     * history row, playback starts from 0.
     */
    private fun historyPlay() {
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val dramaItem = viewModel.itemValue
            val userId = LoginTool.memberId()

            val database = HistoryDatabase.getInstance(context)
            val historyDao = database.historyDao()

            val ytId =  dramaItem?.ytId ?: ""
            val history = historyDao.getUserYTHistory(userId, ytId)
            if (history != null) {
                withContext(Dispatchers.Main) {
                    showResumeWatchDialog(history.resumePosition)
                }
            } else {
                withContext(Dispatchers.Main) {
                    showResumeWatchDialog(0L)
                }
            }
        }
    }

    /**
     * Only a positive position opens the choice dialog; zero or a negative value plays at once.
     * For resumePosition 7500: second is 7500/60%60 = 125%60 = 5, minute is 7500/60/60 = 2, and
     * the third format argument is 7500/60 = 125. The resume button passes the full position on,
     * and the begin button passes 0.
     */
    fun showResumeWatchDialog(resumePosition: Long = 0L) {
        if (resumePosition > 0) {
            val second = resumePosition / 60 % 60
            val minute = resumePosition / 60 / 60
            val playlistTitle = viewModel.playlistDramaValue?.title ?: ""
            val format = this.getString(R.string.format_history_progress, minute, second, resumePosition/60)
            showActionDialog(
                playlistTitle, format,true,
                    positiveButtonText = this.getString(R.string.watch_from_resume),
                    negativeButtonText =  this.getString(R.string.watch_from_begin),
                    positiveButtonListener = {
                        goToYTPlay(resumePosition)
                    },
                    negativeButtonListener = {
                        goToYTPlay(0L)
                    }
                )
        } else {
            goToYTPlay(resumePosition)
        }
    }

    /**
     * When open, the arrow turns 180 degrees and the intro is visible; when closed, the arrow
     * returns to 0 and the intro is gone.
     */
    private fun updateIntroLayout() {
        binding?.apply {
            ytDetailIntroArrow.rotation = when(isIntroOpen) {
                true -> 180.0f
                false -> 0.0f
            }

            ytDetailIntro.visibility = when(isIntroOpen) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    /**
     * Pairs with the registration done in onViewCreated, so each view gets its own launcher.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        intentLauncher.unregister()
    }

    /**
     * Runs on every resume, so the toolbar and bottom tab are set back to this page's state after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(true, getString(R.string.bottom_tab_free_vod))
        showBottomTab(false)
        showMemberIcon(false)
    }

    /**
     * The view model must get the drama before initView reads it. updateIntroLayout then applies
     * the collapsed state on first show. ViewModelProvider(this) scopes the view model to this
     * fragment.
     */
    override fun onViewCreated() {
        val viewModelProvider = ViewModelProvider(this)
        viewModel = viewModelProvider[DramaDetailViewModel().javaClass]
        playlistDrama?.let { viewModel.updateDrama(it) }

        initView()
        initActivityLauncher()
        updateIntroLayout()
    }

    /**
     * Gives the in-app base fragment a single product id to work with.
     */
    override fun productIds(): List<String> {
        return listOf(InAppTool.productId())
    }

    /**
     * Inflates without attaching to the parent, which is used only for layout parameters.
     */
    override fun binding(inflater: LayoutInflater, parent: ViewGroup?): YoutubeDramaDetailBinding {
        return YoutubeDramaDetailBinding.inflate(inflater, parent, false)
    }

}
