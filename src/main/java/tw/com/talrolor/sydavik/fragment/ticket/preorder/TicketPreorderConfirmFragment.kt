/*
 * Shows the confirmation step of a preorder ticket purchase and then places the order and pays for
 * it. Movie details come from either an ezding movie group item or a coming item, with the ezding
 * item checked first for most fields. The total also depends on two caller-set counts, and these
 * four fields survive recreation as bundle entries. The purchase button sends an order request,
 * then a pay request with the returned order number. That ends either with a success dialog
 * followed by a record-detail fetch and the complete screen, or with the web payment screen.
 */
package tw.com.talrolor.sydavik.fragment.ticket.preorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketConfirmBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.BaseResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingLuxComingResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderCartRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketPreorderConfirmFragment : BaseFragment<TicketConfirmBinding>() {

    /**
     * Fallback per-ticket fee, used when neither item supplies ibonFee_2 or reading it throws.
     */
    private val IBonFee = 30 //IBon service fee

    var ezdingItem: TicketEzdingMovieGroupResultObject? = null
    var comingItem: TicketEzdingLuxComingResultObject? = null
    /**
     * Exchanged tickets are charged only the fee in the total, yet both counts are added together
     * into the ordered quantity.
     */
    var exchangeNum = 0
    var buyNum = 0

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketConfirmBinding {
        return TicketConfirmBinding.inflate(inflater, container, false)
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

        // The items are stored as JSON strings under these keys, which onViewRestored reads back
        // with the same names and types.
        outState.putString("ezdingItem", GsonTool.objectToString(ezdingItem) ?: "")
        outState.putString("comingItem", GsonTool.objectToString(comingItem) ?: "")
        outState.putInt("exchangeNum", exchangeNum)
        outState.putInt("buyNum", buyNum)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        // Without a bundle the fields keep whatever the caller assigned before the fragment was
        // shown.
        if (null != savedInstanceState) {
            val ezding = savedInstanceState.getString("ezdingItem", "")
            ezdingItem = GsonTool.stringToObject<TicketEzdingMovieGroupResultObject>(ezding)

            val coming = savedInstanceState.getString("comingItem", "")
            comingItem = GsonTool.stringToObject<TicketEzdingLuxComingResultObject>(coming)

            exchangeNum = savedInstanceState.getInt("exchangeNum", 0)
            buyNum = savedInstanceState.getInt("buyNum", 0)
        }
    }

    override fun onViewCreated() {
        binding?.let {
            //set basic info
            it.ticketConfirmChtName.text = ezdingItem?.product?.name ?: comingItem?.product?.name
            it.ticketConfirmEngName.text = ezdingItem?.movieGroupEName ?: comingItem?.product?.englishTitle
            // The ezding item's movieLength is used whenever that item exists, even if it is
            // blank, and the coming item's duration only otherwise. A null, blank or "0" value
            // shows the unknown text, so movieLength "0" gives duration_unknown.
            it.ticketConfirmDuration.text = if (null != ezdingItem) {
                if (!ezdingItem?.movieLength.isNullOrBlank()) {
                    if (ezdingItem?.movieLength != "0") {
                        getString(R.string.format_duration, ezdingItem?.movieLength)
                    } else {
                        getString(R.string.duration_unknown)
                    }
                } else {
                    getString(R.string.duration_unknown)
                }
            } else {
                if (!comingItem?.duration.isNullOrBlank()) {
                    if (comingItem?.duration != "0") {
                        getString(R.string.format_duration, comingItem?.duration)
                    } else {
                        getString(R.string.duration_unknown)
                    }
                } else {
                    getString(R.string.duration_unknown)
                }
            }
            // Falls through to the coming item's rating when ezdingItem is null or movieRank()
            // returns null, and to the unknown text when that rating is blank.
            it.ticketConfirmRanking.text = ezdingItem?.movieRank() ?: if (comingItem?.rating.isNullOrBlank()) {
                getString(R.string.ranking_unknown)
            } else {
                comingItem?.rating
            }

            //show release date and location, hide time and seat
            it.ticketConfirmDate.setText(R.string.show_date_release_date)
            // Preorder tickets have no showtime or seat, so those rows and their dividers are
            // hidden and fixed release texts are shown instead.
            it.ticketConfirmTimeTitle.visibility = View.GONE
            it.ticketConfirmTime.visibility = View.GONE
            it.ticketConfirmTimeDivider.visibility = View.GONE
            it.ticketConfirmLocation.setText(R.string.show_location_release_location)
            it.ticketConfirmSeatTitle.visibility = View.GONE
            it.ticketConfirmSeat.visibility = View.GONE
            it.ticketConfirmSeatDivider.visibility = View.GONE

            // A non-numeric ezding price falls through to the coming item's price, and the price
            // becomes 0 if neither parses.
            val price = try {
                (ezdingItem?.product?.ticketPrice?.toIntOrNull() ?: (comingItem?.product?.ticketPrice?.toIntOrNull() ?: 0))
            } catch (e: Exception) {
                0
            }

            val ibonFee = try {
                // Unlike price, the fee prefers the coming item over the ezding item.
                comingItem?.product?.ibonFee_2 ?: (ezdingItem?.product?.ibonFee_2 ?: IBonFee)
            } catch (e: Exception) {
                IBonFee
            }

            // For example, price 300, fee 30, buyNum 2 and exchangeNum 1 give (300 + 30) * 2 + 1 *
            // 30 = 690.
            val sum = ((price + ibonFee) * buyNum + exchangeNum * ibonFee).toString()
            it.ticketConfirmSum.text = getString(R.string.format_dollar, sum)
            it.ticketConfirmPayBy.text = getString(R.string.credit_card)

            //onclick
            it.ticketConfirmBackButton.setOnClickListener {
                popFragment()
            }
            it.ticketConfirmPurchaseButton.setOnClickListener {
                performOrderTicket()
            }

            //tips
            it.ticketConfirmAttentionTitle.visibility = View.VISIBLE
            it.ticketConfirmAttentionContent.visibility = View.VISIBLE
        }
    }

    private fun fetchAccountData() {
        // Refreshes the cached login object after payment. It is replaced only when both the
        // request and the payload succeed, and failures are ignored without any dialog.
        RequestTool.updateAccount(LoginTool.memberId()) { result, data ->
            if (result == HttpTool.Result.Success && null != data) {
                if (data.isSuccess()) LoginTool.loginObject = data
            }
        }
    }

    /**
     * Called after a successful payment to load the finished order, which is then shown on the
     * complete screen.
     */
    private fun fetchOrderRecord(orderSn: String) {
        showLoading()

        RequestTool.ticketPreorderRecordDetail(LoginTool.memberId(), orderSn) { result, data ->
            dismissLoading()

            // Loading is dismissed first, so the spinner never stays up even when the screen is
            // gone and the result is dropped.
            if (isOutOfScreen()) return@ticketPreorderRecordDetail

            when (result) {
                HttpTool.Result.Success -> {
                    if (null != data && data.isSuccess()) {
                        goToComplete(data)
                    } else {
                        // A failed payload with no message still opens the error dialog, using an
                        // empty text.
                        showNormalErrorDialog(data?.message ?: "")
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

    private fun goToComplete(result: TicketPlusRecordDetailResultObject) {
        // Popping to the root first means going back from the complete screen does not return to
        // this confirmation or the payment screen.
        popToRootFragment()
        val fragment = TicketPreorderCompleteFragment().apply {
            recordItem = result
        }
        transitFragment(fragment)
    }

    private fun goToPay(orderSn: String, paymentHtml: String) {
        val fragment = TicketPreorderPayFragment().apply {
            this.orderSn = orderSn
            this.paymentHtml = paymentHtml
        }
        // The pay screen is pushed under the tag "preorderPay".
        transitFragment(fragment, "preorderPay")
    }

    private fun performOrderTicket() {
        showLoading()

        // An empty product id is still sent when neither item has one.
        val id = ezdingItem?.product?.id ?: (comingItem?.product?.id ?: "")
        // Bought and exchanged tickets are ordered as one cart line for the same product.
        val quantity = (buyNum + exchangeNum).toString()
        val memberId = LoginTool.memberId()
        // Contact fields come from the stored user data and become empty strings when no user data
        // exists.
        val contactName = LoginTool.userData()?.name ?: ""
        val contactPhone = LoginTool.userData()?.mobile ?: ""
        val contactEmail = LoginTool.userData()?.email ?: ""

        val param = TicketPlusOrderRequestObject(
            member_id = memberId,
            rcvName = contactName,
            rcvPhone = contactPhone,
            rcvEmail = contactEmail,
            cart = mutableListOf(
                TicketPlusOrderCartRequestObject(
                    product_id = id,
                    qty = quantity
                )
            )
        )

        // Payment starts only after the order succeeds, because the pay request needs the order
        // number returned here.
        RequestTool.ticketPreorderOrder(param) { result, data ->
            dismissLoading()

            if (isOutOfScreen()) return@ticketPreorderOrder

            when (result) {
                HttpTool.Result.Success -> {
                    if (null != data && data.isSuccess()) {
                        // A missing order number is passed on as an empty string.
                        performPay(data.data?.order_sn ?: "")
                    } else {
                        showNormalErrorDialog(data?.message ?: "")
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

    private fun performPay(orderSn: String) {
        showLoading()

        // Here data is the raw response text. It is parsed first as a base result to read the
        // status, and again as a pay result only when web payment is required.
        RequestTool.ticketPreorderPay(TicketPlusPayRequestObject(LoginTool.memberId(), orderSn)) { result, data ->
            dismissLoading()

            if (isOutOfScreen()) return@ticketPreorderPay

            when (result) {
                HttpTool.Result.Success -> {
                    // A body that cannot be parsed as a base result shows the data error dialog.
                    GsonTool.stringToObject<BaseResultObject>(data ?: "")?.let {
                        when {
                            it.isSuccess() -> {
                                // The account refresh runs right away, while the record fetch
                                // waits until the success dialog is dismissed.
                                fetchAccountData()
                                showDialog(
                                    message = getString(R.string.success_order_ticket)
                                ) {
                                    fetchOrderRecord(orderSn)
                                }
                            }
                            // The server asks for browser payment, so its HTML is handed to the
                            // pay screen along with the order number.
                            it.isRequirePayByWeb() -> {
                                goToPay(orderSn, GsonTool.stringToObject<TicketPlusPayResultObject>(data ?: "")?.paymentHtml ?: "")
                            }
                            else -> {
                                // Any other status shows the server message, or an empty text if
                                // it has none.
                                showNormalErrorDialog(it.message ?: "")
                            }
                        }
                    } ?: showDataErrorDialog()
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
}
