/*
 * Shows the signed-in member's watch history as a two-column grid read from the local history
 * database, and turns a tap into playback. Negative numeric vodIds mark YouTube entries, which go
 * straight to a resume prompt and the YouTube player. Non-negative ids are VOD items that need an
 * item lookup and then a DRM request before the player opens. updateHistory and the click handlers
 * read the lateinit adapter, so onViewCreated must have built it before onResume triggers a
 * refresh. A delete removes the entry through the matching tool, then from the database, then from
 * the adapter.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.DramaPlayerActivity
import tw.com.talrolor.sydavik.activity.PlayerActivity
import tw.com.talrolor.sydavik.activity.YoutubePlayerActivity
import tw.com.talrolor.sydavik.adapter.member.WatchHistoryAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.RecyclerViewHistoryBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.vod.VodDramaDetailFragment
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool
import kotlin.math.abs

class WatchHistoryFragment : BaseFragment<RecyclerViewHistoryBinding>() {

    /**
     * Marks the first onResume, so that only later resumes wait before refreshing.
     */
    private var isFirst = true
    /**
     * Written in onSaveInstanceState and read back in onViewRestored; ids is stored as a JSON
     * string through GsonTool.
     */
    var category: String = ""
    var ids = ArrayList<String>()

    private lateinit var adapter: WatchHistoryAdapter

    /**
     * Runs only while the fragment is attached and on screen. It reads the member's rows on IO and
     * sorts them newest first by updateTime, then applies them on Main.
     */
    private suspend fun updateHistory() {
        if (!isOutOfScreen() && isAdded && context != null) {
            withContext(Dispatchers.IO) {
                val database = HistoryDatabase.getInstance(requireContext())
                val list = database.historyDao().getUserHistories(LoginTool.memberId())
                val list2 = list.sortedByDescending { it.updateTime }
                withContext(Dispatchers.Main) {
                    val finalBinding = binding
                    if (finalBinding != null) {
                        // The swap is posted to the RecyclerView, so it runs on a later frame.
                        // Equal lists skip notifyDataSetChanged, and the list is visible only when
                        // it has rows.
                        finalBinding.recyclerView.post {
                            if (adapter.histories != list2) {
                                adapter.histories = list2.toMutableList()
                                adapter.notifyDataSetChanged()
                            }
                            finalBinding.recyclerView.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
                        }
                    }

                    // Waiting three seconds lets the posted swap run first, so the empty label
                    // reads the updated itemCount. binding is read again because the view may have
                    // been destroyed during the wait.
                    delay(3000)
                    val finalBinding2 = binding
                    if (finalBinding2 != null) {
                        finalBinding2.recyclerViewEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                        finalBinding2.recyclerViewEmpty.setText(R.string.empty_vod)
                    }
                    finalBinding2
                }
            }
        }
    }

    /**
     * A negative id is deleted through YoutubeTool. Any other value, null included, goes through
     * VodTool as a string. Both branches then delete the database row keyed by memberId and that
     * string.
     */
    private fun onClickDelete(videoId: Int?) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (videoId != null && videoId < 0) {
                YoutubeTool.deleteYTItem(requireContext(), videoId.toString())
                val database = HistoryDatabase.getInstance(requireContext())
                database.historyDao().deleteUserHistory(LoginTool.memberId(), videoId.toString())
            } else {
                VodTool.deleteVodItem(requireContext(), videoId.toString())
                val database = HistoryDatabase.getInstance(requireContext())
                database.historyDao().deleteUserHistory(LoginTool.memberId(), videoId.toString())
            }
            withContext(Dispatchers.Main) {
                // The row is matched by its vodId string. If it is already gone, indexOfFirst
                // returns -1 and nothing is removed.
                val position = adapter.histories.indexOfFirst { item -> item.vodId == videoId.toString() }
                if (position >= 0) {
                    adapter.removeItem(position)
                }
            }
        }
    }

    /**
     * Opens the drama detail page for an episode; a null drama id becomes an empty string.
     */
    private fun onClickDrama(dramaItem: VodDramaResultObject, vodItem: VodItemResultObject) {
        val fragment = VodDramaDetailFragment()
        fragment.dramaItem = dramaItem
        fragment.dramaId = dramaItem.id ?: ""
        fragment.vodItem = vodItem
        transitFragment(fragment, "dramaDetail")
    }

    private fun onClickHistory(history: HistoryObject) {
        fetchVodData(history)
    }

    /**
     * A vodId that does not parse as an Int is ignored with no feedback. A negative one opens the
     * YouTube prompt on Main, and any other value is looked up through VodTool first.
     */
    private fun fetchVodData(history: HistoryObject) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (history.vodId.toIntOrNull() != null) {
                if (history.vodId.toIntOrNull()!! < 0) {
                    val vodId = abs(history.vodId.toInt()).toString()
                    withContext(Dispatchers.Main) {
                        showYTPlayDialog(history)
                    }
                } else {
                    VodTool.getItem(requireContext(), history.vodId) { vodItem ->
                        if (vodItem != null) {
                            fetchDrmData(history, vodItem)
                        } else {
                            // A failed item lookup shows the no-VOD error and never reaches the
                            // DRM request.
                            showDialog(message = getString(R.string.error_no_vod))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows loading until the DRM callback arrives. An unparsable vodId would send bankId -1, but
     * fetchVodData only calls this with numeric ids.
     */
    private fun fetchDrmData(history: HistoryObject, vodItem: VodItemResultObject) {
        showLoading()

        val bankId = history.vodId.toIntOrNull() ?: -1
        val bodyObject = DrmRequestObject(LoginTool.memberId(), bankId)
        RequestTool.drm(bodyObject) { status, result ->
            dismissLoading()

            // Loading is dismissed first, so the spinner never stays up after the fragment leaves
            // the screen, even though the rest of the callback is skipped.
            if (isOutOfScreen()) {
                return@drm
            }

            when (status) {
                HttpTool.Result.Success -> {
                    // Playback needs both the success flag and a non-blank auth_url; each failure
                    // path shows its own error dialog.
                    if (result != null && result.isSuccess) {
                        val authUrl = result.data?.auth_url

                        if (authUrl.isNullOrBlank()) {
                            showNormalErrorDialog(getString(R.string.error_no_vod))
                        } else {
                            var hasDrama = false
                            val dramaItem = VodTool.findDrama(history.vodId)
                            if (dramaItem != null) {
                                hasDrama = true
                                // Gives the episode position inside the drama. A null list gives
                                // 0, and an id missing from a non-null list gives -1 from
                                // indexOfFirst.
                                val index = dramaItem.list?.indexOfFirst { video -> video.bankId == history.vodId } ?: 0
                                showPlayDialog(vodItem, result, dramaItem, index, history.resumePosition)
                            }

                            // hasDrama makes sure exactly one dialog opens: the drama variant when
                            // findDrama matches, the plain one otherwise.
                            if (!hasDrama) {
                                showPlayDialog(vodItem, result, resumePosition = history.resumePosition)
                            }
                        }
                    } else {
                        showNormalErrorDialog(result?.message ?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> { }
            }
        }
    }

    /**
     * resumePosition is in milliseconds here. For example, 3725000 becomes 3725 s, which is 1 h 2
     * min 5 s in the prompt. A value of zero skips the prompt and plays from the start.
     */
    private fun showPlayDialog(vodItem: VodItemResultObject, drmItem: DrmResultObject?, dramaItem: VodDramaResultObject? = null, dramaIndex: Int = 0, resumePosition: Long = 0) {
        if (resumePosition == 0L) {
            goToPlay(vodItem, drmItem, dramaItem, dramaIndex, resumePosition = 0)
        } else {
            val seconds = (resumePosition / 1000) % 60
            val minutes = ((resumePosition / 1000) / 60) % 60
            val hours = ((resumePosition / 1000) / 60) / 60
            showActionDialog(
                vodItem.cname ?: "",
                getString(R.string.format_history_progress, hours, minutes, seconds),
                true,
                getString(R.string.watch_from_resume),
                getString(R.string.watch_from_begin),
                {
                    goToPlay(vodItem, drmItem, dramaItem, dramaIndex, resumePosition)
                },
                {
                    goToPlay(vodItem, drmItem, dramaItem, dramaIndex, 0)
                }
            )
        }
    }

    /**
     * Unlike the VOD prompt, the YouTube resumePosition is treated as seconds, so 3725 shows as 1
     * h 2 min 5 s.
     */
    private fun showYTPlayDialog(history: HistoryObject) {
        if (history.resumePosition == 0L) {
            goToYTPlay(history, resumePosition = 0)
        } else {
            val seconds = history.resumePosition % 60
            val minutes = (history.resumePosition / 60) % 60
            val hours = (history.resumePosition / 60) / 60
            showActionDialog(
                history.vodTitle ?: "",
                getString(R.string.format_history_progress, hours, minutes, seconds),
                true,
                getString(R.string.watch_from_resume),
                getString(R.string.watch_from_begin),
                {
                    goToYTPlay(history, history.resumePosition)
                },
                {
                    goToYTPlay(history, 0)
                }
            )
        }
    }

    /**
     * A drama item selects DramaPlayerActivity, otherwise PlayerActivity. Every object extra
     * travels as a GsonTool JSON string, and resumePosition goes as a Long.
     */
    private fun goToPlay(vodItem: VodItemResultObject, drmItem: DrmResultObject?, dramaItem: VodDramaResultObject? = null, dramaIndex: Int = 0, resumePosition: Long = 0) {
        val playIntent = Intent(Intent.ACTION_VIEW)
        playIntent.setClass(requireContext(), if (dramaItem != null) DramaPlayerActivity::class.java else PlayerActivity::class.java)
        playIntent.putExtra("dramaItem", GsonTool.objectToString(dramaItem))
        playIntent.putExtra("dramaIndex", dramaIndex)
        playIntent.putExtra("vodItem", GsonTool.objectToString(vodItem))
        playIntent.putExtra("resumePosition", resumePosition)
        playIntent.putExtra("drmItem", GsonTool.objectToString(drmItem))
        startActivity(playIntent)
    }

    private fun goToYTPlay(history: HistoryObject, resumePosition: Long = 0) {
        // The stored YouTube id is negative, so abs restores the item id; for example, -42 becomes
        // "42".
        val vodId = abs(history.vodId.toInt()).toString()

        // Uses the fragment's lifecycleScope, not the view's. The callback starts the player only
        // while an activity is attached.
        lifecycleScope.launch(Dispatchers.IO) {
            YoutubeTool.getItem(requireContext(), vodId, history.youtubeId) { dramaItem ->
                activity?.let { act ->
                    val fetchIntent = Intent(Intent.ACTION_VIEW)
                    fetchIntent.setClass(act, YoutubePlayerActivity::class.java)
                    fetchIntent.putExtra("itemId", vodId)

                    fetchIntent.putExtra("dramaItem", GsonTool.objectToString(dramaItem))
                    // The YouTube player receives resumePosition as an Int extra, while the VOD
                    // players receive a Long.
                    fetchIntent.putExtra("resumePosition", resumePosition.toInt())
                    act.startActivity(fetchIntent)
                }
            }
        }
    }

    /**
     * Ties the refresh to the view's lifecycle, so it is cancelled when the view is destroyed.
     */
    private fun updateView() {
        viewLifecycleOwner.lifecycleScope.launch {
            updateHistory()
        }
    }

    /**
     * Sets the host chrome for this page: back button on, centred logo, bottom tab and member icon
     * hidden.
     */
    override fun onResume() {
        super.onResume()

        showBackButton(true)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)

        // Later resumes wait one second before refreshing, while the first refreshes at once. The
        // history is re-read on every return, so rows saved by the player show up.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isFirst) {
                delay(1000)
            } else {
                isFirst = false
            }
            updateView()
        }
    }

    /**
     * Only category and ids are saved; the history list is reloaded from the database on the next
     * resume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("category", category)
        outState.putString("ids", GsonTool.objectToString(ids))
    }

    /**
     * Builds the grid, spacing, adapter and click wiring. This does nothing if binding is null.
     */
    override fun onViewCreated() {
        binding?.let { pageView ->

            pageView.root.isClickable = true

            pageView.recyclerViewTitle.setText(R.string.member_play_history)
            pageView.recyclerViewTitle.visibility = View.VISIBLE

            val layoutManager = GridLayoutManager(requireContext(), 2)
            layoutManager.orientation = GridLayoutManager.VERTICAL
            pageView.recyclerView.layoutManager = layoutManager

            val displayMetrics = resources.displayMetrics

            // 設置 RecyclerView 的 ItemDecoration
            if (pageView.recyclerView.itemDecorationCount == 0) {
                val gap = displayMetrics.density * 10f
                val itemDecoration = RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL)
                itemDecoration.spans = 2
                itemDecoration.itemSpacing = gap
                itemDecoration.lineSpacing = gap
                pageView.recyclerView.addItemDecoration(itemDecoration)
            }

            // 設置 adapter
            adapter = WatchHistoryAdapter(this).apply {
                // Screen width minus three 10 dp gaps, split over two columns. For example, 1080
                // px at density 3 gives (1080 - 90) / 2 = 495 px per item.
                itemWidth = (1.0f * (displayMetrics.widthPixels - (displayMetrics.density * 10 * 3))) / 2
            }
            // The listeners route taps into the fetch-and-play chain and into the delete flow.
            adapter.onClickHistoryListener = { history ->
                onClickHistory(history)
            }
            adapter.onClickDeleteListener = { videoId ->
                onClickDelete(videoId)
            }

            pageView.recyclerView.adapter = adapter
        }
    }

    /**
     * A null bundle means there is no saved state, so the defaults are kept. A missing or
     * unparsable ids string falls back to an empty list.
     */
    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        if (savedInstanceState == null) return
        category = savedInstanceState.getString("category", "")
        ids = GsonTool.stringToObject<ArrayList<String>>(savedInstanceState.getString("ids", "")) ?: ArrayList()
    }

    /**
     * Inflates with attachToRoot false, which leaves attaching the view to the fragment machinery.
     */
    override fun binding(inflater: LayoutInflater, container: ViewGroup?): RecyclerViewHistoryBinding {
        return RecyclerViewHistoryBinding.inflate(inflater, container, false)
    }
}
