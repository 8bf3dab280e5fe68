/*
 * Shows a payment HTML page in a WebView and turns the page's navigations to a custom callback
 * scheme into a dialog, closing this screen on success. The caller must set paymentHtml before the
 * view is created. onViewCreated configures the WebView and installs a client that intercepts
 * every navigation. It then loads the HTML against the API domain as base URL, or pops at once
 * when the HTML is blank.
 */
package tw.com.talrolor.sydavik.fragment.subs

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.URLDecoder

import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.databinding.WebBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.subs.PayShellResultObject
import tw.com.talrolor.sydavik.tool.GsonTool

class CreditCardFragment : BaseFragment<WebBinding>() {

    /**
     * Read only once, in onViewCreated, so setting it after the view exists changes nothing on
     * screen.
     */
    var paymentHtml = ""

    private val schema1 = "js2portable://app.example?data="
    private val schema2 = "js2portable://portal.example?data="

    // Handles the payment page's callback scheme; returns false for ordinary URLs.
    private fun handleContent(url: String): Boolean = if (url.startsWith(schema1) || url.startsWith(schema2)) {
        // Both prefixes are removed in turn, and only the matching one changes the string, leaving
        // the URL-encoded JSON payload that followed "data=".
        val decodeData = url.removePrefix(schema1).removePrefix(schema2)
        val data = URLDecoder.decode(decodeData, "UTF-8")
        val resp: PayShellResultObject? = GsonTool.stringToObject<PayShellResultObject>(data)
        // A payload that fails to parse still shows a dialog, with an empty message, and the
        // screen stays open.
        val message = resp?.args?.message ?: ""
        showDialog(message = message)
        if (resp?.isSuccess() == true) {
            popFragment()
        }
        true
    } else {
        false
    }


    // HTTP auth credentials belong to the API server only.
    private fun isApiHost(host: String?): Boolean {
        // Only hosts are compared, ignoring case. When the domain is null, the empty string gives
        // a URI whose host is null, so no credentials are sent.
        val apiHost = Uri.parse(ApiTool.domain() ?: "").host
        return host != null && apiHost != null && host.equals(apiHost, ignoreCase = true)
    }

    private fun loadWeb(content: String?) {
        binding?.webView?.apply {
            visibility = View.VISIBLE
            // With the API domain as base URL, relative links and same-origin requests in the HTML
            // resolve against that server.
            loadDataWithBaseURL(ApiTool.domain(), content ?: "", "text/html", "UTF-8", null)
        }
    }

    override fun onViewCreated() {
        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            displayZoomControls = false
            setSupportZoom(true)
            useWideViewPort = true
            domStorageEnabled = true
        }

        binding?.webView?.webViewClient = object : WebViewClient() {

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                if (isApiHost(host)) {
                    handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                val url_string = request?.url?.toString() ?: ""

                // Returning true in every case keeps the WebView from navigating by itself. Other
                // URLs are loaded explicitly, and callback URLs are consumed.
                if (!handleContent(url_string)) {
                    view?.loadUrl(url_string)
                }
                return true
            }
        }
        if(paymentHtml.isNotBlank()){
            loadWeb(paymentHtml)
        }
        else{
            popFragment()
        }
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?) = WebBinding.inflate(inflater, container, false)
}
