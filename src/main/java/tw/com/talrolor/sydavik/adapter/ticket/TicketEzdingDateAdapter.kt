/*
 * Shows a row of show dates parsed by DateTool and keeps the one equal to selectDate marked as
 * selected. Tapping a different date moves the selection, refreshes the two affected rows, and
 * reports the new date through onSelectedDateChangeListener.
 */
package tw.com.talrolor.sydavik.adapter.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TicketShowDateBinding
import tw.com.talrolor.sydavik.tool.DateTool

class TicketEzdingDateAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<TicketEzdingDateAdapter.ViewHolder>() {
    /**
     * Assigning dates or selectDate does not refresh any rows by itself, so the caller has to
     * notify the adapter.
     */
    var dates: List<String> = listOf()
    var selectDate: String = ""

    var onSelectedDateChangeListener: ((String) -> Unit)? = null
    private val activity = fragment.requireActivity()
    override fun getItemCount() = dates.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val date = dates[position]
        val dateCalendar = DateTool.convertDate(date)

        binding.ticketShowDateWeek.setText(DateTool.getFullChtWeekDay(dateCalendar))
        binding.ticketShowDateDay.setText("${dateCalendar.get(Calendar.DAY_OF_MONTH)}")
        binding.ticketShowDateMonth.setText(DateTool.getChtMonth(dateCalendar))

        binding.root.setBackgroundResource(R.drawable.ticket_show_date_bg)
        // This is set on every bind so a recycled row never keeps another date's selected state.
        binding.root.isSelected = selectDate == date
        binding.root.setOnClickListener {
            // Tapping the date that is already selected does nothing and fires no callback.
            if (selectDate != date) {
                val oldSelectDate = selectDate
                selectDate = date

                // The old row is refreshed only when the previous selection is still in dates,
                // since indexOf returns -1 otherwise.
                if (dates.indexOf(oldSelectDate) >= 0)
                    notifyItemChanged(dates.indexOf(oldSelectDate))

                notifyItemChanged(position)

                onSelectedDateChangeListener?.invoke(dates[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            TicketShowDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: TicketShowDateBinding) : RecyclerView.ViewHolder(binding.root)
}
