/*
 * Shows a search screen that lets the user either browse categories or search a local VOD or
 * YouTube catalog. The isYoutube flag picks the adapter type, grid spans and Room database. Setup
 * in onViewCreated must build both adapters before searchTextChange, because that method swaps
 * whichever adapter the RecyclerView shows. A blank keyword shows the category grid. A submitted
 * keyword shows the result grid and fills it from a coroutine query. Item clicks either replace
 * this fragment with a detail or category fragment or start the YouTube player activity.
 */
package tw.com.talrolor.sydavik.fragment.vod

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.YoutubePlayerActivity
import tw.com.talrolor.sydavik.adapter.search.SearchAdapter
import tw.com.talrolor.sydavik.adapter.search.SearchCategoryAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.databinding.SearchBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.vod.adult.VodAdultFragment
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.other.youtube.YoutubeDramaDetailFragment
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.room.YoutubeDatabase
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

class SearchFragment : BaseFragment<SearchBinding>() {
    /**
     * Stored by searchTextChange and searchVod and saved in the instance state; when non-blank at
     * view creation, the search is rerun.
     */
    var searchKeyword: String? = null
    /**
     * Read once by initCategory and initSearch, so it must be set before the view is created;
     * changing it later does not swap the adapter's item type.
     */
    var isYoutube = false
    /**
     * Star-projected because its element type depends on isYoutube; searchVod casts it back before
     * assigning items.
     */
    private lateinit var adapter: SearchAdapter<*>
    private lateinit var categoryAdapter: SearchCategoryAdapter

    /**
     * Runs only while binding exists; searchTextChange later reads the lateinit categoryAdapter,
     * so this must run first.
     */
    private fun initCategory() {
        binding?.let { binding ->
            categoryAdapter = SearchCategoryAdapter(this)
            categoryAdapter.isYoutube = isYoutube
            categoryAdapter.onClickCategoryListener = { category, ids ->
                onClickCategory(category, ids)
            }
        }
    }

    private fun initSearch() {
        binding?.let { binding ->
            val displayMetrics = resources.displayMetrics
            if (isYoutube) {
                adapter = SearchAdapter<YTItemResultObject>(this)
                // Two columns of equal width, e.g. widthPixels 1080 gives (1080 - 100) / 2 = 490
                // px per item.
                adapter.itemWidth = (displayMetrics.widthPixels - 100) / 2f
            } else {
                adapter = SearchAdapter<VodDramaResultObject>(this)
                // Three columns after four 10dp gaps, scaled to a 500:714 aspect ratio; e.g. width
                // 1080 and density 3 give (1080 - 120) / 3 = 320, then 320 / 500 * 714 = 456.96
                // px.
                adapter.itemHeight = (
                    (displayMetrics.widthPixels - 10f * displayMetrics.density * 4) / 3 / 500 * 714
                )
            }
            // All three listeners are wired in both modes; the handlers themselves decide what
            // applies to the current mode.
            adapter.onClickVodListener = { vod ->
                onClickVod(vod)
            }
            adapter.onClickDramaListener = { drama, vod ->
                onClickDrama(drama, vod)
            }
            adapter.onClickYTListener = { time, ytItem ->
                onClickYT(time, ytItem)
            }
        }
    }

    /**
     * Exact string match only, so any other spelling or extra whitespace falls through to the
     * normal category path.
     */
    private fun isAdultSection(category: String): Boolean = category == "感官世界"

    /**
     * Hides the keyboard before navigating so it does not stay open over the next fragment.
     */
    private fun onClickCategory(category: String, ids: ArrayList<String>) {
        hideSoftKeyboard()

        // 成人專區
        if (isAdultSection(category)) {
            val adultFragment = VodAdultFragment()
            transitFragment(adultFragment)
        } else {
            val categoryFragment = CategoryFragment()
            categoryFragment.category = category
            categoryFragment.ids = ids
            categoryFragment.isYoutube = isYoutube
            transitFragment(categoryFragment)
        }
    }

