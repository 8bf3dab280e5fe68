/*
 * Shows a confirmation screen for a ticket purchase, then runs the purchase as a chain of server
 * requests once the user confirms. The host sets plusItem, seats, exchangeNum and buyNum before
 * the fragment is shown. onViewCreated displays them with the computed total, and
 * onSaveInstanceState and onViewRestored carry them across recreation as JSON strings and ints.
 * Pressing purchase calls performOrderTicket, then performBookSeat or performBookFreeSeat, then
 * performPay. That step either refreshes the account and loads the order record for the completion
 * screen, or opens the web payment screen. Every request shows loading, dismisses it in its
 * callback and stops there if the fragment is off screen.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import java.util.Calendar
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketConfirmBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.BaseResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketBookSeatRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketFreeSeatRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderCartRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatSelectedDetailObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketPlusConfirmFragment : BaseFragment<TicketConfirmBinding>() {

    /**
     * Event or product being bought. When null, request fields fall back to empty strings and the
     * display fields receive null text.
     */
    var plusItem: TicketPlusDataResultObject? = null
    /**
     * Seats picked by the user. An empty list is shown as free seating. performBookSeat sends this
     * list to the server as a JSON string.
     */
    var seats: List<TicketSeatSelectedDetailObject> = listOf()
    /**
     * Tickets charged only the fee. Added to buyNum to get the ordered and reserved quantity.
     */
    var exchangeNum: Int = 0
    /**
     * Tickets charged both the ticket price and the fee.
     */
    var buyNum: Int = 0

    /**
     * Refreshes the cached login object after a successful payment. The result is stored only when
     * the server reports success; failures are dropped without any message.
     */
    private fun fetchAccountData() {
        RequestTool.updateAccount(LoginTool.memberId()) { result, data ->
            if (result == HttpTool.Result.Success && data?.isSuccess() == true) {
                LoginTool.loginObject = data
            }
        }
    }

    /**
     * Last step of the chain, started from the success dialog's callback. It loads the finished
     * order's record and hands it to the completion screen.
     */
    private fun fetchOrderRecord(orderSn: String) {
        showLoading()
        RequestTool.ticketPlusRecordDetail(LoginTool.memberId(), orderSn) { result, data ->
            dismissLoading()
            // The response can arrive after the user has left, so the UI is not touched in that
            // case.
            if (isOutOfScreen()) return@ticketPlusRecordDetail
            when (result) {
                HttpTool.Result.Success -> {
                    if (data?.isSuccess() == true) {
                        goToComplete(data)
                    } else {
                        showNormalErrorDialog(data?.message?:"")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Pops to the root fragment first, so the completion screen is pushed onto the root rather
     * than onto this purchase flow.
     */
    private fun goToComplete(recordObject: TicketPlusRecordDetailResultObject) {
        popToRootFragment()
        val fragment = TicketPlusCompleteFragment()
        fragment.recordItem = recordObject
        transitFragment(fragment, "plusComplete")
    }

    /**
     * The HTML comes from the pay response and is empty if that response could not be parsed as a
     * TicketPlusPayResultObject.
     */
    private fun goToPay(orderSn: String, paymentHTML: String) {
        val fragment = TicketPlusPayFragment()
        fragment.orderSn = orderSn
        fragment.paymentHtml = paymentHTML
        transitFragment(fragment, "plusPay")
    }

    /**
     * Used when the event needs no seat selection. The quota is buyNum + exchangeNum as a string,
     * so 2 bought and 1 exchanged sends "3". On success, payment continues with the order's
     * order_sn.
     */
    private fun performBookFreeSeat(orderObject: TicketPlusOrderResultObject) {
        showLoading()
        val request = TicketFreeSeatRequestObject(
            member_id = LoginTool.memberId(),
            session_id = plusItem?.sessionId ?: "",
            event_id = plusItem?.eventId ?: "",
            order_id = orderObject.data?.id ?: "",
            quota = "${buyNum + exchangeNum}"
        )
        RequestTool.ticketBookFreeSeat(request) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) return@ticketBookFreeSeat
            when (result) {
                HttpTool.Result.Success -> {
                    if (data?.isSuccess() == true) {
                        performPay(orderObject.data?.order_sn?:"")
                    } else {
                        showNormalErrorDialog(data?.message?:"")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Used when the event requires seat booking. The selected seats are sent as a JSON string; if
     * serialization throws, an empty string is sent instead.
     */
    private fun performBookSeat(orderObject: TicketPlusOrderResultObject) {
        showLoading()
        val request = TicketBookSeatRequestObject(
            member_id = LoginTool.memberId(),
            session_id = plusItem?.sessionId ?: "",
            event_id = plusItem?.eventId ?: "",
            order_id = orderObject.data?.id ?: "",
            seats = try {
                Gson().toJson(seats).apply {
                    LogTool.printLog("GsonTool", this)
                }
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
        )
        // Like the free-seat branch, success continues to performPay with the order_sn returned by
        // the order step.
        RequestTool.ticketBookSeat(request) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) return@ticketBookSeat
            when (result) {
                HttpTool.Result.Success -> {
                    if (data?.isSuccess() == true) {
                        performPay(orderObject.data?.order_sn?:"")
                    } else {
                        showNormalErrorDialog(data?.message?:"")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * First step of the chain. It builds a single cart line whose qty is the total ticket count.
     * Receiver name, phone and email come from the logged-in user's data and are empty when
     * unavailable.
     */
    private fun performOrderTicket() {
        showLoading()
        val purchaseList = listOf(
            TicketPlusOrderCartRequestObject(
                product_id = plusItem?.id ?: "",
                qty = "${buyNum + exchangeNum}"
            )
        )
        val request = TicketPlusOrderRequestObject(
            member_id = LoginTool.memberId(),
            rcvName = LoginTool.userData()?.name ?: "",
            rcvPhone = LoginTool.userData()?.mobile ?: "",
            rcvEmail = LoginTool.userData()?.email ?: "",
            cart = purchaseList.toMutableList()
        )
        RequestTool.ticketPlusOrder(request) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) return@ticketPlusOrder
            when (result) {
                HttpTool.Result.Success -> {
                    if (data?.isSuccess() == true) {
                        // requireBookSeat returning false, or plusItem being null, sends the flow
                        // to the free-seat branch.
                        if (plusItem?.requireBookSeat() == true) {
                            performBookSeat(data)
                        } else {
                            performBookFreeSeat(data)
                        }
                    } else {
                        showNormalErrorDialog(data?.message?:"")
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * The pay response arrives as a raw string and may be parsed twice. It is first read as a
     * BaseResultObject to check its status, and only when web payment is required is it parsed
     * again as a TicketPlusPayResultObject.
     */
    private fun performPay(orderSn: String) {
        showLoading()
        val request = TicketPlusPayRequestObject(
            member_id = LoginTool.memberId(),
            order_sn = orderSn
        )
        RequestTool.ticketPlusPay(request) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) return@ticketPlusPay
            when (result) {
                HttpTool.Result.Success -> {
                    // A null body becomes an empty string. Gson returns null for empty input, so
                    // that case ends in the data error dialog.
                    val responseString = data?:""
                    val dataObject = try {
                        val type = object : TypeToken<BaseResultObject>() {}.type
                        Gson().fromJson<Any>(responseString, type) as? BaseResultObject
                    } catch (e: Exception) {
                        LogTool.printErrorLog("GsonTool", e.message ?: "")
                        null
                    }
                    if (dataObject != null) {
                        if (dataObject.isSuccess()) {
                            // The account refresh is not awaited; it runs while the success dialog
                            // is shown.
                            fetchAccountData()
                            showDialog(message = getString(R.string.success_order_ticket)) {
                                fetchOrderRecord(orderSn)
                            }
                        } else if (dataObject.isRequirePayByWeb()) {
                            val payObject = try {
                                val type = object : TypeToken<TicketPlusPayResultObject>() {}.type
                                Gson().fromJson<Any>(responseString, type) as? TicketPlusPayResultObject
                            } catch (e: Exception) {
                                LogTool.printErrorLog("GsonTool", e.message ?: "")
                                null
                            }
                            // Navigation to the pay screen still happens when this parse fails,
                            // with empty HTML.
                            goToPay(orderSn, payObject?.paymentHtml?:"")
                        } else {
                            showNormalErrorDialog(dataObject.message ?: "")
                        }
                    } else {
                        showDataErrorDialog()
                    }
                }
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Re-applies the host chrome on every resume: no title, tabs or member icon, but a centred
     * logo and a back button.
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
     * Failed serialization stores an empty string, which onViewRestored turns into a null plusItem
     * or an empty seat list.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        val plusJson = try {
            Gson().toJson(plusItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        bundle.putString("plusItem", plusJson)
        val seatsJson = try {
            Gson().toJson(seats).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        bundle.putString("seats", seatsJson)
        bundle.putInt("exchangeNum", exchangeNum)
        bundle.putInt("buyNum", buyNum)
    }

    /**
     * Fills the confirmation views from the fields, so those fields must be set or restored before
     * the view is created.
     */
    override fun onViewCreated() {
        binding?.apply {
            ticketConfirmChtName.text = plusItem?.eventCname
            ticketConfirmEngName.text = plusItem?.eventEname
            // A blank or missing duration shows the "unknown" text instead of the formatted
            // duration.
            ticketConfirmDuration.text = if (plusItem?.duration.isNullOrBlank()) getString(R.string.duration_unknown) else getString(R.string.format_duration, plusItem?.duration)
            ticketConfirmRanking.text = if (plusItem?.rating.isNullOrBlank()) getString(R.string.ranking_unknown) else plusItem?.rating
            val date = DateTool.convertEventDatetime(plusItem?.eventDatetime ?: "")
            // Calendar.MONTH is zero-based, hence the +1.
            ticketConfirmDate.text = getString(R.string.format_ticket_show_date, date.get(Calendar.YEAR), date.get(Calendar.MONTH)+1, date.get(Calendar.DAY_OF_MONTH), DateTool.getChtWeekDay(date))
            ticketConfirmTime.text = getString(R.string.format_ticket_show_time, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE))
            ticketConfirmLocation.text = plusItem?.eventLocation
            if (seats.isEmpty()) {
                ticketConfirmSeat.text = getString(R.string.ticket_free_seat)
            } else {
                var seatsRow = ""
                seats.forEach {
                    // Each seat goes on its own line; trim afterwards removes the trailing
                    // newline.
                    seatsRow += "${getString(R.string.format_seat, it.row, it.col)}\n"
                }
                ticketConfirmSeat.text = seatsRow.trim()
            }
            // A missing or non-numeric price or fee counts as 0 in the total.
            val ticketPrice = try { plusItem?.ticketPrice?.toInt() ?: 0 } catch (e: Exception) { 0 }
            val feePrice = try { plusItem?.fee?.toInt() ?: 0 } catch (e: Exception) { 0 }
            // Exchanged tickets are charged the fee only
            val sum = (ticketPrice + feePrice) * buyNum + feePrice * exchangeNum
            // Example: price 300, fee 20, buyNum 2, exchangeNum 1 gives (300+20)*2 + 20*1 = 660.
            ticketConfirmSum.text = getString(R.string.format_dollar, "$sum")
            ticketConfirmPayBy.text = getString(R.string.credit_card)
            ticketConfirmBackButton.setOnClickListener { popFragment() }
            // Every tap starts a new order request chain.
            ticketConfirmPurchaseButton.setOnClickListener { performOrderTicket() }
        }
    }

    /**
     * Rebuilds the four fields from the keys written in onSaveInstanceState. Missing or unparsable
     * JSON leaves plusItem null and seats empty, and the counts default to 0.
     */
    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)
        bundle?.let {
            val plusJson: String = it.getString("plusItem", "")
            plusItem = try {
                val type = object : TypeToken<TicketPlusDataResultObject>() {}.type
                Gson().fromJson<Any>(plusJson, type) as? TicketPlusDataResultObject
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            val seatsJson: String = it.getString("seats", "")
            seats = try {
                val type = object : TypeToken<List<TicketSeatSelectedDetailObject>>() {}.type
                // The as? cast to List is unchecked; element typing relies on the TypeToken given
                // to Gson.
                Gson().fromJson<Any>(seatsJson, type) as? List<TicketSeatSelectedDetailObject>
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            } ?: listOf()
            exchangeNum = it.getInt("exchangeNum", 0)
            buyNum = it.getInt("buyNum", 0)
        }
    }

    /**
     * Inflates the layout without attaching it to the container; the base fragment is left to
     * attach it.
     */
    override fun binding(
        layoutInflater: LayoutInflater,
        containerView: ViewGroup?
    ): TicketConfirmBinding {
        return TicketConfirmBinding.inflate(layoutInflater, containerView,false)
    }

}
