/*
 * Runs a payment page in a WebView and watches its navigation for a result callback. The HTML in
 * `paymentHtml` is loaded with `ApiTool.domain()` as its base URL. Every navigation is
 * intercepted: URLs that start with one of two custom-scheme prefixes are decoded into a
 * `TicketPlusPayShellResultObject`, and all other URLs are loaded explicitly. When the callback
 * reports success, the order record for `orderSn` and `LoginTool.memberId()` is fetched. A
 * successful fetch replaces the stack with `TicketPlusCompleteFragment`. Callers must set
 * `paymentHtml` before the view is created, and `orderSn` before the page can report a result.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLDecoder
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketPayBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayShellResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketPlusPayFragment : BaseFragment<TicketPayBinding>() {

    /*
     *
     * Override fun
     *
     */

    override fun binding(inflater: LayoutInflater, group: ViewGroup?): TicketPayBinding {
        return TicketPayBinding.inflate(inflater, group, false)
    }

    override fun onResume() {
        super.onResume()

        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    override fun onViewCreated() {
        binding?.apply {
            // The payment page's scripts need JavaScript and DOM storage. The wide viewport and
            // pinch zoom are on, with no on-screen zoom buttons.
            ticketPayWebView.settings.apply {
                javaScriptEnabled = true
                displayZoomControls = false
                setSupportZoom(true)
                useWideViewPort = true
                domStorageEnabled = true
            }

            ticketPayWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    LogTool.printLog(
                        "TicketPayFragment", "onProgressChanged: ${newProgress}"
                    )
                    // The indicator stays visible until progress reaches 100, so it disappears
                    // only when the page has fully loaded.
                    ticketPayIndicator.visibility =
                        if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }

            ticketPayWebView.webViewClient = object : WebViewClient() {

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // Credentials are sent only when the requesting host matches the API domain's
                    // host, ignoring case; any other host gets the default WebViewClient handling.
                    val domainHost = Uri.parse(ApiTool.domain()).host
                    if (host != null && domainHost != null &&
                        host.equals(domainHost, ignoreCase = true)) {
                        handler?.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
                    } else {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString() ?: ""

                    // Both overrides always return true, so the WebView never navigates on its
                    // own: ordinary URLs are reloaded explicitly, and callback URLs are never
                    // loaded at all.
                    if (!handleSeat(url)) {
                        view?.loadUrl(url)
                    }

                    return true
                }

                // Older platform versions call this String overload instead of the
                // WebResourceRequest one, so it repeats the same logic.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView?, url: String?
                ): Boolean {
                    val urlStr = url ?: ""

                    if (!handleSeat(urlStr)) {
                        view?.loadUrl(urlStr)
                    }

                    return true
                }
            }

            // Using the API domain as the base URL makes relative links and same-origin checks in
            // the inline HTML resolve against that domain.
            ticketPayWebView.loadDataWithBaseURL(
                ApiTool.domain(),
                paymentHtml,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /*
     *
     * Declare value and fun
     *
     */

    private val schema1 = "js2portable://ticket.example?data="

    private val schema2 = "js2portable://ticket-alt.example?data="

    // Consumes the payment page's callback URL; returns false for ordinary URLs
    private fun handleSeat(str: String): Boolean {
        // The prefix match is case-sensitive.
        if (!str.startsWith(schema1, false) &&
            !str.startsWith(schema2, false)) {
            return false
        }

        // Only one prefix can match, so removing both leaves just the percent-encoded payload. For
        // example, "%7B%22a%22%3A1%7D" decodes to {"a":1}.
        val result = URLDecoder.decode(
            str.removePrefix(schema1).removePrefix(schema2),
            "UTF-8"
        )

        LogTool.printLog("TicketPlusPay", "result = $result")

        // If parsing yields null or the result is not a success, nothing happens, but true is
        // still returned so the callback URL is not loaded.
        GsonTool.stringToObject<TicketPlusPayShellResultObject>(result)?.apply {
            if (isSuccess()) {
                // The label selects the fragment's orderSn rather than any member of the parsed
                // result that is in scope inside apply.
                fetchOrderRecord(this@TicketPlusPayFragment.orderSn)
            }
        }

        return true
    }

    private fun fetchOrderRecord(orderSn: String) {
        showLoading()
        RequestTool.ticketPlusRecordDetail(
            LoginTool.memberId(),
            orderSn
        ) { result, data ->

            dismissLoading()

            // Once the fragment has left the screen, the response is dropped so no dialog or
            // transition runs on it.
            if (isOutOfScreen()) {
                return@ticketPlusRecordDetail
            }

            when (result) {
                HttpTool.Result.Success -> {
                    // Parsed data with success opens the completion screen, and parsed data
                    // without it shows the server message; null data falls through to an error
                    // dialog with an empty message.
                    data?.apply {
                        if (isSuccess()) {
                            goToComplete(this)
                        } else {
                            showNormalErrorDialog(message ?: "")
                        }

                        return@ticketPlusRecordDetail
                    }
                    showNormalErrorDialog("")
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

    private fun goToComplete(data: TicketPlusRecordDetailResultObject?) {
        // The stack is popped back to its root before the completion screen is pushed.
        popToRootFragment()
        transitFragment(TicketPlusCompleteFragment().apply {
            recordItem = data
        })
    }

    /**
     * The order number used for the record lookup once payment succeeds; it stays empty unless the
     * caller sets it.
     */
    var orderSn = ""

    /**
     * The HTML is read once, in onViewCreated, so it must be assigned before the view is built.
     */
    var paymentHtml = ""
}
