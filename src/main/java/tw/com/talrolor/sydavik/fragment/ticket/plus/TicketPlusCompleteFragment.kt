/*
 * Shows the confirmation screen for a finished ticket purchase, filling its labels from the
 * `TicketPlusRecordDetailResultObject` held in `recordItem`. The caller sets `recordItem` before
 * the fragment is shown. On save it is written to the state bundle as a JSON string through
 * `GsonTool`, and `onViewRestored` parses it back so the screen can be rebuilt. `onViewCreated`
 * reads the record's session, seats and total into text views, using fallback strings where a
 * duration or rating is missing. The back button returns to the root fragment.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Calendar
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.databinding.TicketCompleteBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.GsonTool

class TicketPlusCompleteFragment : BaseFragment<TicketCompleteBinding>() {

    /*
     *
     * Override fun
     *
     */

    override fun binding(inflater: LayoutInflater, group: ViewGroup?): TicketCompleteBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return TicketCompleteBinding.inflate(inflater, group, false)
    }

    override fun onResume() {
        super.onResume()

        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key must match the one read in onViewRestored; without this the record would be lost
        // when the fragment is recreated.
        outState.putString("recordItem", GsonTool.objectToString(recordItem))
    }

    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)

        bundle?.run {
            recordItem = GsonTool.stringToObject<TicketPlusRecordDetailResultObject>(
                getString("recordItem", "")
            )
        }
    }

    override fun onViewCreated() {
        binding?.apply {
            ticketCompleteSerial.text = getString(
                R.string.format_serial,
                recordItem?.pickCode
            )
            ticketCompleteChtName.text = recordItem?.data?.misc?.session?.eventCname
            // A null or blank duration gives duration_unknown; any other value, such as "120", is
            // put into format_duration.
            val durationStr = recordItem?.data?.misc?.session?.duration?.run {
                if (isBlank()) {
                    return@run getString(R.string.duration_unknown)
                }
                return@run getString(
                    R.string.format_duration,
                    this
                )
            } ?: getString(R.string.duration_unknown)
            // A null or blank rating gives ranking_unknown; any other value is shown as it is.
            val ratingStr = recordItem?.data?.misc?.session?.rating?.run {
                if (isBlank()) {
                    return@run getString(R.string.ranking_unknown)
                }
                return@run this
            } ?: getString(R.string.ranking_unknown)
            ticketCompleteDuration.text = getString(
                R.string.format_duration_ranking,
                durationStr,
                ratingStr
            )
            // A missing datetime is passed as an empty string, and the returned Calendar supplies
            // every date and time field below.
            DateTool.convertEventDatetime(
                recordItem?.data?.misc?.session?.eventDatetime ?: ""
            ).apply {
                ticketCompleteDate.text = getString(
                    R.string.format_ticket_show_date,
                    get(Calendar.YEAR),
                    get(Calendar.MONTH) + 1,
                    get(Calendar.DAY_OF_MONTH),
                    DateTool.getChtWeekDay(this)
                )
                ticketCompleteTime.text = getString(
                    R.string.format_ticket_show_time,
                    get(Calendar.HOUR_OF_DAY),
                    get(Calendar.MINUTE)
                )
            }
            ticketCompleteLocation.text = recordItem?.data?.misc?.session?.eventLocation
            var seatList = ""
            // Each seat goes on its own line, and trim removes the last newline, so ["A1", "A2"]
            // becomes "A1\nA2"; null seats give an empty label.
            for (str in recordItem?.data?.seats.orEmpty()) {
                seatList += "${str}\n"
            }
            ticketCompleteSeat.text = seatList.trim()
            ticketCompleteSum.text = getString(
                R.string.format_dollar,
                recordItem?.data?.total
            )
            ticketCompleteBackButton.setOnClickListener {
                popToRootFragment()
            }
        }
    }

    /*
     *
     * Declare value and fun
     *
     */

    var recordItem: TicketPlusRecordDetailResultObject? = null
}
