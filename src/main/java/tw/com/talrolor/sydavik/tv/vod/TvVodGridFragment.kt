/*
 * Shows the VOD entries of one category in a five-column Leanback grid, with a debounced blurred
 * backdrop for the focused card and a detail screen on click. onCreate launches a main-thread
 * coroutine that fills an ArrayObjectAdapter from the first source that yields data:
 * VodTool.newCategory movies, then VodTool.data ids, then VodTool.hashtag items. When
 * DeviceTool.isThisVersionInReview() is true, each id is resolved through VodTool.getItem and
 * adult items are dropped; otherwise the raw id strings go in. Because the adapter can therefore
 * hold both VodItemResultObject and String entries, the selection and click handlers resolve
 * strings through VodTool.getItem before acting. category must be set before onCreate or restored
 * from saved state.
 */
package tw.com.talrolor.sydavik.tv.vod

import android.content.Intent
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.DeviceTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tv.search.TvSearchActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailActivity
import tw.com.talrolor.sydavik.tv.vodDetail.TvVodDetailFragment

class TvVodGridFragment : VerticalGridSupportFragment(), OnItemViewSelectedListener, OnItemViewClickedListener {
    /**
     * Read by onCreate for the title and the data lookups, saved under the "category" key, and
     * forwarded to the detail screen.
     */
    var category = ""
    /**
     * Pending backdrop debounce job; each new selection cancels the previous one.
     */
    private var searchJobs: Job? = null
    private var loadJob: Job? = null
    /**
     * Last resolved selection, so onResume can reapply its backdrop.
     */
    private var selectedVod :VodItemResultObject? = null
    /**
     * Lazy, so activity is first read when a backdrop is loaded rather than at construction.
     */
    private val bm by lazy{ BackgroundManager.getInstance(activity) }
    private val NUM_COLUMNS = 5

    /**
     * Debounces backdrop loads: every call cancels the earlier timer and waits 300 ms on the main
     * thread, so moving across three cards within 300 ms loads only the third card's image.
     */
    private fun startBackgroundTimer(url: String?) {
        searchJobs?.cancel()
        searchJobs = CoroutineScope(Dispatchers.Main).launch {
            delay(300L)
            updateBackgroundImage(url)
        }
    }

