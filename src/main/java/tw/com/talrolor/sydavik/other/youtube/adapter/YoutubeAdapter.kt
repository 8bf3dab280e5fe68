/*
 * Builds the vertical YouTube home list: an optional banner carousel, a news row, then one grid
 * per category tag, each backed by its own nested horizontal adapter. Whether the banner row
 * exists depends on VodTool.banners(), and getItemCount, getItemViewType and onBindViewHolder all
 * apply the same one-slot offset so each position maps to the right content. On bind, each
 * holder's inner adapter gets its items from YoutubeTool or VodTool plus a click callback that
 * forwards to the public listener properties set by the host. The "more" buttons pass the row
 * title and the ids of its sheets to onClickCategoryListener.
 */
package tw.com.talrolor.sydavik.other.youtube.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.YoutubeBannerBinding
import tw.com.talrolor.sydavik.databinding.YoutubeGridBinding
import tw.com.talrolor.sydavik.databinding.YoutubeRowBinding
import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject

/**
 * The fragment supplies display metrics, the context for data calls and layout managers, and is
 * passed to every nested adapter.
 */
class YoutubeAdapter(private val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dm = fragment.resources.displayMetrics
    /**
     * Screen width divided by 3.2, for example 1080 px gives 337.5 px, so about three cards and
     * part of a fourth fit across; the row and grid inner adapters both receive it.
     */
    private val itemWidth = 1.0f * dm.widthPixels / 3.2f

    private var Type_Banner = 0
    private val Type_YT2 = 1
    /**
     * onCreateViewHolder builds a row holder in its else branch, so any view type other than
     * banner or grid also gets a row.
     */
    private val Type_Row = 4

    /**
     * Reassigned on every news-row bind before it is used.
     */
    private lateinit var newsItem : ArrayList<YTItemResultObject>

    /**
     * Re-read on every call, so the item count, view types and bind offsets all follow the current
     * banner list.
     */
    private fun isContainOffset(): Boolean {
        return VodTool.banners().isNotEmpty()
    }

    /**
     * The one slot the banner row takes, added or subtracted in getItemCount, getItemViewType and
     * onBindViewHolder.
     */
    private val Offset = 1
    var onClickBannerListener: ((String) -> Unit)? = null
    /**
     * Receives the tapped banner's bank_id and the bank_ids of all banners, with null ids turned
     * into "".
     */
    var onClickVodListener: ((String, ArrayList<String>) -> Unit)? = null
    var onClickCategoryListener: ((String, ArrayList<String>) -> Unit)? = null
    /**
     * Fired by the news row, while onClickYTDramaListener is fired by the category grids.
     */
    var onClickYTListener: ((String, YTItemResultObject) -> Unit)? = null
    var onClickYTDramaListener: ((String, YTItemResultObject) -> Unit)? = null
    var onClickDramaListener: ((VodDramaResultObject, VodItemResultObject) -> Unit)? = null

    override fun getItemCount(): Int {
        // The if-expression takes the whole right side: with banners it is categories + 2 (banner
        // and news), without it categories + 1, so 5 categories give 7 or 6 rows.
        return YoutubeTool.category().size + if (isContainOffset()) 1 + Offset else 1
    }

    /**
     * With banners, 0 is the banner, 1 the news row, and every later position a category grid;
     * without banners there is no banner row and the news row is at 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position + if (isContainOffset()) 0 else Offset) {
            0 -> Type_Banner
            1 -> Type_Row
            else -> Type_YT2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is YTBannerViewHolder) {
            val binding = holder.binding
            // Replaced on every bind; banner types other than "lust", "free_gpp" and "vod" do
            // nothing when tapped.
            holder.adapter.onClickBannerListener = { result: VodBannerResultObject ->
                when (result.bannerType()) {
                    "lust" -> {
                        onClickBannerListener?.invoke("lust")
                    }
                    "free_gpp" -> {
                        onClickBannerListener?.invoke("free_gpp")
                    }
                    "vod" -> {
                        if (result.isDrama()) {
                            // A drama banner only acts when its dramaId is found in
                            // VodTool.drama().
                            val drama = VodTool.drama().find { it.id == result.dramaId }
                            if (drama != null) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    // The item is fetched on an IO coroutine by bank_id, or ""
                                    // when that is null, and the drama listener fires only if an
                                    // item comes back.
                                    VodTool.getItem(
                                        fragment.requireContext(),
                                        result.bank_id ?: ""
                                    ) {
                                        if (it != null) {
                                            onClickDramaListener?.invoke(drama, it)
                                        }
                                    }
                                }
                            }
                        } else {
                            onClickVodListener?.invoke(
                                result.bank_id ?: "",
                                java.util.ArrayList(VodTool.banners().map { it.bank_id ?: "" })
                            )
                        }
                    }
                }
            }

            // A row whose inner adapter is empty is collapsed; the news row and the grids below
            // follow the same rule.
            binding.root.visibility =
                if (holder.adapter.itemCount != 0) View.VISIBLE else View.GONE
        } else if (holder is YTRowViewHolder) {
            // Falls back to an empty list when there is no news data, which then hides the row.
            newsItem = YoutubeTool.getNewsData() ?: arrayListOf()
            val binding = holder.binding
            binding.ytRowTitle.text = YoutubeTool.YT_NEWS

            holder.adapter.itemWidth = itemWidth
            holder.adapter.items = newsItem

            // Forwards only when both the sheet and the item are non-null.
            holder.adapter.onClickYTListener =
                { sheet, item ->
                    if (sheet != null && item != null) onClickYTListener?.invoke(sheet, item)
                }

            binding.ytRowMore.setOnClickListener {
                val viewHolder = holder as YTRowViewHolder
                // The title is read from the view at click time, so the lookup uses whatever title
                // the latest bind set; ids are taken from dramaData(title), null ids become "",
                // and a missing entry gives an empty list.
                val title = viewHolder.binding.ytRowTitle.text.toString()
                onClickCategoryListener?.let { listener ->
                    val listsheetid: ArrayList<String> = java.util.ArrayList(YoutubeTool.dramaData(title)?.map { sheet->
                        sheet.id ?: ""
                    } ?: ArrayList())
                    listener.invoke(title, listsheetid)
                }
            }
            binding.ytRowMore.visibility = View.VISIBLE

            binding.root.visibility = if (holder.adapter.itemCount != 0) View.VISIBLE else View.GONE
        } else if (holder is YT2ViewHolder) {
            // Without banners every row sits one position higher, so the first grid (position 2
            // with banners, 1 without) reads tagOrder()[1]; tagOrder()[0] is the news, shown by the
            // row above.
            val pos = position - if (isContainOffset()) Offset else 0

            // With banners the last position is categories + 1, so pos runs from 1 to
            // category().size and tagOrder() must hold at least category().size + 1 entries.
            val data : String = YoutubeTool.tagOrder()[pos]
            val binding = holder.binding
            binding.ytRowTitle.text = data

            holder.adapter.itemWidth = itemWidth
            // A tag without drama data gets an empty list, which hides this grid.
            holder.adapter.items = YoutubeTool.dramaData(data) ?: ArrayList()

            holder.adapter.onClickYTDramaListener =
                { sheet, item ->
                    onClickYTDramaListener?.invoke(sheet, item)
                }

            binding.ytRowMore.setOnClickListener {
                val viewHolder = holder as YT2ViewHolder
                val title = viewHolder.binding.ytRowTitle.text.toString()
                onClickCategoryListener?.let { listener ->
                    val listsheetid: ArrayList<String> = java.util.ArrayList(YoutubeTool.dramaData(title)?.map { sheet->
                        sheet.id ?: ""
                    } ?: ArrayList())

                    listener.invoke(title, listsheetid)
                }
            }
            binding.ytRowMore.visibility = View.VISIBLE

            binding.root.visibility = if (holder.adapter.itemCount != 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type inflates its own binding with attachToRoot false, because RecyclerView
        // attaches the view itself.
        return when (viewType) {
            Type_Banner -> {
                val binding = YoutubeBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                YTBannerViewHolder(binding, fragment)
            }
            Type_YT2 -> {
                val binding = YoutubeGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                YT2ViewHolder(binding, fragment)
            }
            else -> {
                val binding = YoutubeRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                YTRowViewHolder(binding, fragment)
            }
        }
    }

    class YTBannerViewHolder(val binding: YoutubeBannerBinding, val fragment: Fragment) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Makes each swipe settle on a single banner.
         */
        val snapHelper = PagerSnapHelper()
        val adapter = YoutubeBannerAdapter(fragment)

        init {
            binding.ytBannerRecyclerView.adapter = adapter

            // The indicator is attached to the same RecyclerView whose adapter was just set.
            binding.ytBannerIndicator.attachTo(binding.ytBannerRecyclerView)

            snapHelper.attachToRecyclerView(binding.ytBannerRecyclerView)
        }
    }

    class YTRowViewHolder(val binding: YoutubeRowBinding, val fragment: Fragment) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds; only its items, width and callback
         * change.
         */
        val adapter = YoutubeRowAdapter(fragment)

        init {
            // 設定 recyclerView layout manager
            binding.ytRowRecyclerView.apply {
                // 設置 recyclerview 在水平或者垂直方向上顯示
                layoutManager = GridLayoutManager(fragment.context, 2, RecyclerView.HORIZONTAL, false)

                // 設置 recyclerview 的 adapter
                adapter = this@YTRowViewHolder.adapter

                // 設置禁止嵌套滾動
                isNestedScrollingEnabled = false

                // Guards against stacking a second decoration on the same RecyclerView.
                if (itemDecorationCount == 0) {
                    val recyclerViewItemDecoration = RecyclerViewItemDecoration(
                        fragment.requireContext(),
                        RecyclerViewDirection.LINEAR_HORIZONTAL
                    )
                    // Doubles the decoration's default spacing and turns on isHeadSpacing.
                    recyclerViewItemDecoration.itemSpacing *= 2
                    recyclerViewItemDecoration.isHeadSpacing = true

                    addItemDecoration(recyclerViewItemDecoration)
                }
            }
        }
    }

    class YT2ViewHolder(val binding: YoutubeGridBinding, val fragment: Fragment) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = YoutubeGridAdapter(fragment)

        init {
            binding.ytRowRecyclerView.apply {
                // 设置GridLayoutManager
                layoutManager = GridLayoutManager(fragment.context, 2, RecyclerView.HORIZONTAL, false)

                adapter = this@YT2ViewHolder.adapter

                isNestedScrollingEnabled = false

                // The inner list's own size does not depend on its adapter contents, so item
                // changes need no relayout of the list itself.
                setHasFixedSize(true)

                if (itemDecorationCount == 0) {
                    val recyclerViewItemDecoration = RecyclerViewItemDecoration(
                        fragment.requireContext(),
                        RecyclerViewDirection.LINEAR_HORIZONTAL
                    )
                    recyclerViewItemDecoration.itemSpacing *= 2
                    recyclerViewItemDecoration.isHeadSpacing = true
                    addItemDecoration(recyclerViewItemDecoration)
                }

                // Leaves the inner list out of the window's scroll containers; together with
                // disabled nested scrolling, the vertical outer list keeps handling vertical
                // scrolling.
                isScrollContainer = false
            }
        }

        private fun getFixedHeight() = (fragment.resources.displayMetrics.density * 200).toInt() * 2
    }
}
