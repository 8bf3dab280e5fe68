/*
 * Shows the items of groupItem as fixed-width cards, taking the title and cover from each item and
 * adding a release-date label when the group name equals the literal "即將上架". The single-order and
 * exclusive tags are hidden on each bind. They are then set from a record looked up by bankId in
 * the Room database on an IO coroutine, and the result is applied on the main thread. The root
 * view's tag holds the bound id, so a late result for a view that has since been recycled is
 * dropped. Taps pass the item and its id to onClickAdultItemListener.
 */
package tw.com.talrolor.sydavik.adapter.vod.adult

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.VodAdultRowItemBinding
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemDataResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.room.VodDao
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.ImageTool

/**
 * 成人排行-精選
 *
 * @param fragment 頁面
 */
class VodAdultRowAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VodAdultRowAdapter.ViewHolder>() {

    /**
     * Resolved when the adapter is built, so the fragment must already be attached; it serves as
     * the context for the database.
     */
    private val activity = fragment.requireActivity()

    /**
     * A null group means zero items.
     */
    var groupItem                : VodAdultItemResultObject? = null
    /**
     * Read only in onCreateViewHolder, so it must be set before views are created; the default 0
     * gives cards 0 pixels wide.
     */
    var itemWidth                : Float = 0f
    /**
     * The id argument is "" when the item's bankId is null.
     */
    var onClickAdultItemListener : ((VodAdultItemDataResultObject, String) -> Unit)? = null


    private fun data(): List<VodAdultItemDataResultObject> = groupItem?.data ?: emptyList()
    /**
     * False when groupItem is null.
     */
    private fun isShowComing(): Boolean = groupItem?.name == "即將上架"

    /**
     * 取得列表數量
     *
     * @return 回傳列表數量
     */
    override fun getItemCount(): Int {
        return data().size
    }

    /**
     * 綁定項目的內容
     *
     * @param holder 資料工具
     * @param position 項目的位置
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val movieItem = data()[position]
        // The same fallback value serves as the view tag and as the database key.
        val itemId = movieItem.bankId ?: ""

        binding.vodRowItemIndex.text = (position + 1).toString()
        // Every optional marker is reset so a recycled view shows none of the previous item's
        // state; the database step may turn some of them back on.
        binding.vodRowItemIndex.visibility = View.GONE
        binding.vodRowItemNewEpisode.visibility = View.GONE
        binding.vodRowItemSingleOrder.visibility = View.GONE
        binding.vodRowItemExclusiveTag.visibility = View.GONE
        binding.vodRowItemTitle.text = movieItem.cname

        if (isShowComing()) {
            binding.vodRowItemComing.visibility = View.VISIBLE
            val showDate = DateTool.convertDate(movieItem.showDate ?: "")
            // Calendar.MONTH counts from zero, hence the +1: a March date gives 2 and is shown as
            // 3.
            binding.vodRowItemComing.text = fragment.getString(R.string.format_vod_coming, showDate[Calendar.MONTH] + 1, showDate[Calendar.DAY_OF_MONTH])
        } else {
            binding.vodRowItemComing.visibility = View.GONE
        }

        // 載入封面
        ImageTool.loadUrl(fragment, movieItem.picUrl1, binding.vodRowItemCover, ImageTool.ImageType.HORIZONTAL)

        // 必須從資料庫取得資訊
        binding.root.tag = itemId
        // A new scope is created on every bind, and the query runs on the IO dispatcher, away from
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val dao: VodDao = VodDatabase.getInstance(activity).vodDao()
            val vodItem: VodItemResultObject? = dao.get(itemId)
            // When there is no stored record, both tags stay hidden from the reset above.
            if (vodItem != null) {
                withContext(Dispatchers.Main) {
                    // If the holder was rebound to another item while the query ran, its tag no
                    // longer matches and this result is dropped.
                    if (binding.root.tag != itemId) return@withContext
                    if (vodItem.isRestraint()) {
                        binding.vodRowItemSingleOrder.visibility = View.VISIBLE
                        // Only ever turned on here, because the bind step has already hidden it.
                        binding.vodRowItemSingleOrder.setText(R.string.single_order)
                    }

                    // 是否為專屬
                    binding.vodRowItemExclusiveTag.visibility = if (vodItem.isExclusive()) View.VISIBLE else View.GONE
                }
            }
        }

        binding.root.setOnClickListener { onClickAdultItemListener?.invoke(movieItem, itemId) }
    }

    /**
     * 建立該項目的版面
     *
     * @param parent 視圖
     * @param viewType 型態
     * @return 回傳該項目的資料工具
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VodAdultRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The Float is truncated toward zero, so 320.7 becomes 320 pixels.
        binding.root.layoutParams.width = itemWidth.toInt()
        return ViewHolder(binding)
    }

    /**
     * 成人排行-精選資料工具
     *
     * @property binding 版面配置設定工具
     */
    class ViewHolder(val binding: VodAdultRowItemBinding) : RecyclerView.ViewHolder(binding.root)

}
