/*
 * Shows a TV details page for one drama: an overview row built from the drama and its vertical
 * cover, plus an episode row when the drama has episodes. The public vodItem and dramaItem fields
 * are read in onCreate, so they must be assigned before creation or come back from the saved
 * state. Clicking an episode loads its item and then a DRM record. Next it may show a
 * limited-preview dialog or a resume prompt, and finally it starts the player with everything
 * passed as JSON extras. A shared isLoading flag, raised and cleared together with the progress
 * bar, lets only one request chain run at a time.
 */
package tw.com.talrolor.sydavik.tv.dramaDetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.FullWidthDetailsOverviewSharedElementHelper
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.ClassPresenterSelector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.LoadingViewBinding
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaEpisodesResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.HistoryTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.dialog.TvDialogActivity
import tw.com.talrolor.sydavik.tv.dramaPlayer.TvDramaPlayerActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailSpecPresenter

class TvDramaDetailFragment: DetailsSupportFragment(), OnItemViewClickedListener {
  private val MORE_INFO = 101
  private val WATCH_VOD = 102
  var vodItem: VodItemResultObject? = null
  var dramaItem: VodDramaResultObject? = null
  /**
   * Created on first use in onResume, where the horizontal picture is loaded into it as the screen
   * background.
   */
  private val bm by lazy {
    BackgroundManager.getInstance(activity)
  }
  private lateinit var rowsAdapter: ArrayObjectAdapter
  private lateinit var detailsOverview: DetailsOverviewRow
  /**
   * Set only by showLoading and dismissLoading; onItemClicked and fetchDrmData check it so
   * repeated clicks don't start overlapping requests.
   */
  private var isLoading = false

  companion object {
    /**
     * Passed to the shared element helper in onCreate; the cover view on the launching screen must
     * carry the same transition name for the enter transition to match it.
     */
    val TRANSITION_NAME = "VodDetailCover"
  }

  /**
   * Looks up a Room history entry for the current member and item on the IO dispatcher. With no
   * entry it plays from the start; otherwise it shows the resume dialog and plays from the
   * position the dialog hands back. UI work switches to Main, and a fragment that has left its
   * activity meanwhile is skipped.
   */
  private fun checkHistory(vodItem: VodItemResultObject, drmItem: DrmResultObject, playIndex: Int) {
    val context = requireContext()
    CoroutineScope(Dispatchers.IO).launch {
      val historyDao = HistoryDatabase.getInstance(context).historyDao()
      val data = historyDao.getUserHistory(LoginTool.memberId(), vodItem.id)
      if (data == null) {
        withContext(Dispatchers.Main) {
          if (activity == null || isDetached) return@withContext
          goToPlay(vodItem, drmItem, playIndex)
        }
      } else {
        withContext(Dispatchers.Main) {
          if (activity == null || isDetached) return@withContext
          HistoryTool.showResumeWatchDialog(requireContext(), vodItem.cname ?: "", data.resumePosition) {
            goToPlay(vodItem, drmItem, playIndex, it)
          }
        }
      }
    }
  }

  private fun dismissLoading() {
    progressBarManager.hide()
    isLoading = false
  }

  /**
   * Sends the item id as an Int, so an id like "abc" is sent as -1. A blank auth_url gives an
   * error toast. A preview whose ranking contains the limit string opens the dialog activity with
   * dialogType 1. Otherwise logged-in members go through checkHistory, and guests play from
   * position 0.
   */
  private fun fetchDrmData(vodItem: VodItemResultObject, playIndex: Int) {
    if (isLoading) return

    showLoading()
    val drmRequest = DrmRequestObject(LoginTool.memberId(), vodItem.id.toIntOrNull() ?: -1)
    RequestTool.drm(drmRequest) { status, r ->
      dismissLoading()

      // Loading is already cleared above, but requireContext would throw once the fragment is
      // gone, so the rest is skipped.
      if (activity == null || isDetached) return@drm

      when (status) {
        HttpTool.Result.Success -> {
          if (r != null && r.isSuccess) {
            if (r.data?.auth_url.isNullOrBlank()) {
              ToastTool.make(requireContext(), getString(R.string.error_vod_item))
            } else if (r.data?.preview == true && vodItem.ranking?.contains(getString(R.string.limit)) == true) {
              val intent = Intent(Intent.ACTION_VIEW).apply {
                setClass(requireContext(), TvDialogActivity::class.java)
                putExtra("dialogType", 1)
              }
              startActivity(intent)
            } else {
              if (LoginTool.isLogin()) {
                checkHistory(vodItem, r, playIndex)
              } else {
                goToPlay(vodItem, r, playIndex)
              }
            }
          } else {
            ToastTool.make(requireContext(), r?.message ?: "")
          }
        }
        HttpTool.Result.DataParsingFailed -> {
          ToastTool.dataParsingError(requireContext())
        }
        HttpTool.Result.NetworkFailed -> {
          ToastTool.networkError(requireContext())
        }
        else -> { }
      }
    }
  }

