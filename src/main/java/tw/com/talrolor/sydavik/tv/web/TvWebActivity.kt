/*
 * Hosts a WebView for one page with JavaScript and DOM storage on, shows a progress bar while the
 * page loads, and sends back presses to the page history first.
 */
package tw.com.talrolor.sydavik.tv.web

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity

import tw.com.talrolor.sydavik.databinding.WebBinding

/**
 * Shows the page given by the "url" extra (register, terms, privacy) in a WebView.
 */
class TvWebActivity : FragmentActivity() {

    /**
     * Held so onBackPressed can reach the WebView, and cleared in onDestroy so the views are not
     * kept past the activity.
     */
    private var binding: WebBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WebBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Shown until progress reaches 100, then removed from the layout.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // When the "url" extra is missing, an empty string is loaded.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = binding?.webView
        // Steps back through the page history; back leaves the activity only on the first page.
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
