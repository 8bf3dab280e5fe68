/*
 * Shows a Leanback details page for one VOD item: a full-width overview row with poster, backdrop
 * and watch actions, and, when the item's category is known, a row of related cards. onCreate
 * restores the item and category from saved state first. It then builds the rows through
 * updateView, unless the activity was opened by a global-search intent; in that case the item is
 * looked up from the intent URI and the page is built once it is found. The watch actions depend
 * on login state and on a stored history record. Pressing one requests DRM data and opens either
 * the player or a dialog activity. The isLoading flag stops a second DRM request from starting
 * while one is pending.
 */
package tw.com.talrolor.sydavik.tv.vodDetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.FullWidthDetailsOverviewSharedElementHelper
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnActionClickedListener
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SparseArrayObjectAdapter
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.LoadingViewBinding
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.HistoryDatabase
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tv.dialog.TvDialogActivity
import tw.com.talrolor.sydavik.tv.dramaDetail.TvDramaDetailActivity
import tw.com.talrolor.sydavik.tv.vimeo.TvVimeoPlayerActivity
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView
import tw.com.talrolor.sydavik.tv.vod.TvVodItemPresenter
import tw.com.talrolor.sydavik.tv.vodPlayer.TvPlayerActivity

/*
 * Details screen for a VOD item: shows the item, its watch actions and a row of related items.
 */
class TvVodDetailFragment : DetailsSupportFragment(), OnItemViewClickedListener {

