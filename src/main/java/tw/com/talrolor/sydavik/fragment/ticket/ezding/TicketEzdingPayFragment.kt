/*
 * Shows a payment page from an HTML string in a WebView and watches every navigation for one of
 * two callback URL prefixes. handleSeat decodes the JSON carried after the prefix, and on success
 * fetchOrderRecord asks the server for the record of orderSn. A successful record makes
 * goToComplete open TicketEzdingCompleteFragment with that record and the movie, cinema and
 * session items given to this fragment. paymentHtml and orderSn must be set before the view is
 * created, since onViewCreated loads the page once.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import java.net.URLDecoder
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketPayBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingRecordDetailResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSessionResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayShellResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketEzdingPayFragment : BaseFragment<TicketPayBinding>() {
    var movieItem: TicketEzdingMovieGroupResultObject? = null

    var cinemaItem: TicketEzdingCinemaResultObject? = null

    var sessionItem: TicketEzdingSessionResultObject? = null

    var orderSn: String = ""

    var paymentHtml: String = ""

    /** Callback URL prefix sent back by the payment page */
    private val schema1: String = "js2portable://portal.example?data="

    /** Callback URL prefix sent back by the payment page */
    private val schema2: String = "js2portable://portal-alt.example?data="

    /**
     * 抓取訂單 返回訊息
     */
    private fun fetchOrderRecord(orderSn: String) {
        showLoading()
        // The callback can arrive late, so the loading dialog is dismissed first and everything
        // else is skipped when isOutOfScreen is true.
        RequestTool.ticketEzdingRecordDetail(LoginTool.memberId(), orderSn) { result, data ->
            dismissLoading()
            if (this.isOutOfScreen()) {
                return@ticketEzdingRecordDetail
            }

            // A reply where isSuccess() is not true shows its message, or an empty one when data
            // or message is null; result values other than these three are ignored.
            when (result) {
                HttpTool.Result.Success -> {
                    if (data?.isSuccess() == true) {
                        goToComplete(data)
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

    /**
     * 轉置完成頁面
     */
    private fun goToComplete(item: TicketEzdingRecordDetailResultObject) {
        // Runs before transitFragment, so the pop happens first and the completion fragment is
        // pushed afterwards.
        popToRootFragment()

        val fragment = TicketEzdingCompleteFragment()
        fragment.recordItem = item
        fragment.movieItem = movieItem
        fragment.cinemaItem = cinemaItem
        fragment.sessionItem = sessionItem
        transitFragment(fragment)
    }

    /**
     * 處理成功回應
     */
    private fun handleSeat(url: String): Boolean {
        // Returning true stops the WebView from loading the URL itself; URLs without either prefix
        // return false and load normally, and the match is case-sensitive.
        if (url.startsWith(schema1, false) || url.startsWith(schema2, false)) {
            // Only one prefix can match, so the other removePrefix leaves the string unchanged;
            // the remaining percent-encoded data is decoded as UTF-8 before JSON parsing.
            val result1 = url.removePrefix(schema1).removePrefix(schema2)
            val result = URLDecoder.decode(result1, "UTF-8")
            LogTool.printLog("TicketPlusPay", "result = $result")
            val data = GsonTool.stringToObject<TicketPlusPayShellResultObject>(result)
            // If parsing fails or isSuccess() is not true, the callback URL is still consumed and
            // nothing else happens, leaving the user on this page.
            if (data?.isSuccess() == true) {
                fetchOrderRecord(orderSn)
            }
            return true
        }
        return false
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketPayBinding {
        val binding = TicketPayBinding.inflate(inflater, container, false)
        return binding
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated() {
        binding?.run {
            ticketPayWebView.settings.run {
                javaScriptEnabled = true
                displayZoomControls = false
                setSupportZoom(true)
                useWideViewPort = true
                domStorageEnabled = true
            }
            ticketPayWebView.webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(
                        view: WebView?,
                        newProgress: Int,
                    ) {
                        super.onProgressChanged(view, newProgress)
                        LogTool.printLog("TicketPayFragment", "onProgressChanged: $newProgress")
                        // The indicator shows while the page loads, for example at 40, and hides
                        // at 100.
                        ticketPayIndicator.visibility =
                            if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }
            ticketPayWebView.webViewClient =
                object : WebViewClient() {
                    // Both overloads route to handleSeat, so callbacks are caught whichever one
                    // the WebView calls; a null URL becomes an empty string that matches no
                    // prefix.
                    @RequiresApi(Build.VERSION_CODES.M)
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        val url = request?.url?.toString() ?: ""

                        return handleSeat(url)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?,
                    ): Boolean {

                        return handleSeat(url ?: "")
                    }

                    override fun onReceivedHttpAuthRequest(
                        view: WebView?,
                        handler: HttpAuthHandler?,
                        host: String?,
                        realm: String?,
                    ) {
                        // Credentials are given only when the challenging host equals the host of
                        // ApiTool.domain(), ignoring case; a null or different host cancels the
                        // request.
                        if (host != null && host.equals(Uri.parse(ApiTool.domain()).host, ignoreCase = true)) {
                            handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
                        } else {
                            handler?.cancel()
                        }
                    }
                }

            // With ApiTool.domain() as base URL, relative links and scripts in paymentHtml resolve
            // against that domain.
            ticketPayWebView.loadDataWithBaseURL(ApiTool.domain(), paymentHtml, "text/html", "UTF-8", null)
        }
    }
}
