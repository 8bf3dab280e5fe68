/*
 * Shows the ticket attention page for a chosen movie, cinema and session with exchange and buy
 * counts. It passes those values to the confirmation page once the user agrees. The values live in
 * public fields, are written to the saved-state bundle as JSON strings and ints, and are read back
 * in onViewRestored. A tap on the agree button goes ahead only when the checkbox is ticked.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.TicketAttentionBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSessionResultObject
import tw.com.talrolor.sydavik.tool.GsonTool

class TicketEzdingAttentionFragment : BaseFragment<TicketAttentionBinding>() {
    /**
     * No view on this page reads these values. They are only handed to the confirmation fragment
     * and kept across state saving.
     */
    var movieItem: TicketEzdingMovieGroupResultObject? = null
    var cinemaItem: TicketEzdingCinemaResultObject? = null
    var sessionItem: TicketEzdingSessionResultObject? = null
    var exchangeNum = 0
    var buyNum = 0
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each object item is turned into a JSON string with GsonTool, and onViewRestored reads it
        // back under the same key.
        outState.putString("movieItem", GsonTool.objectToString(movieItem))
        outState.putString("cinemaItem", GsonTool.objectToString(cinemaItem))
        outState.putString("sessionItem", GsonTool.objectToString(sessionItem))
        outState.putInt("exchangeNum", exchangeNum)
        outState.putInt("buyNum", buyNum)
    }

    override fun onViewCreated() {
        binding?.let { views ->
            views.ticketAttentionAgreeButton.setOnClickListener {
                // The agreement checkbox must be ticked before moving on to the confirmation page
                if (!views.ticketAttentionCheckbox.isChecked) {
                    // With the box unticked, only the error dialog is shown and no navigation
                    // happens.
                    showDialog(message = getString(R.string.error_agreement))
                    return@setOnClickListener
                }

                // This page is popped first, then the confirmation fragment is given every stored
                // value and opened under the tag "ezdingConfirm".
                popFragment()
                val newTask = TicketEzdingConfirmFragment().also {
                    it.setMovieItem(movieItem)
                    it.setCinemaItem(cinemaItem)
                    it.setSessionItem(sessionItem)
                    it.setExchangeNum(exchangeNum)
                    it.setBuyNum(buyNum)
                }
                transitFragment(newTask, "ezdingConfirm")
            }
        }
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        // With no saved bundle, the fields keep their current values. Missing count keys come back
        // as 0.
        savedInstanceState?.also {
            movieItem = GsonTool.stringToObject<TicketEzdingMovieGroupResultObject>(
                it.getString("movieItem", "")
            )
            cinemaItem = GsonTool.stringToObject<TicketEzdingCinemaResultObject>(
                it.getString("cinemaItem", "")
            )
            sessionItem = GsonTool.stringToObject<TicketEzdingSessionResultObject>(
                it.getString("sessionItem", "")
            )
            exchangeNum = it.getInt("exchangeNum", 0)
            buyNum = it.getInt("buyNum", 0)
        }
    }

    override fun binding(inflater: LayoutInflater, parent: ViewGroup?): TicketAttentionBinding {
        // Passing false means the inflated root is not attached to the parent here.
        return TicketAttentionBinding.inflate(inflater, parent, false)
    }
}
