/*
 * Builds the vertical list of a video home screen: an optional banner carousel, one free YouTube
 * row, and one horizontal row per VodTool category, each row a nested RecyclerView with its own
 * child adapter. Item count and view types are recomputed on every call from VodTool.banners() and
 * VodTool.newCategories(promoteLatest = true), so the presence of banners shifts the category rows
 * by two slots. onBindViewHolder wires each child adapter's click callbacks to this adapter's
 * public listeners, which the owner sets; drama clicks first fetch their item in an IO coroutine.
 * Child adapters are refreshed through a post to their own RecyclerView.
 */
package tw.com.talrolor.sydavik.adapter.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.data.YoutubeTool
import tw.com.talrolor.sydavik.databinding.VodBannerBinding
import tw.com.talrolor.sydavik.databinding.VodRowBinding
import tw.com.talrolor.sydavik.databinding.YoutubeRowBinding
import tw.com.talrolor.sydavik.gson.vod.VodDramaResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.other.youtube.adapter.YoutubeRowAdapter

class VodAdapter(private val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; onCreateViewHolder treats any type other than the banner and YouTube ids as a
     * category row.
     */
    private var Type_Banner = 0

    private val Type_YT_Row = 2
    private val Type_Row = 4

    /**
     * Number of list slots taken by the banner and the YouTube row when banners exist.
     */
    private val Offset = 2

    private val dm = fragment.resources.displayMetrics
    /**
     * Width of each child cell so that about 3.2 cells fit across the screen, e.g. 1080 px wide
     * gives 337.5 px, leaving a fourth cell partly visible.
     */
    private val itemWidth = (dm.widthPixels * 1f) / 3.2f

    /**
     * Set by the owner; every call site invokes these null-safely, so a listener left unset just
     * drops its clicks.
     */
    var onClickYTListener: ((String, YTItemResultObject) -> Unit)? = null
    var onClickVodListener: ((String, ArrayList<String>) -> Unit)? = null
    var onClickDramaListener: ((VodDramaResultObject, VodItemResultObject) -> Unit)? = null
    var onClickBannerListener: ((String) -> Unit)? = null

    /**
     * The third argument is true when fired from the YouTube row's more button and false when
     * fired from a category row's.
     */
    var onClickCategoryListener: ((String, ArrayList<String>, Boolean) -> Unit)? = null

    /**
     * Whether banners exist decides the whole layout; it is evaluated on every count, type and
     * bind call, so it always reflects current VodTool data.
     */
    private fun isContainOffset(): Boolean {
        return VodTool.banners().isNotEmpty()
    }

    override fun getItemCount(): Int {
        // E.g. 5 categories with banners gives 7 rows: banner, category 0, YouTube, then
        // categories 1 to 4.
        return VodTool.newCategories(promoteLatest = true).size + if (isContainOffset()) Offset else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (isContainOffset()) {
            when (position) {
                0 -> Type_Banner
                2 -> Type_YT_Row
                else -> Type_Row
            }
        } else {
            // Without banners neither the banner nor the YouTube row is shown; every position is a
            // category row.
            Type_Row
        }
    }

    class VodBannerViewHolder(val binding: VodBannerBinding, val fragment: Fragment) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Makes the carousel settle on one banner per swipe, and the indicator follows the same
         * RecyclerView.
         */
        val snapHelper = PagerSnapHelper()
        val adapter = VodBannerAdapter(fragment = fragment)

        init {
            binding.vodBannerRecyclerView.adapter = adapter
            binding.vodBannerIndicator.attachTo(binding.vodBannerRecyclerView)
            snapHelper.attachToRecyclerView(binding.vodBannerRecyclerView)
        }

    }

    class YTRowViewHolder(val binding: YoutubeRowBinding, val fragment: Fragment) : RecyclerView.ViewHolder(binding.root) {

        val adapter = YoutubeRowAdapter(fragment = fragment)

        init {
            binding.ytRowRecyclerView.layoutManager = GridLayoutManager(fragment.context, 1, GridLayoutManager.HORIZONTAL, false)
            binding.ytRowRecyclerView.adapter = adapter
            binding.ytRowRecyclerView.isNestedScrollingEnabled = false

            // The guard stops a second decoration being stacked if this RecyclerView already has
            // one; spacing is doubled and a gap is added before the first item.
            if (binding.ytRowRecyclerView.itemDecorationCount == 0) {
                val itemDecoration = RecyclerViewItemDecoration(fragment.requireContext(), RecyclerViewDirection.LINEAR_HORIZONTAL)
                itemDecoration.itemSpacing *= 2
                itemDecoration.isHeadSpacing = true
                binding.ytRowRecyclerView.addItemDecoration(itemDecoration)
            }
        }

    }

    class VodRowViewHolder(val binding: VodRowBinding, val fragment: Fragment) : RecyclerView.ViewHolder(binding.root) {

        val adapter = VodRowAdapter(fragment = fragment)

        init {
            binding.vodRowRecyclerView.adapter = adapter
            if (binding.vodRowRecyclerView.itemDecorationCount == 0) {
                val itemDecoration = RecyclerViewItemDecoration(fragment.requireContext(), RecyclerViewDirection.LINEAR_HORIZONTAL)
                itemDecoration.itemSpacing *= 2
                itemDecoration.isHeadSpacing = true
                binding.vodRowRecyclerView.addItemDecoration(itemDecoration)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is VodBannerViewHolder) {
            val binding = holder.binding
            // Reassigned on every bind so it forwards to this adapter's current listeners; banner
            // types other than the three matched below are ignored.
            holder.adapter.onClickBannerListener = setOnClickBannerListener@{
                when (it.bannerType()) {
                    "free_gpp" -> {
                        onClickBannerListener?.invoke("free_gpp")
                    }
                    "lust" -> {
                        onClickBannerListener?.invoke("lust")
                    }
                    "vod" -> {
                        if (it.isDrama()) {
                            // A drama banner opens only if its dramaId matches a loaded drama; the
                            // item is then fetched by bank_id off the main thread, and the drama
                            // listener fires only when that fetch returns non-null.
                            var drama = VodTool.drama().find { a -> a.id == it.dramaId }
                            if (drama != null) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    VodTool.getItem(fragment.requireContext(), it.bank_id ?: "") { b ->
                                        if (b != null) {
                                            onClickDramaListener?.invoke(drama, b)
                                        }
                                    }
                                }

                            }
                            return@setOnClickBannerListener
                        } else {
                            // Plain videos pass their own bank id plus every banner's bank id in
                            // banner order, with null ids turned into empty strings.
                            onClickVodListener?.invoke(it.bank_id ?: "", VodTool.banners().map { a -> a.bank_id ?: "" }.toCollection(ArrayList()))
                        }
                    }
                }
            }
            binding.vodBannerRecyclerView.let {
                // The refresh is posted so that it runs after the current layout pass instead of
                // during the outer bind.
                it.post {
                    holder.adapter.notifyDataSetChanged()
                }
            }
            // Hides the carousel when its adapter is empty; the count is read at bind time, before
            // the posted refresh runs.
            binding.root.visibility = if (holder.adapter.itemCount != 0) View.VISIBLE else View.GONE
        } else if (holder is YTRowViewHolder) {
            holder.binding.ytRowTitle.text = "\u514d\u8cbb\u5f71\u97f3"
            holder.adapter.itemWidth = itemWidth
            // A new random set is assigned on each bind, so the row's content changes whenever it
            // is rebound.
            holder.adapter.items = YoutubeTool.getRandomItems()
            holder.adapter.onClickYTListener = { ids, item ->
                if (item != null) onClickYTListener?.invoke(ids.orEmpty(), item)
            }
            holder.binding.ytRowMore.visibility = View.VISIBLE
            holder.binding.ytRowMore.setOnClickListener {
                // The displayed title serves as the key for YoutubeTool.dramaData; when no data is
                // found an empty list is passed.
                val v = holder.binding.ytRowTitle.text.toString()
                onClickCategoryListener?.invoke(v, YoutubeTool.dramaData(v)?.map { it.id ?: "" }?.toCollection(ArrayList()) ?: arrayListOf(), true)
            }
            holder.binding.root.visibility = if (holder.adapter.itemCount != 0) View.VISIBLE else View.GONE
        } else if (holder is VodRowViewHolder) {
            // with banners, position 0 is the banner and position 2 the YouTube row
            val corrosIndex = when (position) {
                // Maps list position to category index: with banners 1 -> 0, 3 -> 1, 6 -> 4;
                // without banners the index equals the position.
                1 -> if (isContainOffset()) 0 else position
                else -> position - if (isContainOffset()) Offset else 0
            }
            // Reads the category list again, so it must still match the size getItemCount
            // returned.
            val d = VodTool.newCategories(promoteLatest = true)[corrosIndex]
            val v = d.name ?: ""
            holder.binding.vodRowTitle.text = v
            holder.adapter.setCategory(v)
            holder.adapter.itemWidth = itemWidth
            holder.adapter.onClickVodListener = setOnClickVodListener@{ data, bankIds ->
                if (data.isDrama()) {
                    // Same drama path as the banner: nothing happens unless the drama is found and
                    // the fetched item is non-null.
                    var drama = VodTool.drama().find { a -> a.id == data.dramaId }
                    if (drama != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            VodTool.getItem(fragment.requireContext(), data.bankId ?: "") { b ->
                                if (b != null) {
                                    onClickDramaListener?.invoke(drama, b)
                                }
                            }
                        }
                    }
                    return@setOnClickVodListener
                } else {
                    onClickVodListener?.invoke(data.bankId ?: "", bankIds)
                }
            }
            holder.binding.vodRowRecyclerView.let {
                it.post {
                    holder.adapter.notifyDataSetChanged()
                }
            }
            holder.binding.vodRowMore.visibility = View.VISIBLE
            holder.binding.vodRowMore.setOnClickListener {
                // Passes the bank ids of every movie in the category with this name, or an empty
                // list when the category is not found.
                onClickCategoryListener?.invoke(v, VodTool.newCategory(v)?.movies?.map { it.bankId ?: "" }?.toCollection(ArrayList()) ?: arrayListOf(), false)
            }
            holder.binding.root.visibility = if (holder.adapter.itemCount != 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch assigns holder, so the lateinit is always set before it is returned.
        lateinit var holder: RecyclerView.ViewHolder
        if (viewType == Type_Banner) {
            val binding = VodBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = VodBannerViewHolder(binding, fragment)
        } else if (viewType == Type_YT_Row) {
            val binding = YoutubeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = YTRowViewHolder(binding, fragment)
        } else {
            val binding = VodRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = VodRowViewHolder(binding, fragment)
        }
        return holder
    }

}
