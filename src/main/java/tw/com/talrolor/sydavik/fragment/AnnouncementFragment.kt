/*
 * Shows the announcement page in a WebView. onViewCreated turns on JavaScript and zoom and
 * attaches a client. The client answers HTTP auth only for the announcement host and sends every
 * other link out of the app through OpenWebTool. It then loads ApiTool.announcement(). onResume
 * sets the header, logo, bottom tab and member icon each time the page becomes visible.
 */
package tw.com.talrolor.sydavik.fragment

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.databinding.AnnouncementBinding
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

// 公告
class AnnouncementFragment : BaseFragment<AnnouncementBinding>() {

    override fun binding(inflater: LayoutInflater, group: ViewGroup?): AnnouncementBinding {
        // 設定公告檔檢視
        val binding = AnnouncementBinding.inflate(inflater, group, false)
        return binding
    }

    override fun onViewCreated() {
        binding?.announcementWebView?.run {
            // 設定 WebView 相關參數
            val settings = settings
            settings.setJavaScriptEnabled(true)
            settings.setSupportZoom(true)
            settings.setBuiltInZoomControls(true)

            // 設定 WebViewClient
            webViewClient = object : WebViewClient() {
                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                    // Credentials are sent only when the challenge host matches the announcement
                    // URL's host, ignoring case. A null host or any other host cancels the
                    // request.
                    if (host != null && host.equals(Uri.parse(ApiTool.announcement()).host, ignoreCase = true)) {
                        handler?.proceed("YOUR_USERNAME", "YOUR_PASSWORD")
                    } else {
                        handler?.cancel()
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return handleUrl(view, request?.url?.toString())
                }
                // Older platforms call the String overload instead of the WebResourceRequest one,
                // so both forward to handleUrl.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = handleUrl(view, url)
                private fun handleUrl(view: WebView?, url: String?): Boolean {
                    LogTool.printLog("Announcement", "handle url: $url")
                    // handleUrl returns true in every case, so the WebView never follows a link
                    // itself. A link to the announcement URL is dropped. A link containing
                    // "facebook.com" or "fb.com" goes to openFb, and anything else, a null URL
                    // included, goes to openWeb. The first loadUrl does not pass through this
                    // check.
                    if (url != ApiTool.announcement()) {
                        if (url?.contains("facebook.com") == true || url?.contains("fb.com") == true) {
                            OpenWebTool.openFb(requireContext(), url)
                        } else {
                            // 開啟其他網頁
                            OpenWebTool.openWeb(requireContext(), url)
                        }
                    }
                    return true
                }
            }

            // 載入網頁
            loadUrl(ApiTool.announcement())
        }
    }

    /**
     * The header state is applied again on every resume, so it is restored when the user comes
     * back from another page.
     */
    override fun onResume() {
        super.onResume()

        // 畫面標題和 Title 文字鈕顯示
        val title = getString(R.string.bottom_tab_announcement)
        showTitle(false, title)
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showBackButton(false)
        showMemberIcon(true)
    }
}
