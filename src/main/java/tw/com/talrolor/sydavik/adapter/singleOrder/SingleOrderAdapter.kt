/*
 * Shows the in-app products from InAppV2Tool in a RecyclerView, with a header row above them that
 * gives a title and the product count. getItemCount and onBindViewHolder read
 * InAppV2Tool.products() on every call, so that list is shared state, and each adapter position
 * after 0 maps to list index position - 1. Product rows are inflated at itemWidth. Tapping a row
 * passes that row's InAppV2DataResultObject to the click listener, if one is set. Point-priced
 * products get an HTML price with inline images, and other products get a plain formatted string.
 */
package tw.com.talrolor.sydavik.adapter.singleOrder

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.custom.PointImageGetter
import tw.com.talrolor.sydavik.data.AppConfigTool
import tw.com.talrolor.sydavik.data.inApp.InAppV2Tool
import tw.com.talrolor.sydavik.databinding.SingleOrderCategoryItemBinding
import tw.com.talrolor.sydavik.databinding.SingleOrderItemBinding
import tw.com.talrolor.sydavik.gson.inApp.InAppV2DataResultObject
import tw.com.talrolor.sydavik.gson.inApp.PurchaseType
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.UiModeTool

class SingleOrderAdapter(fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this
     * adapter must be built from an attached fragment; the activity is later the context for
     * PointImageGetter.
     */
    private val activity: FragmentActivity = fragment.requireActivity()
    private val fragment: Fragment = fragment
    /**
     * Written into each product row's layout params only when onCreateViewHolder inflates it, so
     * it must be set before rows are first created, and later changes reach only rows created
     * after that. With the default 0, LayoutParams treats the width as an exact size of zero.
     */
    var itemWidth = 0
    /**
     * When this is null, taps on product rows do nothing.
     */
    private var onClickProductItemListener: ((InAppV2DataResultObject) -> Unit)? = null

    // Position 0 is the category header, the rest are products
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
            // Overrides the width from the inflated XML; header rows keep their XML width.
            binding.getRoot().getLayoutParams().width = itemWidth
            holder = ItemViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val binding: SingleOrderCategoryItemBinding = (holder as CategoryViewHolder).binding
            // InAppV2Tool.getTitle() gives a string resource id, which is resolved through the
            // fragment.
            binding.pointSaleCategoryTitle.setText(
                fragment.getString(
                    InAppV2Tool.getTitle()
                )
            )

            // The count is the full list size; for example, 5 products fill the format with 5.
            binding.pointSaleCategoryNum.setText(
                fragment.getString(
                    R.string.format_single_order_product_num,
                    InAppV2Tool.products().size
                )
            )
        } else if (holder is ItemViewHolder) {
            // Item positions are shifted by one because of the header
            val item: InAppV2DataResultObject = InAppV2Tool.products()
                .get(position - 1)
            val binding: SingleOrderItemBinding = (holder as ItemViewHolder).binding
            ImageTool.loadUrl(
                fragment, item.picUrlV,
                binding.singleOrderItemCover, ImageTool.ImageType.VERTICAL
            )
            binding.singleOrderItemTitle.setText(item.shortName)

            val priceStr: CharSequence
            // Point purchases are rendered as HTML so that images can appear inside the text,
            // while every other purchase type gets a plain string.
            if (item.purchaseType() === PurchaseType.Point) {
                val price: String
                // The theme is taken from AppConfigTool.colorMode() rather than from the view's
                // configuration, and dark mode uses its own format string.
                price = if (AppConfigTool.colorMode() === UiModeTool.ThemeMode.Dark) {
                    fragment.getString(
                        R.string.format_night_single_order_point,
                        item.points
                    )
                } else {
                    fragment.getString(R.string.format_single_order_point, item.points)
                }
                // The overload with Html.FROM_HTML_MODE_COMPACT exists only from API 24, so older
                // devices use the overload without flags. In both calls PointImageGetter supplies
                // the drawables for img tags and the null stands for the TagHandler.
                priceStr = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(
                        price, Html.FROM_HTML_MODE_COMPACT, PointImageGetter(
                            activity!!, 18
                        ), null
                    )
                } else {
                    Html.fromHtml(
                        price,
                        PointImageGetter(activity!!, 18), null
                    )
                }
            } else {
                // When price equals average, the single-price format is used; otherwise the pack
                // format shows both, so price 300 with average 100 shows 300 and 100.
                priceStr = if (item.price == item.average) {
                    fragment.getString(R.string.format_single_order_price, item.price)
                } else {
                    fragment.getString(
                        R.string.format_single_order_pack_price,
                        item.price,
                        item.average
                    )
                }
            }
            binding.singleOrderItemPrice.setText(priceStr)
            // The lambda captures the item resolved at this bind, and the row gets a new lambda
            // whenever it is bound again.
            binding.getRoot().setOnClickListener { view: View? ->
                if (onClickProductItemListener != null) {
                    onClickProductItemListener!!.invoke(item)
                }
            }
        }
    }

    /**
     * The header always counts as a row, so an empty list gives 1 (header only) and 3 products
     * give 4.
     */
    override fun getItemCount(): Int {
        return if (InAppV2Tool.products().isNotEmpty()) {
            1 + InAppV2Tool.products().size
        } else 1
    }

    fun getOnClickProductItemListener(): ((InAppV2DataResultObject) -> Unit)? {
        return onClickProductItemListener
    }

    fun setOnClickProductItemListener(onClickProductItemListener: ((InAppV2DataResultObject) -> Unit)?) {
        this.onClickProductItemListener = onClickProductItemListener
    }

    /**
     * The view-type ids that getItemViewType returns and onCreateViewHolder checks. They are
     * exposed through getters, and the two values must stay distinct.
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
