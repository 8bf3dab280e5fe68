/*
 * Shows a fixed store menu of four rows: a header with a fixed title and three entries, each with
 * its own cover image and title resource. Tapping an entry stores the matching InAppV2Tool.Type in
 * the shared InAppV2Tool.selectMenu and then calls a listener that takes no argument. The choice
 * therefore reaches the listener only through selectMenu. No product data is read for display, so
 * the rows do not change with the contents of InAppV2Tool.
 */
package tw.com.talrolor.sydavik.adapter.singleOrder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.inApp.InAppV2Tool
import tw.com.talrolor.sydavik.databinding.SingleOrderCategoryItemBinding
import tw.com.talrolor.sydavik.databinding.SingleOrderItemBinding

class SingleOrderMenuAdapter(fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val activity: FragmentActivity = fragment.requireActivity()
    private val fragment: Fragment = fragment
    /**
     * Applied to entry rows only when they are inflated, so it must be set before the first
     * layout; at the default 0 the rows get an exact width of zero.
     */
    var itemWidth = 0
    /**
     * Takes no argument; the selected entry is read from InAppV2Tool.selectMenu instead.
     */
    private var onClickProductItemListener: (() -> Unit)? = null

    // Position 0 is the category header, the rest are menu entries
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            typeCategory
        } else typeItem
    }

    class CategoryViewHolder(val binding: SingleOrderCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class ItemViewHolder(val binding: SingleOrderItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == typeCategory) {
            val binding: SingleOrderCategoryItemBinding = SingleOrderCategoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
            holder = CategoryViewHolder(binding)
        } else {
            val binding: SingleOrderItemBinding =
                SingleOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            binding.getRoot().getLayoutParams().width = itemWidth
            holder = ItemViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val binding: SingleOrderCategoryItemBinding = (holder as CategoryViewHolder).binding
            binding.pointSaleCategoryTitle.setText(R.string.store)
            // GONE also removes the count view from layout, so the header keeps only its title.
            binding.pointSaleCategoryNum.setVisibility(View.GONE)
        } else if (holder is ItemViewHolder) {
            val binding: SingleOrderItemBinding = (holder as ItemViewHolder).binding
            // Both start at 0. Because getItemCount is 4 and position 0 is the header, only
            // positions 1 to 3 reach the when below.
            var cover = 0
            var title = 0
            // Position 1 is buy, 2 is exchange and 3 is the blind box, and this order is what the
            // header offset and the item count rely on.
            when (position) {
                1 -> {
                    cover = R.drawable.single_vod_buy
                    title = R.string.single_vod_buy
                }

                2 -> {
                    cover = R.drawable.single_vod_exchange
                    title = R.string.single_vod_exchange
                }

                3 -> {
                    cover = R.drawable.m_card_blind_box
                    title = R.string.m_card_blind_box
                }

                else -> {}
            }
            binding.singleOrderItemCover.setImageResource(cover)
            binding.singleOrderItemTitle.setText(title)
            // The handler captures the position from this bind and compares it with each Type's
            // typeValue. If no typeValue matches, selectMenu keeps its earlier value, but the
            // listener is still called.
            binding.getRoot().setOnClickListener { view: View? ->
                if (position == InAppV2Tool.Type.SingleOrder_IAP.typeValue) {
                    InAppV2Tool.selectMenu = InAppV2Tool.Type.SingleOrder_IAP
                } else if (position == InAppV2Tool.Type.SingleOrder_Point.typeValue) {
                    InAppV2Tool.selectMenu = InAppV2Tool.Type.SingleOrder_Point
                } else if (position == InAppV2Tool.Type.M_Card_Random.typeValue) {
                    InAppV2Tool.selectMenu = InAppV2Tool.Type.M_Card_Random
                }

                // The listener runs after selectMenu is assigned, so it sees the new selection.
                if (onClickProductItemListener != null) {
                    onClickProductItemListener!!.invoke()
                }
            }
        }
    }

    /**
     * The count is fixed at one header plus three entries and does not depend on any data.
     */
    override fun getItemCount(): Int {
        return 4
    }

    fun getOnClickProductItemListener(): (() -> Unit)? {
        return onClickProductItemListener
    }

    fun setOnClickProductItemListener(onClickProductItemListener: (() -> Unit)?) {
        this.onClickProductItemListener = onClickProductItemListener
    }

    /**
     * These are the same two view-type ids as in SingleOrderAdapter but defined as a separate
     * copy, and getItemViewType and onCreateViewHolder rely on them being distinct.
     */
    companion object {
        private const val TypeCategory = 0
        private const val TypeItem = 1

        val typeCategory: Int
            get() = TypeCategory

        val typeItem: Int
            get() = TypeItem
    }
}