    /**
     * Does nothing in YouTube mode; in VOD mode vodItem must really be a VodItemResultObject, or
     * the cast throws.
     */
    private fun <T> onClickDrama(drama: VodDramaResultObject, vodItem: T) {
        hideSoftKeyboard()
        if (!isYoutube) {
            val fragment = VodDramaDetailFragment()
            fragment.dramaItem = drama
            // A missing drama id is passed as an empty string.
            fragment.dramaId = drama.id ?: ""
            fragment.vodItem = (vodItem as VodItemResultObject)
            transitFragment(fragment, "dramaDetail")
        }
    }

    /**
     * Same contract as onClickDrama: ignored in YouTube mode, and the item must cast to
     * VodItemResultObject.
     */
    private fun <T> onClickVod(vodItem: T) {
        hideSoftKeyboard()
        if (!isYoutube) {
            val fragment = VodDetailFragment()
            fragment.vodItem = (vodItem as VodItemResultObject)
            transitFragment(fragment, "vodDetail")
        }
    }

    private fun onClickYT(itemId: String?, ytItem: YTItemResultObject) {
        // Only the first list entry decides the route; an empty list yields null, which goes to
        // the drama detail page.
        val latestVideo = ytItem.list.firstOrNull()
        // 直播影片開啟播放器,其餘前往劇集詳情頁
        if (latestVideo?.isLive() == true) {
            // The URL is built from videoId and handed to OpenWebTool instead of the in-app
            // player.
            if (ytItem.isGoApp()) {
                // 開啟 Youtube App
                OpenWebTool.openWeb(
                    requireContext(),
                    "http://www.youtube.com/watch?v=${ytItem.videoId}"
                )
            } else {
                // 開啟 YTPlayerActivity
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClass(requireContext(), YoutubePlayerActivity::class.java)
                intent.putExtra("itemId", itemId)
                // If serialization throws, the error is logged and an empty string is sent as the
                // extra, so the player still starts.
                val jsonString = try {
                    val data = Gson().toJson(ytItem)
                    LogTool.printLog("GsonTool", data)
                    data
                } catch (ex: Exception) {
                    LogTool.printErrorLog("GsonTool", ex.message ?: "")
                    ""
                }
                intent.putExtra("dramaItem", jsonString)
                // If the fragment has no activity at this point, nothing is started.
                this@SearchFragment.activity?.startActivity(intent)
            }
        } else {
            val fragment = YoutubeDramaDetailFragment()
            // A null itemId becomes an empty string for the detail fragment.
            fragment.id = itemId.orEmpty()
            fragment.playlistDrama = ytItem
            transitFragment(fragment, "youtubeDramaDetailFragment")
        }
    }

