/*
 * Shows terms the user must accept before a ticket order goes on. Pressing the agree button
 * without the checkbox ticked shows an error dialog; otherwise this screen pops and
 * TicketPlusConfirmFragment is pushed with the same plusItem, counts and seats. The caller sets
 * those values, which are written to the saved-state Bundle as JSON strings and ints and read back
 * in onViewRestored.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TicketAttentionBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatSelectedDetailObject
import tw.com.talrolor.sydavik.tool.GsonTool

class TicketPlusAttentionFragment : BaseFragment<TicketAttentionBinding>() {
    var plusItem: TicketPlusDataResultObject? = null

    var exchangeNum = 0

    var buyNum = 0

    var seats = emptyList<TicketSeatSelectedDetailObject>()

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketAttentionBinding {
        val binding = TicketAttentionBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated() {
        binding?.run {
            ticketAttentionAgreeButton.setOnClickListener {
                if (!ticketAttentionCheckbox.isChecked) {
                    val message = getString(R.string.error_agreement)
                    showDialog(message = message)
                    return@setOnClickListener
                }

                // popFragment runs before the push, so the confirm fragment, tagged "plusConfirm",
                // is added only after this screen is popped.
                popFragment()

                val confirmFragment = TicketPlusConfirmFragment()
                confirmFragment.plusItem = plusItem
                confirmFragment.exchangeNum = exchangeNum
                confirmFragment.buyNum = buyNum
                confirmFragment.seats = seats
                transitFragment(confirmFragment, "plusConfirm")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Objects are stored as JSON strings through GsonTool, and these keys must match the ones
        // read in onViewRestored.
        outState.putString("plusItem", GsonTool.objectToString(plusItem))
        outState.putString("seats", GsonTool.objectToString(seats))
        outState.putInt("exchangeNum", exchangeNum)
        outState.putInt("buyNum", buyNum)
    }

    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)
        bundle?.run {
            plusItem = GsonTool.stringToObject<TicketPlusDataResultObject>(getString("plusItem", ""))
            // Missing or unparsable seats fall back to an empty list, while plusItem may come back
            // null and missing counts become 0.
            seats = GsonTool.stringToObject<List<TicketSeatSelectedDetailObject>>(getString("seats", "")) ?: emptyList()
            exchangeNum = getInt("exchangeNum", 0)
            buyNum = getInt("buyNum", 0)
        }
    }
}
