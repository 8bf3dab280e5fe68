/*
 * Shows a payment page in a WebView by rendering the caller-supplied paymentHtml with the API
 * domain as its base URL. Every navigation passes through handleSeat: URLs starting with one of
 * two custom schemes carry a URL-encoded JSON result, and all other URLs are loaded in the same
 * WebView. When that result reports success, the record detail for orderSn is fetched; on success
 * the stack is popped to root and TicketPreorderCompleteFragment is pushed with the record. HTTP
 * auth challenges get credentials only for the API host.
 */
package tw.com.talrolor.sydavik.fragment.ticket.preorder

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

class TicketPreorderPayFragment : BaseFragment<TicketPayBinding>() {

    /**
     * These are the prefixes handleSeat looks for; the text after either one is the URL-encoded
     * JSON payload.
     */
    private val schema1 = "js2portable://portal.example?data="
    private val schema2 = "js2portable://portal.vendor.example?data="

    /**
     * Read once in onViewCreated, so it must be set before the view is created.
     */
    var paymentHtml = ""

    /**
     * Not taken from the scheme payload; fetchOrderRecord uses this value after a successful
     * result, so the caller must set it beforehand.
     */
    var orderSn = ""

    override fun onResume() {
        super.onResume()
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketPayBinding? {
        return TicketPayBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "SetWebViewClient")
    override fun onViewCreated() {
        binding?.apply {

            // web view 設定
            val webSettings = ticketPayWebView.settings
            // JavaScript and DOM storage are on so the loaded payment page's scripts and web
            // storage work inside the view.
            webSettings.javaScriptEnabled = true
            webSettings.displayZoomControls = false
            webSettings.setSupportZoom(true)
            webSettings.useWideViewPort = true
            webSettings.domStorageEnabled = true

            // 設計進度條
            ticketPayWebView.webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    LogTool.printLog("TicketPayFragment", "onProgressChanged: $newProgress")
                    // The spinner stays visible until progress reaches 100.
                    ticketPayIndicator.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }

            }

            // 設計 client
            ticketPayWebView.webViewClient = object : WebViewClient() {

                // http auth
                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?,
                ) {
                    // Credentials go only to a host equal to the API domain's host, ignoring case;
                    // any other host, including a null one, has the request cancelled.
                    if (isApiHost(host)) {
                        handler?.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER")
                    } else {
                        handler?.cancel()
                    }
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // This overload serves API 21 and later, and the string one below serves older
                    // versions. Both return true and call loadUrl themselves, so each navigation
                    // is checked by handleSeat and ordinary pages stay in this WebView. A null URL
                    // becomes "".
                    val urlString = request?.url?.toString() ?: ""

                    if (!handleSeat(urlString)) {
                        view?.loadUrl(urlString)
                    }

                    return true
                }

                @Suppress("Deprecation")
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    urlString: String?,
                ): Boolean {
                    // Same rule as the request-based overload, for the deprecated string callback.
                    if (!handleSeat(urlString ?: "")) {
                        view?.loadUrl(urlString ?: "")
                    }

                    return true
                }

            }

            // 顯示網頁
            ticketPayWebView.loadDataWithBaseURL(
                ApiTool.domain(),
                paymentHtml,
                "text/html",
                "UTF-8",
                null
            )

        }
    }


    private fun isApiHost(host: String?): Boolean {
        val apiHost = Uri.parse(ApiTool.domain()).host
        return !host.isNullOrEmpty() && host.equals(apiHost, ignoreCase = true)
    }

    private fun handleSeat(url: String): Boolean {
        // Returns false for ordinary URLs so the caller loads them.
        if (!url.startsWith(schema1) && !url.startsWith(schema2)) {
            return false
        }

        /** 取得 schema 之後的 json 字串 */
        val result = URLDecoder.decode(
            url
                .removePrefix(schema1)
                .removePrefix(schema2),
            "UTF-8"
        )

        LogTool.printLog("TicketPreorderPay", "result = $result")

        // If the decoded text fails to parse or the result is not a success, nothing is fetched,
        // but true is still returned so the scheme URL is never loaded.
        val ticketPlusPayShellResultObject =
            GsonTool.stringToObject<TicketPlusPayShellResultObject>(result)

        // 若單子建立成功，抓取訂單資訊
        if (ticketPlusPayShellResultObject?.isSuccess() == true) {
            fetchOrderRecord(orderSn)
        }

        return true
    }

    private fun fetchOrderRecord(orderSn: String){
        // The loading spinner is dismissed at the start of the callback, before the screen check,
        // so it is cleared even if the fragment has left the screen.
        showLoading()

        RequestTool.ticketPreorderRecordDetail(
            memberId = LoginTool.memberId(),
            orderSn = orderSn
        ) { result, data ->
            dismissLoading()
            // Skips all dialogs and navigation once the fragment is no longer on screen.
            if(isOutOfScreen()) return@ticketPreorderRecordDetail

            when(result){

                // 成功
                HttpTool.Result.Success -> {
                    // Even with an HTTP success, a missing body or a failed isSuccess shows the
                    // server message, or an empty one if there is no body.
                    if(data==null || !data.isSuccess()){
                        showNormalErrorDialog(data?.message ?: "")
                    } else {
                        goToComplete(data)
                    }
                }

                // 解析錯誤
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                // 網路錯誤
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                else -> Unit
            }
        }

    }

    private fun goToComplete(recordItem: TicketPlusRecordDetailResultObject){
        // Clears the stack to root first, so the payment page is gone and the complete screen sits
        // directly above root.
        popToRootFragment()

        val fragment = TicketPreorderCompleteFragment()
        // Assigned before transitFragment so the complete fragment's onViewCreated can read it.
        fragment.recordItem = recordItem

        transitFragment(fragment)
    }

}