    /**
     * Only switches which adapter and grid layout are shown; it never queries data, which is left
     * to searchVod.
     */
    private fun searchTextChange(keyword: String) {
        binding?.let { binding ->
            searchKeyword = keyword
            val isEmpty = keyword.isBlank()
            // Each call adds one decoration, so removing index 0 first keeps at most one and stops
            // spacing from stacking up.
            if (binding.searchRecyclerView.itemDecorationCount > 0) {
                binding.searchRecyclerView.removeItemDecorationAt(0)
            }
            if (isEmpty) {
                // show categoryAdapter
                val recyclerViewItemDecoration =
                    RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL)
                recyclerViewItemDecoration.spans = 2
                recyclerViewItemDecoration.itemSpacing = 10f * resources.displayMetrics.density
                recyclerViewItemDecoration.lineSpacing = recyclerViewItemDecoration.itemSpacing
                binding.searchRecyclerView.addItemDecoration(recyclerViewItemDecoration)
                (binding.searchRecyclerView.layoutManager as GridLayoutManager).spanCount = 2
                binding.searchRecyclerView.adapter = categoryAdapter
            } else {
                // These spans match the item sizes computed in initSearch: two columns for YouTube
                // and three for VOD.
                val spans = if (isYoutube) 2 else 3
                // show adapter
                val recyclerViewItemDecoration =
                    RecyclerViewItemDecoration(requireContext(), RecyclerViewDirection.GALLERY_VERTICAL)
                recyclerViewItemDecoration.spans = spans
                recyclerViewItemDecoration.itemSpacing = 10f * resources.displayMetrics.density
                recyclerViewItemDecoration.lineSpacing = recyclerViewItemDecoration.itemSpacing
                binding.searchRecyclerView.addItemDecoration(recyclerViewItemDecoration)
                (binding.searchRecyclerView.layoutManager as GridLayoutManager).spanCount = spans
                binding.searchRecyclerView.adapter = adapter
            }
        }
    }

    /**
     * The Room query runs on the IO dispatcher, and the results are applied to the adapter on the
     * main thread.
     */
    private fun searchVod(keyword: String) {
        searchKeyword = keyword
        CoroutineScope(Dispatchers.IO).launch {
            if (!isYoutube) {
                val db = VodDatabase.getInstance(requireContext())
                val dramaDao = db.vodDao()
                val items = dramaDao.search(keyword)
                withContext(Dispatchers.Main) {
                    (adapter as SearchAdapter<VodItemResultObject>).items = items
                    // Replaces the whole list, so every visible cell is rebound.
                    adapter.notifyDataSetChanged()
                }
            } else {
                val db = YoutubeDatabase.getInstance(requireContext())
                val dramaDao = db.youtubeDao()
                val items = dramaDao.search(keyword)
                withContext(Dispatchers.Main) {
                    (adapter as SearchAdapter<YTItemResultObject>).items = items
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Targets the search field so the keyboard it opened is the one dismissed.
     */
    override fun hideSoftKeyboard() {
        binding?.let { binding ->
            hideSoftKeyboard(binding.searchEdittext)
        }
    }

    /**
     * Toolbar and tab state is reapplied on each resume because other fragments change it while
     * this one is in the back stack.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showLogo(MainActivity.MainLogo.Center)
        showTitle(isYoutube, getString(R.string.bottom_tab_free_vod))
        showBottomTab(false)
        showMemberIcon(false)
    }

    /**
     * Keeps the keyword and mode so onViewRestored can bring back the same screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchKeyword", searchKeyword)
        outState.putBoolean("isYoutube", isYoutube)
    }

    override fun onViewCreated() {
        initCategory()
        initSearch()
        // A null keyword is treated as blank, so the screen starts on the category grid.
        searchTextChange(searchKeyword ?: "")
        binding?.let { binding ->
            binding.searchEdittext.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Clearing the field returns to categories; the adapter check avoids re-adding the
                // decoration on every keystroke while the field stays empty.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString().isNullOrBlank()) {
                        if (binding.searchRecyclerView.adapter != categoryAdapter) {
                            searchTextChange("")
                        }
                    }
                }
            })
            // Reacts only to the IME search action; returning false still lets the system handle
            // the action.
            binding.searchEdittext.setOnEditorActionListener { view, id, _ ->
                when (id) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        hideSoftKeyboard()
                        searchTextChange(view.text.toString())
                        // A blank query only switches back to categories and runs no search.
                        if (view.text.toString().isNotBlank()) {
                            searchVod(view.text.toString())
                        }
                    }
                }
                return@setOnEditorActionListener false
            }
            // Mirrors the IME search action, so tapping the icon behaves like pressing search on
            // the keyboard.
            binding.searchIcon.setOnClickListener {
                hideSoftKeyboard()
                searchTextChange(binding.searchEdittext.text.toString())
                if (binding.searchEdittext.text.toString().isNotBlank()) {
                    searchVod(binding.searchEdittext.text.toString())
                }
            }
            // Reruns a keyword that was preset by the caller or restored from state.
            if (!searchKeyword.isNullOrBlank()) {
                searchVod(searchKeyword ?: "")
            }
        }
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            searchKeyword = bundle.getString("searchKeyword", "")
            isYoutube = bundle.getBoolean("isYoutube", isYoutube)
        }
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): SearchBinding {
        // attachToRoot is false, so the fragment machinery adds the view to the container itself.
        return SearchBinding.inflate(inflater, container, false)
    }
}
