/*
 * Renders the gift vouchers held in GiftVoucherTool.data() as RecyclerView rows, reading that
 * shared list at count time and again at bind time, so the list must not change without a notify
 * call. When isSelectable is on, each row shows a radio, and the row whose sn equals selectedSn
 * gets a border and the selected state. A click updates selectedSn, rebinds every row, then
 * forwards the voucher to onClickGiftVoucherItemListener. Rows alternate white and gray
 * backgrounds by position parity.
 */
package tw.com.talrolor.sydavik.adapter.giftVoucher

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.gson.point.GiftVoucherDataResultObject
import tw.com.talrolor.sydavik.store.GiftVoucherTool

/**
 * isSelectable and selectedSn are only read during binding, so changing them from outside shows
 * only after the host calls a notify method.
 */
class PointGiftVoucherAdapter(private val fragment: Fragment) : RecyclerView.Adapter<PointGiftVoucherAdapter.ItemViewHolder>() {

    private val activity = fragment.requireActivity()
    var isSelectable = false
    /**
     * An empty string means no voucher is selected.
     */
    var selectedSn = ""

    /**
     * Invoked on every row click, whether or not selection is enabled.
     */
    var onClickGiftVoucherItemListener: ((GiftVoucherDataResultObject) -> Unit)? = null


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentLayout: ConstraintLayout = itemView.findViewById(R.id.point_gift_voucher_content_item_layout)
        val radio: AppCompatImageView = itemView.findViewById(R.id.point_gift_voucher_content_item_radio)
        val code: AppCompatTextView = itemView.findViewById(R.id.point_gift_voucher_content_item_code)
        val price: AppCompatTextView = itemView.findViewById(R.id.point_gift_voucher_content_item_price)
        val expire: AppCompatTextView = itemView.findViewById(R.id.point_gift_voucher_content_item_expire)
        val range: AppCompatTextView = itemView.findViewById(R.id.point_gift_voucher_content_item_range)
        val selectBorder: View = itemView.findViewById(R.id.point_gift_voucher_content_item_select_border)
    }

    /**
     * Must match the list that onBindViewHolder indexes into, or binding can go out of range.
     */
    override fun getItemCount() = GiftVoucherTool.data().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.point_gift_voucher_content_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val giftVoucherItem = GiftVoucherTool.data()[position]

        holder.radio.visibility = if (isSelectable) View.VISIBLE else View.GONE
        holder.code.text = giftVoucherItem.sn
        val calendar = Calendar.getInstance(Locale.TAIWAN)
        calendar.add(Calendar.DAY_OF_YEAR, position)
        // Spaces become line breaks, so a date and time separated by a space stack on two lines; a
        // null expireTime leaves the text empty.
        holder.expire.text = giftVoucherItem.expireTime?.replace(" ", "\n")
        // The first dollar sign is a literal prefix, so a discount of 100 shows as "$100".
        holder.price.text = "$${giftVoucherItem.discount}"
        holder.range.text = giftVoucherItem.name

        // Row 0 is white, row 1 gray, row 2 white, and so on.
        if (position % 2 == 0) {
            holder.contentLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white))
        } else {
            holder.contentLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grayCC))
        }

        // Both branches set the border and selected state because recycled holders would otherwise
        // keep the previous row's look.
        if (isSelectable && selectedSn == giftVoucherItem.sn) {
            holder.selectBorder.visibility = View.VISIBLE
            holder.itemView.isSelected = true
        } else {
            holder.selectBorder.visibility = View.GONE
            holder.itemView.isSelected = false
        }

        // The listener is replaced on each bind, so it always refers to the voucher currently
        // shown in this holder.
        holder.itemView.setOnClickListener { onVoucherClicked(giftVoucherItem) }
    }

    // Toggles the selection: clicking the selected voucher again clears it.
    private fun onVoucherClicked(giftVoucherItem: GiftVoucherDataResultObject) {
        if (isSelectable) {
            // With selectedSn "A", clicking A sets it to "" and clicking B sets it to "B"; a
            // voucher with a null sn clears the selection.
            selectedSn = if (selectedSn == giftVoucherItem.sn) "" else giftVoucherItem.sn ?: ""
            // A full rebind is needed because the previously selected row must also lose its
            // border.
            notifyDataSetChanged()
        }
        // Runs after selectedSn is updated, so the listener sees the new selection.
        onClickGiftVoucherItemListener?.invoke(giftVoucherItem)
    }
}
