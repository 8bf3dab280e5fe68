/*
 * Shows a seat-selection web page for a ticket order and turns the page's seat choice into a
 * hand-off to the attention step. The caller sets plusItem, buyNum and exchangeNum before the view
 * is built. onViewCreated fills the event header, configures the WebView and calls fetchSeatData,
 * whose HTML is loaded with ApiTool.domain() as its base URL. Navigations to either custom prefix
 * are caught by handleSeat, which decodes the JSON seat list, enables confirm only when the seat
 * count equals buyNum + exchangeNum, and rewires confirm to a dialog that leads to goNext. The
 * three fields are saved to and restored from the instance-state bundle.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import java.util.Calendar
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketSeatBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatSelectedDetailObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatSelectedObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketPlusSeatFragment: BaseFragment<TicketSeatBinding>() {

    /**
     * Event and session data set by the caller. It is read for the header and the seat request,
     * and passed unchanged to the next fragment; when it is null the header texts are null and the
     * request sends empty ids.
     */
    var plusItem: TicketPlusDataResultObject? = null
    /**
     * The sum of exchangeNum and buyNum is the seat quota: it is sent as quota, shown as the
     * ticket count, and must equal the number of picked seats. For example, buyNum 2 and
     * exchangeNum 1 send quota "3" and require three seats.
     */
    var exchangeNum = 0
    var buyNum = 0

    /**
     * Prefixes of the URLs the seat page navigates to when seats are picked; the text after
     * "data=" is URL-encoded JSON.
     */
    private val schema1 = "js2portable://videoapp.example?data="
    private val schema2 = "js2portable://portal.videoapp.example?data="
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

        // If serialization throws, an empty string is stored instead, so the "plusItem" key is
        // still written.
        val plusItemString = try {
            Gson().toJson(plusItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("plusItem", plusItemString)
        outState.putInt("exchangeNum", exchangeNum)
        outState.putInt("buyNum", buyNum)
    }

    override fun onViewCreated() {
        binding?.let { binding ->
            binding.ticketSeatWebView.settings.let { settings ->
                settings.javaScriptEnabled = true
                settings.displayZoomControls = false
                settings.domStorageEnabled = true
                settings.setSupportZoom(true)
                settings.useWideViewPort = true
            }
            binding.ticketSeatWebView.webChromeClient = object: WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    LogTool.printLog("TicketSeatFragment", "onProgressChanged: ${newProgress}")
                    // The spinner stays visible until the page reports 100 percent progress.
                    binding.ticketSeatIndicator.visibility = when(newProgress < 100) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                }
            }
            binding.ticketSeatWebView.webViewClient = object: WebViewClient() {
                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // Credentials are offered only when the challenge's host matches the host of
                    // ApiTool.domain(), ignoring case; a challenge from any other host, or with a
                    // null host, is cancelled.
                    if (host != null && host.equals(Uri.parse(ApiTool.domain()).host, ignoreCase = true)) {
                        handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
                    } else {
                        handler?.cancel()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Both overloads route through handleSeat. Ordinary URLs are loaded into this
                    // same WebView, and returning true in every case keeps any URL from being
                    // handed to another app.
                    val url = request?.url?.toString() ?: ""
                    if(!handleSeat(url)) {
                        view?.loadUrl(url)
                    }
                    return true
                }

                // Deprecated overload, used on platform versions that do not call the
                // request-based one.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if(!handleSeat(url ?: "")) {
                        view?.loadUrl(url ?: "")
                    }
                    return true
                }
            }
            // This confirm listener applies only until the first seat callback, because handleSeat
            // replaces it with the confirmation dialog. Before that, confirm opens the attention
            // step with an empty seat list.
            binding.ticketSeatResetButton.setOnClickListener(this::onResetClick)
            binding.ticketSeatConfirmButton.setOnClickListener(this::onConfirmClick)

            binding.ticketSeatInfoLayout.let { layout ->
                layout.ticketInfoName.text = plusItem?.eventCname
                layout.ticketInfoLocation.text = plusItem?.eventLocation
                // Calendar.MONTH is zero-based, hence the +1: for March it returns 2, which is
                // shown as 3.
                DateTool.convertEventDatetime(plusItem?.eventDatetime ?: "").let { calendar ->
                    layout.ticketInfoDate.text = getString(R.string.format_ticket_info_date, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                    layout.ticketInfoVersion.text = " "
                    layout.ticketInfoTime.text = getString(R.string.format_ticket_show_time, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
                }
                layout.ticketInfoNum.text = (buyNum + exchangeNum).toString()
            }
            fetchSeatData()
        }
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.let { saveBundle ->
            val plusItemString = saveBundle.getString("plusItem", "")

            // A missing key falls back to the empty-string default. A parse failure is logged and
            // leaves plusItem null.
            this.plusItem = try {
                Gson().fromJson(plusItemString, object : TypeToken<TicketPlusDataResultObject>() {}.type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            this.exchangeNum = saveBundle.getInt("exchangeNum", 0)
            this.buyNum = saveBundle.getInt("buyNum", 0)
        }
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketSeatBinding {
        return TicketSeatBinding.inflate(inflater, container, false)
    }

    private fun onConfirmClick(view: View) {
        goToAttention()
    }

    private fun onResetClick(view: View) {
        // Reset leaves this screen instead of clearing the selection inside the page.
        popFragment()
    }

    // Intercepts the seat map page's selection callback; returns false for ordinary URLs
    private fun handleSeat(url: String): Boolean {
        if(url.startsWith(schema1) || url.startsWith(schema2)) {
            // Only one prefix can be present, so removing both in turn leaves just the payload,
            // which is URL-decoded as UTF-8 before JSON parsing.
            val seatData = URLDecoder.decode(url.removePrefix(schema1).removePrefix(schema2), "UTF-8")

            // Malformed JSON is logged and gives null. The seat count is then null, which never
            // equals the quota, so confirm stays disabled.
            val pickSeatObject: TicketSeatSelectedObject? = try {
                Gson().fromJson(seatData, object : TypeToken<TicketSeatSelectedObject>() {}.type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            // The button is enabled only when the picked count matches the quota; with quota 3,
            // two seats disable it and three enable it. The listener is replaced on every
            // callback, so it always holds the latest selection.
            binding?.ticketSeatConfirmButton?.let { button ->
                button.isEnabled = pickSeatObject?.args?.seats?.size == buyNum + exchangeNum
                // Each seat is formatted with its row and column, joined with newlines and trimmed
                // to drop the last newline. A positive answer passes the seats to goNext.
                button.setOnClickListener {
                    this@TicketPlusSeatFragment.showActionDialog(
                        title = getString(R.string.ticket_seat_confirm),
                        message = pickSeatObject?.args?.seats?.map { item ->
                            getString(R.string.format_seat, item.row, item.col)
                        }?.fold("") { result, item -> result + item + "\n" }?.trim() ?:"",
                        positiveButtonListener = {
                            goNext(pickSeatObject?.args?.seats ?: listOf())
                        })
                }
            }
            // True tells the caller the URL was consumed, so the WebView never tries to load the
            // custom scheme.
            return true
        }
        return false
    }

    /**
     * Builds the same fragment under the same "plusAttention" tag as goNext, differing only in the
     * empty seat list.
     */
    private fun goToAttention() {
        val fragment = TicketPlusAttentionFragment().apply {
            this.plusItem = this@TicketPlusSeatFragment.plusItem
            this.exchangeNum = this@TicketPlusSeatFragment.exchangeNum
            this.buyNum = this@TicketPlusSeatFragment.buyNum
            this.seats = listOf()
        }
        transitFragment(fragment, "plusAttention")
    }

    private fun goNext(seats: List<TicketSeatSelectedDetailObject>) {
        val fragment = TicketPlusAttentionFragment().apply {
            this.plusItem = this@TicketPlusSeatFragment.plusItem
            this.exchangeNum = this@TicketPlusSeatFragment.exchangeNum
            this.buyNum = this@TicketPlusSeatFragment.buyNum
            this.seats = seats
        }
        transitFragment(fragment, "plusAttention")
    }

    private fun fetchSeatData() {
        showLoading()
        // Quota is the string form of the ticket sum. Without plusItem, both ids are sent empty.
        val request = TicketSeatRequestObject(
            member_id = LoginTool.memberId(),
            session_id = plusItem?.sessionId ?: "",
            event_id = plusItem?.eventId ?: "",
            quota = (buyNum + exchangeNum).toString()
        )
        // dismissLoading runs before the screen check so the indicator is cleared even when the
        // fragment is gone; after that, nothing touches the view.
        RequestTool.ticketPlusSeat(request) { result, data ->
            dismissLoading()
            if(isOutOfScreen()) {
                return@ticketPlusSeat
            }
            // Any result other than the three named ones falls into the empty branch, leaving the
            // page unloaded with no dialog.
            when(result) {
                HttpTool.Result.Success -> {
                    if(data?.isSuccess() == true) {
                        // The response body is HTML. It is loaded with the API domain as base URL
                        // so relative links resolve against that host, which is also the one host
                        // the auth handler answers.
                        binding?.ticketSeatWebView?.loadDataWithBaseURL(ApiTool.domain(), data.data ?: "", "text/html", "UTF-8", null)
                    } else {
                        showNormalErrorDialog(data?.message ?: "")
                    }
                }
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                else -> {}
            }
        }
    }

}
