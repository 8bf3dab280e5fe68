/*
 * Shows an order summary for a movie, cinema and session chosen earlier, works out the amount to
 * pay, and submits the order; when the order succeeds it moves on to seat selection. The caller
 * fills the state through the setters before the view is built, because onViewCreated reads that
 * state once to fill the layout. The three items are saved to the Bundle as Gson JSON and the two
 * counts as ints, and onViewRestored reads them back. The purchase button runs performOrder, whose
 * callback hands every field plus the order result to TicketEzdingSeatFragment through goToSeat.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.Calendar

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketConfirmBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderCartRequestObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderRequestObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderSessionRequestObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSessionResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

/**
 * Holds the user's selection only in its own fields, so nothing survives recreation except what
 * onSaveInstanceState writes.
 */
class TicketEzdingConfirmFragment : BaseFragment<TicketConfirmBinding>() {

    private val TICKET_TAG = "EZTICKET"

    private var movieItem: TicketEzdingMovieGroupResultObject? = null
    private var cinemaItem: TicketEzdingCinemaResultObject? = null
    private var sessionItem: TicketEzdingSessionResultObject? = null
    /**
     * Tickets counted here pay only the fee in the total, while tickets in buyNum pay price plus
     * fee.
     */
    private var exchangeNum = 0
    private var buyNum = 0

    fun getBuyNum(): Int {
        return buyNum
    }

    fun getCinemaItem(): TicketEzdingCinemaResultObject? {
        return cinemaItem
    }

    fun getExchangeNum(): Int {
        return exchangeNum
    }

    fun getMovieItem(): TicketEzdingMovieGroupResultObject? {
        return movieItem
    }

    fun getSessionItem(): TicketEzdingSessionResultObject? {
        return sessionItem
    }

    /**
     * The setters must run before the view is created, since the layout is filled once and later
     * changes are not shown.
     */
    fun setMovieItem(movieItem: TicketEzdingMovieGroupResultObject?) {
        this.movieItem = movieItem
    }

    fun setCinemaItem(cinemaItem: TicketEzdingCinemaResultObject?) {
        this.cinemaItem = cinemaItem
    }

    fun setSessionItem(sessionItem: TicketEzdingSessionResultObject?) {
        this.sessionItem = sessionItem
    }

    fun setBuyNum(buyNum: Int) {
        this.buyNum = buyNum
    }

    fun setExchangeNum(exchangeNum: Int) {
        this.exchangeNum = exchangeNum
    }

    /**
     * Runs on every resume, so the host's title, logo, tabs and buttons are reset each time this
     * screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    /**
     * Each item is stored as JSON; Gson writes a null item as the text null, and a failed
     * conversion stores an empty string, and both read back as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("movieItem", try {
            Gson().toJson(movieItem).also { LogTool.printLog("GsonTool", it) }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
        outState.putString("cinemaItem", try {
            Gson().toJson(cinemaItem).also { LogTool.printLog("GsonTool", it) }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
        outState.putString("sessionItem", try {
            Gson().toJson(sessionItem).also { LogTool.printLog("GsonTool", it) }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
        outState.putInt("exchangeNum", exchangeNum)
        outState.putInt("buyNum", buyNum)
    }

    /**
     * Every value is read through safe calls, so a missing item leaves the view blank instead of
     * failing.
     */
    override fun onViewCreated() {
        binding?.let { b ->
            b.ticketConfirmChtName.text = movieItem?.movieGroupCName
            b.ticketConfirmEngName.text = movieItem?.movieGroupEName
            // A null movieItem or a blank length both make the check true, so the unknown-duration
            // text is used.
            b.ticketConfirmDuration.text = if (!movieItem?.movieLength.isNullOrBlank()) {
                getString(R.string.format_duration, movieItem?.movieLength)
            } else {
                getString(R.string.duration_unknown)
            }
            b.ticketConfirmRanking.text = movieItem?.movieRank()

            val calendar = DateTool.convertShowDatetime(sessionItem?.sessionTime ?: "")
            // Calendar months start at zero, so a March show has MONTH 2 and the +1 shows it as 3.
            val dateString = getString(R.string.format_ticket_show_date,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH)+1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    DateTool.getChtWeekDay(calendar))
            b.ticketConfirmDate.text = dateString
            b.ticketConfirmTime.text = getString(R.string.format_ticket_show_time,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE))

            b.ticketConfirmLocation.text = cinemaItem?.cinemaFullName

            // The seat rows stay hidden on this screen; seats are picked in
            // TicketEzdingSeatFragment after the order succeeds.
            b.ticketConfirmSeatTitle.visibility = View.GONE
            b.ticketConfirmSeat.visibility = View.GONE
            b.ticketConfirmSeatDivider.visibility = View.GONE