  /**
   * Each object is serialized with Gson; a failure is logged and an empty string is sent instead.
   * The drama comes from the field, not a parameter, and resumePosition defaults to 0 for a fresh
   * start.
   */
  private fun goToPlay(vodItem: VodItemResultObject?, drmItem: DrmResultObject?, playIndex: Int, resumePosition: Long = 0) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
      setClass(requireContext(), TvDramaPlayerActivity::class.java)
      putExtra("dramaItem", try { Gson().toJson(dramaItem).apply {
        LogTool.printLog("GsonTool", this)
      } } catch (e: Exception) { LogTool.printErrorLog("GsonTool", e.message ?: "") ; "" })
      putExtra("drmItem", try { Gson().toJson(drmItem).apply {
        LogTool.printLog("GsonTool", this)
      } } catch (e: Exception) { LogTool.printErrorLog("GsonTool", e.message ?: "") ; "" })
      putExtra("vodItem", try { Gson().toJson(vodItem).apply {
        LogTool.printLog("GsonTool", this)
      } } catch (e: Exception) { LogTool.printErrorLog("GsonTool", e.message ?: "") ; "" })
      putExtra("playIndex", playIndex)
      putExtra("resumePosition", resumePosition)
    }
    startActivity(intent)
  }

  /**
   * Reverses onSaveInstanceState. A null bundle leaves the fields as they were assigned, and a
   * string that fails to parse leaves the field null.
   */
  private fun onViewRestored(savedInstanceState: Bundle?) {
    savedInstanceState?.let { sis ->
      val json01 = sis.getString("vodItem", "")
      vodItem = try {
        val itemType = object: TypeToken<VodItemResultObject>() {}.type
        Gson().fromJson<VodItemResultObject?>(json01, itemType)
      } catch (e: Exception) {
        LogTool.printErrorLog("GsonTool", e.message ?: "")
        null
      }
      val json02 = sis.getString("dramaItem", "")
      dramaItem =  try {
        val itemType = object: TypeToken<VodDramaResultObject>() {}.type
        Gson().fromJson<VodDramaResultObject?>(json02, itemType)
      } catch (e: Exception) {
        LogTool.printErrorLog("GsonTool", e.message ?: "")
        null
      }
    }
  }

  private fun showLoading() {
    progressBarManager.show()
    isLoading = true
  }

  /**
   * Restoring must come before the rows are built, because the overview row and the cover load
   * read vodItem and dramaItem. prepareEntranceTransition here is paired with
   * startEntranceTransition at the end.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    prepareEntranceTransition()
    onViewRestored(savedInstanceState)
    // Overview colors and the shared element transition of the cover image
    val detailsPresenter = FullWidthDetailsOverviewRowPresenter(TvVodDetailSpecPresenter(this)).apply {
      backgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent_heavy)
      syncActivatePolicy = 0
      actionsBackgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent_full)
      setListener(FullWidthDetailsOverviewSharedElementHelper().apply {
        setSharedElementEnterTransition(activity, TRANSITION_NAME)
      })
      isParticipatingEntranceTransition = false
    }
    val presenterSelector = ClassPresenterSelector().apply {
      addClassPresenter(DetailsOverviewRow::class.java, detailsPresenter)
      addClassPresenter(ListRow::class.java, ListRowPresenter(2))
    }
    rowsAdapter = ArrayObjectAdapter(presenterSelector)
    // The placeholder drawable is set first, and the vertical cover URL is then handed to
    // ImageTool with this row as the target.
    detailsOverview = DetailsOverviewRow(dramaItem).apply {
      setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.default_background))
      ImageTool.loadUrl(this@TvDramaDetailFragment, vodItem?.pic_url_v, this, ImageTool.ImageType.VERTICAL)
    }
    rowsAdapter.add(detailsOverview)
    val episodeHeader = HeaderItem(getString(R.string.drama_episode_title))
    val episodePresenter = TvDramaItemPresenter(this)
    val episodeRowAdapter = ArrayObjectAdapter(episodePresenter).apply {
      dramaItem?.list?.let {
        it.forEach { episode ->
          add(episode)
        }
      }
    }
    // With a null or empty episode list, the page holds only the overview row.
    if (episodeRowAdapter.size() > 0) rowsAdapter.add(ListRow(episodeHeader, episodeRowAdapter))
    setAdapter(rowsAdapter)
    setOnItemViewClickedListener(this)
    startEntranceTransition()
  }

  /**
   * Hides the progress bar and resets isLoading, so no stale flag remains when a new view is
   * created.
   */
  override fun onDestroyView() {
    dismissLoading()
    super.onDestroyView()
  }

  /**
   * Only episode items are handled, and only when idle. In the callback, dismissLoading must run
   * before fetchDrmData, because fetchDrmData returns at once while isLoading is true. A null
   * result just ends loading. The play index is the episode's position in the drama list, for
   * example 2 for the third episode; ?: 0 covers only a null list.
   */
  override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
    if (item is VodDramaEpisodesResultObject && !isLoading) {
      showLoading()
      CoroutineScope(Dispatchers.IO).launch {
        VodTool.getItem(requireContext(), item.id ?: "") { r ->
          dismissLoading()
          r?.let {
            fetchDrmData(it, dramaItem?.list?.indexOf(item) ?: 0)
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    ImageTool.loadUrl(this, vodItem?.pic_url_h, bm)
  }

  /**
   * Both objects are kept as JSON strings, using the keys that onViewRestored reads; a
   * serialization failure stores an empty string.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("vodItem", try { Gson().toJson(vodItem).apply {
      LogTool.printLog("GsonTool", this)
    } } catch (e: Exception) { LogTool.printErrorLog("GsonTool", e.message ?: "") ; "" })
    outState.putString("dramaItem", try { Gson().toJson(dramaItem).apply {
      LogTool.printLog("GsonTool", this)
    } } catch (e: Exception) { LogTool.printErrorLog("GsonTool", e.message ?: "") ; "" })
  }

  /**
   * The loading view is added on top of the fragment's root view. It is wired to the progress bar
   * manager with no initial delay, so showLoading displays it at once.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val loadingViewBinding = LoadingViewBinding.inflate(LayoutInflater.from(requireContext())).also {
      (view as ViewGroup).addView(it.root)
    }
    progressBarManager.apply {
      initialDelay = 0L
      setProgressBarView(loadingViewBinding.loadingProgress)
      setRootView(loadingViewBinding.root)
    }
  }
}