    /**
     * Skips loading once the activity is gone, destroyed or the fragment is detached; any
     * exception from the image load is logged and swallowed.
     */
    private fun updateBackgroundImage(url: String?) {
        try {
            if( activity == null ||
                (activity?.isDestroyed == true ) ||
                context == null ||
                isDetached
            ) {
                // 已经销毁，不再加载
                return
            } else {
                ImageTool.loadBlur(this, url, bm)
                searchJobs?.cancel()
            }
        }catch (e: Exception) {
            LogTool.printErrorLog("VodGridFragment", "updateBackgroundImage")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores category before it is used below, so a recreated fragment shows and loads the
        // same category.
        if (savedInstanceState != null) {
            onViewRestored(savedInstanceState)
        }
        title = category

        gridPresenter = VerticalGridPresenter().apply { setNumberOfColumns(NUM_COLUMNS) }

        setOnItemViewSelectedListener(this@TvVodGridFragment)
        onItemViewClickedListener = this@TvVodGridFragment

        // 设置搜索按钮为纯色
        searchAffordanceColor = ContextCompat.getColor(requireActivity(), R.color.vod_select_content_bg)

        // Search opens TvSearchActivity with a plain ACTION_VIEW intent.
        setOnSearchClickedListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClass(requireContext(), TvSearchActivity::class.java)
            startActivity(intent)
        }

        val presenter = TvVodItemPresenter(this@TvVodGridFragment)
        val rowsAdapter = ArrayObjectAdapter(presenter)
        adapter = rowsAdapter

        // Loads on the main dispatcher; onDestroy cancels this job.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val pages = VodTool.newCategory(category)
            val movies = pages?.movies
            if (movies != null) {
                movies.forEachIndexed { index, it ->
                    val id = it.id ?: ""
                    // In review mode each item is fetched and non-adult ones are added from the
                    // getItem callback; the entrance transition starts in the callback for the
                    // last index, not after the loop.
                    if (DeviceTool.isThisVersionInReview()) {
                        // Returning from launch ends the whole load, not just this item.
                        if(context==null) return@launch
                        VodTool.getItem(requireContext(), id){
                            if(it!=null){
                                if(!it.isAdult()) rowsAdapter.add(it)
                            }

                            if(index ==movies.size-1 ){
                                startEntranceTransition()
                            }
                        }
                    } else {
                        // Outside review mode only the id string is stored; the presenter and the
                        // click and selection handlers deal with String items.
                        rowsAdapter.add(id)

                        if(index ==movies.size-1 ){
                            startEntranceTransition()
                        }
                    }
                }
            } else {
                // Used only when newCategory yields no movie list.
                VodTool.data(category)?.let { list ->
                    list.forEachIndexed { index, id ->
                        if (DeviceTool.isThisVersionInReview()) {
                            if(context==null) return@launch
                            VodTool.getItem(requireContext(), id){
                                if(it!=null){
                                    if(!it.isAdult()) rowsAdapter.add(it)
                                }

                                if(index ==list.size-1 ){
                                    startEntranceTransition()
                                }
                            }
                        } else {
                            rowsAdapter.add(id)

                            if(index ==list.size-1 ){
                                startEntranceTransition()
                            }
                        }
                    }
                }
                    // Hashtag items are only used when the category has no data list
                    ?: VodTool.hashtag(category).forEachIndexed { index, it->
                    val id = it.id ?: ""
                    if (DeviceTool.isThisVersionInReview()) {
                        if(context==null) return@launch
                        VodTool.getItem(requireContext(), id){
                            if(it!=null){
                                if(!it.isAdult()) rowsAdapter.add(it)
                            }

                            // hashtag(category) is called again here to get the list size for the
                            // last-index check.
                            if(index ==VodTool.hashtag(category).size-1 ){
                                startEntranceTransition()
                            }
                        }
                    } else {
                        rowsAdapter.add(id)

                        if(index ==VodTool.hashtag(category).size-1 ){
                            startEntranceTransition()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops a pending backdrop load once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchJobs?.cancel()
    }

    /**
     * Cancels loading before the base teardown.
     */
    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    /**
     * Drops a pending backdrop while paused; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        searchJobs?.cancel()
    }

    /**
     * Reapplies the backdrop of the last selection, if any.
     */
    override fun onResume() {
        super.onResume()
        selectedVod?.let {
            startBackgroundTimer(it.pic_url_h)
        }
    }

    /**
     * Stores category beside the base state so onViewRestored can read it back.
     */
    override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(outState).run{
        outState.putString("category", category)
    }

    /**
     * Missing key gives an empty category.
     */
    fun onViewRestored(savedInstanceState:Bundle?) {
        savedInstanceState?.run{
            category = getString("category", "")
        }
    }

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {

        // A resolved item is serialised to JSON; if serialisation fails, the extra is an empty
        // string instead of aborting the launch.
        if(item is VodItemResultObject){
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClass(requireContext(), TvVodDetailActivity::class.java)
            val gsonStr = try {
                GsonTool.objectToString(item)
            }catch (e:Exception){
                LogTool.printErrorLog(
                    "GsonTool",
                    e.message?:""
                )
                ""
            }
            intent.putExtra("vodItem", gsonStr)
            intent.putExtra("category", category)

            // The shared element is the card's main image, so the cast requires every card view to
            // be a TvCustomCardView.
            val options =
                //要转变一个视图，需要指定它的角色名称。 这是一个唯一的字符串值，用于在两个Activity之间标识该View
                ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), (itemViewHolder.view as TvCustomCardView).getMainImageView(), TvVodDetailFragment.TRANSITION_NAME)

            startActivity(
                intent,
                options.toBundle()
            )
        }else if(item is String){
            // A String item is first resolved on the IO dispatcher; a null result opens nothing.
            CoroutineScope(Dispatchers.IO).launch {
                VodTool.getItem(requireContext(), item){
                    if(it!=null){
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setClass(requireContext(), TvVodDetailActivity::class.java)
                        val gsonStr = try {
                            GsonTool.objectToString(it)
                        }catch (e:Exception){
                            LogTool.printErrorLog(
                                "GsonTool",
                                e.message?:""
                            )
                            ""
                        }
                        intent.putExtra("vodItem", gsonStr)
                        intent.putExtra("category", category)

                        val options =
                            //要转变一个视图，需要指定它的角色名称。 这是一个唯一的字符串值，用于在两个Activity之间标识该View
                            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), (itemViewHolder.view as TvCustomCardView).getMainImageView(), TvVodDetailFragment.TRANSITION_NAME)

                        startActivity(
                            intent,
                            options.toBundle()
                        )
                    }
                }
            }
        }
    }

    /**
     * Only resolved items update selectedVod and the backdrop timer.
     */
    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {

        if(item is VodItemResultObject) {
            selectedVod = item

            startBackgroundTimer(item.pic_url_h)
        }else if(item is String){
            CoroutineScope(Dispatchers.IO).launch {
                // Without a context the lookup is abandoned silently.
                VodTool.getItem(context ?: return@launch, item){
                    if(it!=null) {
                        selectedVod = it

                        startBackgroundTimer(it.pic_url_h)
                    }
                }
            }
        }
    }

}