            val price = sessionItem?.ticketPrices?.ticketPriceForStatus
            if (price != null) {
                // A missing price or fee counts as 0, so only that part drops out of the sum.
                val priceValue = price.price?.toInt() ?: 0
                val feeValue = price.fee?.toInt() ?: 0
                // Bought tickets pay price plus fee, exchanged tickets pay only the fee
                val sumValue = (priceValue + feeValue) * buyNum + exchangeNum * feeValue
                b.ticketConfirmSum.text = sumValue.toString()
            } else {
                // With no price data for the session the total shows 0, whatever the ticket counts
                // are.
                b.ticketConfirmSum.text = "0"
            }
            b.ticketConfirmPayBy.text = getString(R.string.credit_card)

            b.ticketConfirmBackButton.setOnClickListener { popFragment() }
            b.ticketConfirmPurchaseButton.setText(R.string.confirm_order_ticket)
            b.ticketConfirmPurchaseButton.setOnClickListener { performOrder() }
        }
    }

    /**
     * A value that fails to parse only logs the error and leaves that field null, so the other
     * fields still restore.
     */
    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)
        bundle?.let { b ->
            movieItem = try {
                Gson().fromJson<TicketEzdingMovieGroupResultObject>(
                        b.getString("movieItem", ""), object : TypeToken<TicketEzdingMovieGroupResultObject>() {}.type
                )
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            cinemaItem = try {
                Gson().fromJson<TicketEzdingCinemaResultObject>(
                        b.getString("cinemaItem", ""), object : TypeToken<TicketEzdingCinemaResultObject>() {}.type
                )
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            sessionItem = try {
                Gson().fromJson<TicketEzdingSessionResultObject>(
                        b.getString("sessionItem", ""), object : TypeToken<TicketEzdingSessionResultObject>() {}.type
                )
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            // Missing keys fall back to 0, which gives a total of 0 tickets and a zero sum.
            exchangeNum = b.getInt("exchangeNum", 0)
            buyNum = b.getInt("buyNum", 0)
        }
    }

    /**
     * Sends one cart entry for the whole session; any missing value goes out as an empty string.
     */
    private fun performOrder() {
        showLoading()
        val movieRequest = TicketEzdingOrderRequestObject(
                member_id = LoginTool.memberId(),
                rcvName = LoginTool.userData()?.name ?: "",
                rcvPhone = LoginTool.userData()?.mobile ?: "",
                rcvEmail = LoginTool.userData()?.email ?: "",
                cart = listOf(
                        TicketEzdingOrderCartRequestObject(
                                sessionCode = sessionItem?.sessionID ?: "",
                                sessionQuantity = (exchangeNum + buyNum).toString(),
                                session = TicketEzdingOrderSessionRequestObject(
                                        event_location = cinemaItem?.cinemaFullName ?: "",
                                        event_cname = movieItem?.movieGroupCName ?: "",
                                        Session_Time = sessionItem?.sessionTime ?: "",
                                        Session_ID = sessionItem?.sessionID ?: ""
                                )
                        )
                )
        )
        // The loading spinner is dismissed before the screen check, so it is cleared even if the
        // fragment has already left the screen.
        RequestTool.ticketEzdingOrder(movieRequest) { result, data ->
            dismissLoading()
            // Stops here when the fragment is no longer shown, so no dialog is opened for a screen
            // the user has left.
            if (isOutOfScreen())
                return@ticketEzdingOrder
            when (result) {
                HttpTool.Result.Success -> {
                    // A successful HTTP call can still carry a failed order; only isSuccess lets
                    // the flow go on to seat selection.
                    if (data != null && data.isSuccess()) {
                        showDialog(
                                getString(R.string.success_order_ticket),
                                getString(R.string.go_book_seat)) {
                            // Navigation waits for the dialog's action, so the user sees the
                            // success message before the seat screen opens.
                            goToSeat(data)
                        }
                    } else {
                        // A missing server message gives the dialog an empty text.
                        showNormalErrorDialog(data?.message ?: "")
                    }
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                else -> {}
            }
        }
    }

    private fun goToSeat(orderResultItem: TicketEzdingOrderResultObject) {
        // Pops to the root first, so Back on the seat screen does not lead to this fragment or to
        // the earlier selection screens.
        popToRootFragment()
        val seatFragment = TicketEzdingSeatFragment()
        seatFragment.movieItem = movieItem
        seatFragment.cinemaItem = cinemaItem
        seatFragment.sessionItem = sessionItem
        seatFragment.exchangeNum = exchangeNum
        seatFragment.buyNum = buyNum
        // The seat screen gets the order result together with the same selection and counts used
        // to build the order.
        seatFragment.orderResultItem = orderResultItem
        transitFragment(seatFragment, "ezdingSeat")
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketConfirmBinding {
        // The view is inflated without being attached, leaving the container to the fragment
        // framework.
        return TicketConfirmBinding.inflate(inflater, container, false)
    }

}
