package tw.com.talrolor.sydavik.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.databinding.VimeoBinding

/** Full-screen Vimeo player: shows the embed of the "vimeoUrl" extra in a WebView. */
class VimeoActivity : BaseActivity<VimeoBinding>() {

    override fun binding(): VimeoBinding {
        return VimeoBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vimeoUrl = intent.getStringExtra("vimeoUrl") ?: ""

        binding.vimeoPlayerView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    view?.loadUrl(request?.url?.toString() ?: "")
                    return true
                }
            }
            val html = getString(R.string.vimeo_html, vimeoUrl, "100%", "100%")
            loadDataWithBaseURL(ApiTool.domain(), html, "text/html", "UTF-8", null)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.vimeoPlayerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.vimeoPlayerView.onResume()
    }

    override fun onDestroy() {
        binding.vimeoPlayerView.destroy()
        super.onDestroy()
    }
}
