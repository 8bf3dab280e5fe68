/*
 * Plays a Vimeo video full-screen in a WebView. onCreate sets up the WebView, then asks VimeoTool
 * for the player config of the URL in the extra. The callback moves to the main thread, then
 * either loads a page built from R.string.vimeo_html or shows an error toast and finishes.
 */
package tw.com.talrolor.sydavik.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.databinding.VimeoBinding
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ToastTool
import tw.com.talrolor.sydavik.tool.VimeoTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Full-screen Vimeo player: asks the player config of the "vimeoUrl" extra and plays the stream it names in a WebView. */
class VimeoActivity : BaseActivity<VimeoBinding>() {

    override fun binding(): VimeoBinding {
        return VimeoBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is still passed to fetchVideoData.
        val vimeoUrl = intent.getStringExtra("vimeoUrl") ?: ""

        binding.vimeoPlayerView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Every navigation loads in this same WebView, and a null request loads an empty
                // URL.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    view?.loadUrl(request?.url?.toString() ?: "")
                    return true
                }
            }
        }
        // The player config names the stream (VimeoResultObject.hlsUrl); the page then plays it.
        VimeoTool.fetchVideoData(vimeoUrl, null) { result, data ->
            CoroutineScope(Dispatchers.Main).launch {
                // The callback can arrive after the activity is gone, and then nothing is touched.
                if (isDestroyed) return@launch
                // A failed request, null data and a null hlsUrl all give "", so each one takes the
                // error path.
                val stream = if (result == HttpTool.Result.Success) data?.hlsUrl ?: "" else ""
                if (stream.isBlank()) {
                    ToastTool.make(this@VimeoActivity, getString(R.string.error_trailer))
                    finish()
                } else {
                    // The template is filled with the stream URL and two "100%" values.
                    val html = getString(R.string.vimeo_html, stream, "100%", "100%")
                    // Relative URLs in the page resolve against ApiTool.domain().
                    binding.vimeoPlayerView.loadDataWithBaseURL(ApiTool.domain(), html, "text/html", "UTF-8", null)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The WebView follows the activity's pause and resume.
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
