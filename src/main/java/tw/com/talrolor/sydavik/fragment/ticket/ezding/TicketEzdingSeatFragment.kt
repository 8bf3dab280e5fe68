/*
 * Hosts the seat-selection web page for a ticket order and carries the order through payment to
 * the completion screen. The caller sets the movie, cinema, session and order items plus the two
 * ticket counts before the fragment is shown. onViewCreated fills the info panel and loads the
 * order's redirect URL into a WebView. When that page navigates to one of the two custom schemes,
 * handleSeat decodes the seat result and offers payment. From there performPay either completes
 * the booking (then fetchOrderRecord and goToComplete) or hands an HTML payment form to the pay
 * fragment. The same items are written to and read back from the saved-state Bundle as JSON
 * strings.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding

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
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketSeatBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.BaseResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingRecordDetailResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSeatShellObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSessionResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketEzdingSeatFragment: BaseFragment<TicketSeatBinding>() {

    private val TAG = "TicketEzdingSeatFragment"
    /**
     * Prefixes of the URLs the seat page navigates to when it reports a result. Everything after
     * the prefix is the URL-encoded JSON payload that handleSeat reads.
     */
    private val schema1 = "js2portable://portal.example?data="
    private val schema2 = "js2portable://portal-alt.example?data="

    /**
     * These items are set by the caller before the fragment is shown, and they are passed on to
     * the pay and complete fragments. orderResultItem also supplies the seat-map URL, its host for
     * HTTP auth, and the order_sn that is paid.
     */
    var movieItem: TicketEzdingMovieGroupResultObject? = null
    var cinemaItem: TicketEzdingCinemaResultObject? = null
    var sessionItem: TicketEzdingSessionResultObject? = null
    var orderResultItem: TicketEzdingOrderResultObject? = null
    var exchangeNum = 0
    var buyNum = 0

    /**
     * Refreshes the cached login object after a successful payment. It runs without a spinner, and
     * every failure, whether network, parsing or a response that is not successful, leaves
     * LoginTool.loginObject unchanged.
     */
    private fun fetchAccountData() {
        RequestTool.updateAccount(LoginTool.memberId()) { result, data ->
            if (result == HttpTool.Result.Success) {
                if (data != null) {
                    if (data.isSuccess()) {
                        LoginTool.loginObject = data
                    }
                }
            }
        }
    }

    private fun fetchOrderRecord(orderSn: String) {
        showLoading()
        // dismissLoading runs before the isOutOfScreen check so the spinner is cleared even if the
        // user has already left. No dialog or navigation is then attempted on a fragment that is
        // off screen.
        RequestTool.ticketEzdingRecordDetail(LoginTool.memberId(), orderSn) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) {
                return@ticketEzdingRecordDetail
            }
            when (result) {
                HttpTool.Result.Success -> {
                    if (data != null && data.isSuccess()) {
                        goToComplete(data)
                    } else {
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

    private fun goToComplete(data: TicketEzdingRecordDetailResultObject) {
        // Pops to the root first, so that Back from the completion screen does not return to the
        // seat map or the payment page of an order that is already finished.
        popToRootFragment()
        val fragment = TicketEzdingCompleteFragment()
        fragment.movieItem = movieItem
        fragment.cinemaItem = cinemaItem
        fragment.sessionItem = sessionItem
        fragment.recordItem = data
        transitFragment(fragment, "ezdingComplete")
    }

    /**
     * The value passed in as sessionId becomes the pay fragment's orderSn, and performPay supplies
     * the order id here. listString is the raw payment HTML, and it may be empty if that parse
     * failed.
     */
    private fun goToPay(sessionId: String, listString: String) {
        val fragment = TicketEzdingPayFragment()
        fragment.movieItem = movieItem
        fragment.cinemaItem = cinemaItem
        fragment.sessionItem = sessionItem
        fragment.orderSn = sessionId
        fragment.paymentHtml = listString
        transitFragment(fragment, "ezdingPay")
    }

    // The seat page reports its result through a custom-scheme URL carrying URL-encoded JSON.
    private fun handleSeat(url: String): Boolean {
        return if (url.startsWith(schema1) || url.startsWith(schema2)) {
            val data = url.removePrefix(schema1).removePrefix(schema2)
            val jsonData = URLDecoder.decode(data, "UTF-8")
            val dataObject: TicketEzdingSeatShellObject? = try {
                val type = object : TypeToken<TicketEzdingSeatShellObject>() {}.type
                val gson = Gson()
                gson.fromJson(jsonData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            val args = dataObject?.args
            if (args != null && args.isSuccess()) {
                val dialogMessage = getString(R.string.success_book_seat)
                val positiveText = getString(R.string.continue_pay)
                val negativeText = getString(R.string.back)
                showActionDialog(
                    message = dialogMessage,
                    positiveButtonText = positiveText,
                    negativeButtonText = negativeText,
                    positiveButtonListener = {
                        performPay(orderResultItem?.data?.order_sn ?: "")
                    },
                    negativeButtonListener = {
                        popFragment()
                    }
                )
            } else {
                // On failure the user can reload the original redirect URL to pick seats again, or
                // pop back.
                val dialogTitle = getString(R.string.error)
                val dialogMessage = dataObject?.args?.message ?: ""
                val positiveText = getString(R.string.reload_seat_map)
                val negativeText = getString(R.string.back)
                showActionDialog(
                    title = dialogTitle,
                    message = dialogMessage,
                    positiveButtonText = positiveText,
                    negativeButtonText = negativeText,
                    positiveButtonListener = {
                        binding?.ticketSeatWebView?.loadUrl(orderResultItem?.redirect ?: "")
                    },
                    negativeButtonListener = {
                        popFragment()
                    }
                )
            }
            // Returning true tells the WebView callers that the URL was consumed, so the
            // custom-scheme URL is never loaded as a page.
            true
        } else {
            false
        }
    }

    private fun performPay(orderId: String) {
        showLoading()
        // The response arrives as a raw string and is parsed here rather than in RequestTool,
        // because one body is read as two different types.
        val request = TicketPlusPayRequestObject(LoginTool.memberId(), orderId)
        RequestTool.ticketEzdingPay(request) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) {
                return@ticketEzdingPay
            }
            when (result) {
                HttpTool.Result.Success -> {
                    // The first parse reads only the common status fields, to choose between three
                    // outcomes: booked, must pay on the web, or error.
                    val dataObject: BaseResultObject? = try {
                        val type = object : TypeToken<BaseResultObject>() {}.type
                        val gson = Gson()
                        gson.fromJson(data ?: "", type)
                    } catch (e: Exception) {
                        LogTool.printErrorLog("GsonTool", e.message ?: "")
                        null
                    }
                    if (dataObject != null) {
                        if (dataObject.isSuccess()) {
                            // The account refresh runs in parallel with the dialog. The record
                            // detail for the completion screen is only fetched once the user
                            // dismisses the dialog.
                            fetchAccountData()
                            val message = getString(R.string.success_order_ticket)
                            showDialog(message = message, listener = {
                                fetchOrderRecord(orderId)
                            })
                        } else if (dataObject.isRequirePayByWeb()) {
                            // The same body is parsed a second time to get paymentHtml. If that
                            // parse fails, goToPay still opens with an empty HTML string.
                            val payObject: TicketPlusPayResultObject? = try {
                                val type = object : TypeToken<TicketPlusPayResultObject>() {}.type
                                val gson = Gson()
                                gson.fromJson(data ?: "", type)
                            } catch (e: Exception) {
                                LogTool.printErrorLog("GsonTool", e.message ?: "")
                                null
                            }
                            goToPay(orderId, payObject?.paymentHtml ?: "")
                        } else {
                            showNormalErrorDialog(dataObject.message ?: "")
                        }
                    } else {
                        showDataErrorDialog()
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

    override fun onResume() {
        super.onResume()
        // Hides the title, bottom tab and member icon, and shows the centred logo and a back
        // button, each time the fragment resumes.
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Gson writes a null item as the text "null", which reads back as null in onViewRestored.
        // An exception falls back to an empty string, which also restores as null.
        val movieData = try {
            val gson = Gson()
            val json = gson.toJson(movieItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("movieItem", movieData)

        val cinemaData = try {
            val gson = Gson()
            val json = gson.toJson(cinemaItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("cinemaItem", cinemaData)

        val sessionData = try {
            val gson = Gson()
            val json = gson.toJson(sessionItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("sessionItem", sessionData)

        val orderData = try {
            val gson = Gson()
            val json = gson.toJson(orderResultItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("orderResultItem", orderData)

        // The counts are stored as plain ints, and their sum is shown as the ticket number.
        outState.putInt("exchangeNum", exchangeNum)

        outState.putInt("buyNum", buyNum)
    }

    override fun onViewCreated() {
        binding?.also { b ->

            b.ticketSeatWebView.settings.javaScriptEnabled = true
            b.ticketSeatWebView.settings.domStorageEnabled = true
            b.ticketSeatWebView.settings.displayZoomControls = false
            b.ticketSeatWebView.settings.setSupportZoom(true)
            b.ticketSeatWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    LogTool.printLog("TicketSeatFragment", "onProgressChanged: $newProgress")
                    // The indicator stays visible until loading reaches 100, then it is removed
                    // from the layout.
                    if (newProgress < 100) {
                        b.ticketSeatIndicator.visibility = View.VISIBLE
                    } else {
                        b.ticketSeatIndicator.visibility = View.GONE
                    }
                }
            }
            b.ticketSeatWebView.webViewClient = object : WebViewClient() {
                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                    // Credentials are supplied only when the auth host matches the host of the
                    // seat-map redirect URL, compared without regard to case. Other hosts, or a
                    // missing redirect, fall through to the default handling.
                    val seatHost = orderResultItem?.redirect?.let { Uri.parse(it).host }
                    if (host != null && seatHost != null && host.equals(seatHost, ignoreCase = true)) {
                        handler?.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
                    } else {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm)
                    }
                }

                // Every navigation is intercepted. Seat results are consumed by handleSeat, and
                // any other URL is loaded into this same WebView, so links never leave the app.
                // Returning true in both branches means the WebView does not load the URL itself.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    LogTool.printLog(TAG, "url: ${request?.url?.toString()}")
                    val url = request?.url?.toString() ?: ""
                    if (handleSeat(url)) {
                        return true
                    }
                    view?.loadUrl(url)
                    return true
                }

                // This String overload is the older callback for earlier API levels, and it
                // applies the same routing as the request-based one.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    LogTool.printLog(TAG, "url: $url")
                    if (handleSeat(url ?: "")) {
                        return true
                    }
                    view?.loadUrl(url ?: "")
                    return true
                }
            }
            // The native reset and confirm buttons are hidden because seat selection and
            // confirmation happen inside the web page.
            b.ticketSeatResetButton.visibility = View.GONE
            b.ticketSeatConfirmButton.visibility = View.GONE

            val infoView = b.ticketSeatInfoLayout
            infoView.ticketInfoName.text = movieItem?.movieGroupCName
            infoView.ticketInfoLocation.text = cinemaItem?.cinemaFullName
            val sessionTime = sessionItem?.sessionTime ?: ""
            // An empty session time is passed through as is, and the date and time fields below
            // come from whatever Calendar DateTool returns.
            val calendar = DateTool.convertShowDatetime(sessionTime)
            // Calendar.MONTH is zero-based, so a March session gives 2 and is shown as 3.
            infoView.ticketInfoDate.text = getString(R.string.format_ticket_info_date,
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            // The version is taken from the cinema's movie entry whose movieGroupID matches the
            // selected movie. If nothing matches, the text is set to null.
            val version = cinemaItem?.movies?.movie?.find {
                it.movieGroupID == movieItem?.movieGroupID
            }?.movieVersion
            infoView.ticketInfoVersion.text = version
            infoView.ticketInfoTime.text = getString(R.string.format_ticket_show_time,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            // For example, 1 exchanged ticket and 2 bought tickets show "3".
            infoView.ticketInfoNum.text = (exchangeNum + buyNum).toString()

            // The seat map is loaded last, after the clients are installed, so its first
            // navigations are already intercepted. A missing redirect loads an empty URL.
            b.ticketSeatWebView.loadUrl(orderResultItem?.redirect ?: "")

        }
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        // Keys and types must match onSaveInstanceState. Missing strings default to empty and
        // missing counts to 0, and a value that fails to parse leaves that item null.
        if (savedInstanceState != null) {

            val movieData = savedInstanceState.getString("movieItem", "")
            movieItem = try {
                val gson = Gson()
                val type = object : TypeToken<TicketEzdingMovieGroupResultObject>() {}.type
                gson.fromJson(movieData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val cinemaData = savedInstanceState.getString("cinemaItem", "")
            cinemaItem = try {
                val gson = Gson()
                val type = object : TypeToken<TicketEzdingCinemaResultObject>() {}.type
                gson.fromJson(cinemaData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val sessionData = savedInstanceState.getString("sessionItem", "")
            sessionItem = try {
                val gson = Gson()
                val type = object : TypeToken<TicketEzdingSessionResultObject>() {}.type
                gson.fromJson(sessionData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val orderData = savedInstanceState.getString("orderResultItem", "")
            orderResultItem = try {
                val gson = Gson()
                val type = object : TypeToken<TicketEzdingOrderResultObject>() {}.type
                gson.fromJson(orderData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            exchangeNum = savedInstanceState.getInt("exchangeNum", 0)

            buyNum = savedInstanceState.getInt("buyNum", 0)

        }
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketSeatBinding {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val b = TicketSeatBinding.inflate(inflater, container, false)
        return b
    }

}
