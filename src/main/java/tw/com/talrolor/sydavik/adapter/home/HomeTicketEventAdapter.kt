/*
 * Lists the events in TicketPlusTool.data() as cards. Each card shows a horizontal cover from
 * picUrlH, the eventCname title, a formatted date and a location. Count and bind both read that
 * shared list. A click passes the bound ticket object to onClickTicketListener.
 */
package tw.com.talrolor.sydavik.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.TicketPlusTool
import tw.com.talrolor.sydavik.databinding.HomeTicketEventItemBinding
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.ImageTool

/**
 * The fragment is used both for image loading and for getString when formatting the date.
 */
class HomeTicketEventAdapter(val fragment: Fragment) : RecyclerView.Adapter<HomeTicketEventAdapter.ViewHolder>() {

    /**
     * Receives the ticket object bound to the tapped row.
     */
    var onClickTicketListener: ((TicketPlusDataResultObject) -> Unit)? = null


    class ViewHolder(val binding: HomeTicketEventItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = TicketPlusTool.data().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HomeTicketEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val ticketItem = TicketPlusTool.data()[position]

        ImageTool.loadUrl(fragment, ticketItem.picUrlH, binding.homeTicketEventItemCover, ImageTool.ImageType.HORIZONTAL)
        binding.homeTicketEventItemTitle.text = ticketItem.eventCname

        val calendar = Calendar.getInstance(Locale.TAIWAN)
        calendar.add(Calendar.DATE, position)
        // Calendar.MONTH is zero-based, so 1 is added: January becomes 1, not 0. The weekday text
        // comes from DateTool.getChtWeekDay.
        binding.homeTicketEventItemDate.text = fragment.getString(R.string.format_ticket_show_date,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), DateTool.getChtWeekDay(calendar)
        )
        // Area and theater are joined with no separator, so area "X" and theater "Y" show as "XY".
        binding.homeTicketEventItemLocation.text = "${ticketItem.area}${ticketItem.theater}"

        // The lambda captures this bind's ticket, so a recycled holder reports its current item.
        binding.root.setOnClickListener { onTicketClicked(ticketItem) }
    }

    private fun onTicketClicked(ticketItem: TicketPlusDataResultObject) {
        onClickTicketListener?.invoke(ticketItem)
    }
}