    /**
     * Created lazily, so the activity is attached by the time it is first read; every backdrop
     * (pic_url_h) load targets it.
     */
    private val bm: BackgroundManager by lazy { BackgroundManager.getInstance(activity) }
    /**
     * Created only in updateView(); updateActions, noWatchHistory and updateView(vodItem) write to
     * it, so calling any of them before the first updateView() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailsOverview: DetailsOverviewRow
    /**
     * True from showLoading until dismissLoading; while it is set, fetchDrmData returns without
     * sending a request.
     */
    private var isLoading = false
    private var vodItem: VodItemResultObject? = null
    /**
     * Used both as the header text of the related row and as the lookup key into VodTool's
     * newCategory, data and hashtags sources; it is empty unless set by the host or restored.
     */
    private var category: String = ""
    private lateinit var rowsAdapter: ArrayObjectAdapter
    /**
     * Action ids matched in onActionClicked; the SparseArrayObjectAdapter also uses them,
     * converted to Int, as slot keys, which keeps the button order by id.
     */
    private val WATCH_TRAILER: Long = 101
    internal val WATCH_VOD: Long = 102
    internal val WATCH_FROM_LAST_TIME: Long = 103

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restore runs before updateView so the rebuilt rows use the saved item and category
        // instead of an empty state.
        if (savedInstanceState != null){
            onViewRestored(savedInstanceState)
        }
        // The matching startEntranceTransition is called only from the backdrop image callback in
        // updateView, so the transition waits for that image.
        prepareEntranceTransition()
        if (!hasGlobalSearchIntent()){
            updateView()
        }
    }

    private fun showLoading(){
        progressBarManager.show()
        isLoading = true
    }

    private fun dismissLoading(){
        progressBarManager.hide()
        isLoading = false
    }

    private fun isLoading(): Boolean = isLoading

    /**
     * resumePosition is in milliseconds and is passed to the player unchanged; the default 0 means
     * play from the beginning. A missing item or id is sent as movieId -1.
     */
    internal fun fetchDrmData(resumePosition: Long = 0){
        if (isLoading()){
            return
        }
        showLoading()
        val drmRequestObject = DrmRequestObject(
            memberId = LoginTool.memberId(),
            movieId = if (vodItem == null || vodItem!!.id == null) -1 else vodItem!!.id!!.toInt())
        RequestTool.drm(drmRequestObject){ result, drmResultObject ->
            dismissLoading()
            // The callback can arrive after the fragment has left its activity; requireContext()
            // would throw in that case.
            if (activity == null || isDetached){
                return@drm
            }
            when (result){
                HttpTool.Result.Success -> {
                    if (drmResultObject != null && drmResultObject.isSuccess){
                        // A successful response without an auth url is treated as a broken item
                        // rather than being handed to the player.
                        if (drmResultObject.data?.auth_url.isNullOrBlank()) {
                            ToastTool.make(requireContext(),
                                getString(R.string.error_vod_item)
                            )
                            return@drm
                        }

                        // A preview response for an item whose ranking contains the limit string
                        // opens dialog type 1 instead of the player; every other success goes to
                        // TvPlayerActivity.
                        if (drmResultObject.data?.preview == true && getVodItem()?.ranking?.contains(getString(R.string.limit)) == true){
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setClass(requireContext(), TvDialogActivity::class.java)
                            intent.putExtra("dialogType", 1)
                            startActivity(intent)
                        }
                        else{
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setClass(requireContext(), TvPlayerActivity::class.java)
                            // The DRM result carries the auth url, so it is not written to the log
                            val drmItem = try {
                                Gson().toJson(drmResultObject)
                            } catch (e: Exception){
                                LogTool.printErrorLog("GsonTool", e.message ?: "")
                                ""
                            }
                            val vodItem = try {
                                val json = Gson().toJson(getVodItem())
                                LogTool.printLog("GsonTool", json)
                                json
                            } catch (e: Exception){
                                LogTool.printErrorLog("GsonTool", e.message ?: "")
                                ""
                            }
                            // Both objects travel as JSON strings; if serialization fails, an
                            // empty string is sent for that extra.
                            intent.putExtra("drmItem", drmItem)
                            intent.putExtra("vodItem", vodItem)
                            intent.putExtra("resumePosition", resumePosition)
                            intent.putExtra("category", getCategory())
                            startActivity(intent)
                        }
                    }
                    else{
                        // When the request succeeds but isSuccess is false, the server message is
                        // shown; if there is no message, an empty toast is shown.
                        ToastTool.make(requireContext(), drmResultObject?.message ?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    ToastTool.dataParsingError(requireContext())
                }
                HttpTool.Result.NetworkFailed -> {
                    ToastTool.networkError(requireContext())
                }
                else -> {}
            }
        }
    }

    /**
     * Returns true only when the intent action equals the global_search string, ignoring case. The
     * item lookup it starts finishes later, so onCreate skips the initial build and the lookup
     * callback does it. The id is the URI's last path segment, or an empty string when there is no
     * data URI.
     */
    private fun hasGlobalSearchIntent(): Boolean{
        val intent = activity?.intent ?: return false
        val action = intent.action ?: return false
        return if (getString(R.string.global_search).equals(action, true)) {
            val uri = intent.data
            val id = uri?.lastPathSegment ?: ""
            CoroutineScope(Dispatchers.IO).launch {
                VodTool.getItem(requireContext(), id){ item ->
                    if (item != null){
                        setVodItem(item)
                        updateView()
                    }
                }
            }
            true
        } else{
            false
        }
    }

    /**
     * Rebuilds the whole adapter on each call, replacing any earlier rows. It returns silently
     * when there is no context, for example after detaching.
     */
    internal fun updateView() {
        if (context == null || isDetached){
            return
        }
        ImageTool.loadUrl(this, vodItem?.pic_url_h, bm) {
            startEntranceTransition()
        }
        val detailsPresenter = TvVodDetailSpecPresenter(this)
        val rowPresenter = FullWidthDetailsOverviewRowPresenter(detailsPresenter)
        rowPresenter.apply {
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent_heavy)
            syncActivatePolicy = RowPresenter.SYNC_ACTIVATED_CUSTOM
            actionsBackgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent_full)
            setListener(FullWidthDetailsOverviewSharedElementHelper().apply {
                setSharedElementEnterTransition(activity, TRANSITION_NAME)
            })
            isParticipatingEntranceTransition = false
            onActionClickedListener = OnActionClickedListener { action ->
                onActionClicked(this@TvVodDetailFragment, action)
            }
        }
        val presenterSelector = ClassPresenterSelector()
        // Add images and action buttons to the details view
        presenterSelector.addClassPresenter(DetailsOverviewRow::class.java, rowPresenter)
        // The ListRow presenter is registered only when one of the three category sources knows
        // the category, which matches the cases in which the coroutine below can add a ListRow.
        if (isContainCategory()){
            presenterSelector.addClassPresenter(ListRow::class.java, ListRowPresenter(2))
        }
        rowsAdapter = ArrayObjectAdapter(presenterSelector)
        detailsOverview = DetailsOverviewRow(vodItem)
        ImageTool.loadUrl(this,
            vodItem?.pic_url_v,
            detailsOverview,
            ImageTool.ImageType.VERTICAL
        )
        // This sets the action buttons on detailsOverview, so it must run after the row is created
        // just above.
        updateActions()
        rowsAdapter.add(detailsOverview)
        val headerItem = HeaderItem(category)
        val cardPresenter = TvVodItemPresenter(this)
        val listRowAdapter = ArrayObjectAdapter(cardPresenter)
        // Picks the related ids from the first source that has the category: newCategory's movies,
        // then the data list, then the hashtags map. In review mode each id is resolved to a full
        // item and adult items are dropped; otherwise bare id strings are added, which
        // onItemClicked expects. For example, with data ["a","b"] and review mode off, two strings
        // are added, the size is 2 and the ListRow is appended.
        CoroutineScope(Dispatchers.Main).launch {
            val newCategoryObject = VodTool.newCategory(getCategory())
            if (newCategoryObject == null){
                val data = VodTool.data(getCategory())
                if (data != null){
                    for (id in data){
                        if (DeviceTool.isThisVersionInReview()){
                            // The fragment may have detached while the suspend lookups ran; the
                            // loop stops instead of calling requireContext() on a detached
                            // fragment.
                            if (context == null){
                                return@launch
                            }
                            VodTool.getItem(requireContext(), id){ item ->
                                if (item != null && !item.isAdult()){
                                    listRowAdapter.add(item)
                                }
                            }
                        }
                        else{
                            listRowAdapter.add(id)
                        }
                    }
                    if (listRowAdapter.size() > 0){
                        rowsAdapter.add(ListRow(headerItem, listRowAdapter))
                    }
                }
                else{
                    val hashtagItems = VodTool.hashtags()[getCategory()]
                    if (hashtagItems != null){
                        for (hashtagItem in hashtagItems){
                            // A hashtag entry without an id contributes an empty-string id.
                            val id = hashtagItem.id ?: ""
                            if (DeviceTool.isThisVersionInReview()){
                                if (context == null){
                                    return@launch
                                }
                                VodTool.getItem(requireContext(), id){ item ->
                                    if (item != null && !item.isAdult()){
                                        listRowAdapter.add(item)
                                    }
                                }
                            }
                            else{
                                listRowAdapter.add(id)
                            }
                        }
                        if (listRowAdapter.size() > 0){
                            rowsAdapter.add(ListRow(headerItem, listRowAdapter))
                        }
                    }
                }
            }
            else{
                newCategoryObject.movies?.let {
                    for (movie in it){
                        val id = movie.id ?: ""
                        if (DeviceTool.isThisVersionInReview()){
                            if (context == null){
                                return@launch
                            }
                            VodTool.getItem(requireContext(), id){ item ->
                                if (item != null && !item.isAdult()){
                                    listRowAdapter.add(item)
                                }
                            }
                        }
                        else{
                            listRowAdapter.add(id)
                        }
                    }
                }
                if (listRowAdapter.size() > 0){
                    rowsAdapter.add(ListRow(headerItem, listRowAdapter))
                }
            }
        }
        // The adapter is attached straight away with only the overview row; the related ListRow is
        // appended to the same rowsAdapter later, when the coroutine finishes.
        adapter = rowsAdapter
        onItemViewClickedListener = this
    }

    /**
     * Reloads the backdrop and re-reads the history each time the screen resumes, so the resume
     * button reflects whatever the database holds at that moment.
     */
    override fun onResume() {
        super.onResume()
        vodItem?.let {
            ImageTool.loadUrl(
                this,
                it.pic_url_h,
                bm
            )
            updateActions()
        }
    }

    override fun onDestroyView() {
        // Hides the progress bar and clears the flag, so a request left pending does not keep the
        // next view in the loading state.
        dismissLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading overlay is added as an extra child on top of the details view; initialDelay
        // 0 makes the spinner appear as soon as show() is called.
        val binding = LoadingViewBinding.inflate(LayoutInflater.from(requireContext()))
        (view as ViewGroup).addView(binding.root)
        progressBarManager.initialDelay = 0
        progressBarManager.setProgressBarView(binding.loadingProgress)
        progressBarManager.setRootView(binding.root)
    }

    /**
     * True when any one of the three category sources has an entry for the current category.
     */
    private fun isContainCategory(): Boolean{
        return VodTool.newCategory(category) != null
                || VodTool.data(category) != null
                || VodTool.hashtags().containsKey(category)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If serialization fails, an empty string is saved; onViewRestored then fails to parse it
        // or gets null, and the item is left null.
        val vodItem = try {
            val json = Gson().toJson(this.vodItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception){
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("vodItem", vodItem)
        outState.putString("category", category)
    }

    private fun onViewRestored(savedInstanceState: Bundle){
        vodItem = try {
            val type = object : TypeToken<VodItemResultObject>() {}.type
            Gson().fromJson(savedInstanceState.getString("vodItem", ""), type)
        } catch (e: Exception){
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            null
        }
        // A missing key restores an empty category, which gives no related row.
        category = savedInstanceState.getString("category", "")
    }

    /**
     * Without an item, nothing changes. A logged-out user always gets the single watch button. The
     * attachment and view checks come before viewLifecycleOwner because that getter throws when
     * there is no view.
     */
    private fun updateActions(){
        if (vodItem == null) {
            return
        }
        if (!LoginTool.isLogin()) {
            noWatchHistory()
            return
        }
        if (activity == null || isDetached || !isAdded || view == null) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // After the 300 ms wait the fragment may have been destroyed, so the attachment checks
            // are repeated before the database is touched.
            delay(300)
            if (activity?.isDestroyed != false || context == null || isDetached || !isAdded){
                return@launch
            }
            // The database query runs on IO; the adapter swap happens on Main because it drives
            // visible views.
            val history = HistoryDatabase.getInstance(requireContext()).historyDao().getUserHistory(LoginTool.memberId(), getVodItem()?.id ?: "")
            withContext(Dispatchers.Main){
                if (history != null){
                    detailsOverview.actionsAdapter = SparseArrayObjectAdapter().apply {
                        set(WATCH_VOD.toInt(), Action(WATCH_VOD, getString(R.string.watch_from_begin), null))
                        // resumePosition is in milliseconds; 3,725,000 ms gives 3725 s, so second
                        // = 5, min = 62 % 60 = 2 and hour = 1 for the label format.
                        val second = history.resumePosition / 1000 % 60
                        val min = history.resumePosition / 1000 / 60 % 60
                        val hour = history.resumePosition / 1000 / 60 / 60
                        val resumeLabel = getString(R.string.format_resume, hour, min, second)
                        set(WATCH_FROM_LAST_TIME.toInt(), Action(WATCH_FROM_LAST_TIME, getString(R.string.watch_from_resume), resumeLabel))
                    }
                }
                else{
                    noWatchHistory()
                }
            }
        }
    }

    /**
     * Used when no history exists or the user is logged out: a single watch action with the plain
     * watch_movie label.
     */
    internal fun noWatchHistory(){
        val actionAdapter = SparseArrayObjectAdapter()
        actionAdapter.set(
            WATCH_VOD.toInt(),
            Action(WATCH_VOD, getString(R.string.watch_movie), null)
        )
        detailsOverview.actionsAdapter = actionAdapter
    }

    /**
     * Only String items, which are bare ids from the non-review path, are handled; clicks on full
     * item objects do nothing. The id is resolved first. This activity is then finished, and
     * either a drama details screen or a fresh VOD details screen is opened, depending on whether
     * findDrama matches the id.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (item is String) {
            CoroutineScope(Dispatchers.IO).launch {
                VodTool.getItem(requireContext(), item){ vodItem ->
                    if (vodItem != null){
                        activity?.finish()
                        val dramaItem = VodTool.findDrama(item)
                        val intent = if (dramaItem != null){
                            Intent(Intent.ACTION_VIEW).apply {
                                setClass(requireContext(), TvDramaDetailActivity::class.java)
                                val vodItemJson = try {
                                    val json = Gson().toJson(vodItem)
                                    LogTool.printLog("GsonTool", json)
                                    json
                                } catch (e: Exception){
                                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                                    ""
                                }
                                putExtra("vodItem", vodItemJson)
                                val dramaItemJson = try {
                                    val json = Gson().toJson(dramaItem)
                                    LogTool.printLog("GsonTool", json)
                                    json
                                } catch (e: Exception){
                                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                                    ""
                                }
                                putExtra("dramaItem", dramaItemJson)
                            }
                        } else{
                            Intent(Intent.ACTION_VIEW).apply {
                                setClass(requireContext(), TvVodDetailActivity::class.java)
                                val json = try {
                                    val json = Gson().toJson(vodItem)
                                    LogTool.printLog("GsonTool", json)
                                    json
                                } catch (e: Exception){
                                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                                    ""
                                }
                                putExtra("vodItem", json)
                                // The clicked row's header name becomes the new screen's category,
                                // so its related row comes from the same source.
                                putExtra("category", row?.headerItem?.name ?: "")
                            }
                        }
                        // The clicked card's main image is the shared element, under the same
                        // TRANSITION_NAME that updateView registers for the enter transition.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), (itemViewHolder?.view as TvCustomCardView).getMainImageView(), TRANSITION_NAME)
                        startActivity(intent, options.toBundle())
                    }
                }
            }
        }
    }

    private fun onActionClicked(fragment: TvVodDetailFragment, action: Action){
        when(action.id){
            WATCH_TRAILER -> {
                // The trailer needs a non-blank Vimeo link; otherwise a toast is shown and nothing
                // is launched.
                if (fragment.vodItem == null || fragment.vodItem?.vimeo_video_link.isNullOrBlank()){
                    ToastTool.make(fragment.requireContext(),
                        fragment.getString(R.string.empty_trailer)
                    )
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClass(fragment.requireContext(), TvVimeoPlayerActivity::class.java)
                val vimeoUrl = fragment.vodItem?.vimeo_video_link ?: ""
                intent.putExtra("vimeoUrls", vimeoUrl)
                intent.putExtra("vimeoChtTitle", fragment.vodItem?.cname ?: "")
                intent.putExtra("vimeoEngTitle", fragment.vodItem?.ename ?: "")
                fragment.startActivity(intent)
            }
            WATCH_VOD -> {
                fragment.fetchDrmData()
            }
            // Resume re-reads the history instead of parsing the button label. A logged-out user,
            // or a missing record, falls back to playing from position 0.
            WATCH_FROM_LAST_TIME -> {
                if (!LoginTool.isLogin()){
                    fragment.fetchDrmData()
                }
                else{
                    CoroutineScope(Dispatchers.IO).launch {
                        val history = HistoryDatabase.getInstance(fragment.requireContext()).historyDao()
                            .getUserHistory(LoginTool.memberId(), fragment.getVodItem()?.id ?: "")
                        withContext(Dispatchers.Main){
                            if (history != null){
                                fragment.fetchDrmData(history.resumePosition)
                            }
                            else{
                                fragment.fetchDrmData()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * setVodItem only stores the value; the page does not change until updateView() runs.
     */
    fun getVodItem(): VodItemResultObject? = vodItem

    fun setVodItem(vodItem: VodItemResultObject?) {
        this.vodItem = vodItem
    }

    /**
     * Refreshes only when the new item differs by equals() from the current one. It reuses the
     * existing detailsOverview instead of rebuilding the rows, so updateView() must already have
     * run.
     */
    private fun updateView(vodItem: VodItemResultObject){
        if (vodItem != this.vodItem){
            this.vodItem = vodItem
            detailsOverview.item = vodItem
            updateActions()
            ImageTool.loadUrl(this, this.vodItem?.pic_url_v, detailsOverview,
                ImageTool.ImageType.VERTICAL
            )
            ImageTool.loadUrl(this, vodItem.pic_url_h, bm)
        }
    }

    fun getCategory(): String = category

    /**
     * Only stores the value; isContainCategory and the related row read it during the next
     * updateView().
     */
    fun setCategory(category: String) {
        this.category = category
    }

    companion object{
        /**
         * Shared between the enter-transition helper in updateView and the scene transition
         * started in onItemClicked; both sides must use this same name.
         */
        val TRANSITION_NAME = "VodDetailCover"
    }
}
