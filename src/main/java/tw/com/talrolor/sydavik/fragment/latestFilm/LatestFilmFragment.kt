/*
 * Hosts a WebView that loads ApiTool.latestFilm() with JavaScript, DOM storage and a JsInterface
 * bridge. Back presses first step back through the WebView history and finish the activity once
 * none remains. The callback is enabled in onViewCreated and onResume and disabled in onPause and
 * onDestroyView, so it only intercepts while this fragment is in front. The fragment adds itself
 * as a MenuProvider on resume and removes itself on pause. For OldPaid members the menu offers
 * ticket and exclusive entries that switch fragments through transitFragment.
 */
package tw.com.talrolor.sydavik.fragment.latestFilm

import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberStatus
import tw.com.talrolor.sydavik.databinding.WebBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.exclusive.ExclusiveFragment
import tw.com.talrolor.sydavik.fragment.ticket.TicketFragment
import tw.com.talrolor.sydavik.tool.LogTool

class LatestFilmFragment : BaseFragment<WebBinding>(), MenuProvider {
    private val TAG = LatestFilmFragment::class.java.simpleName
    /**
     * The same callback object is kept for the fragment's whole life and re-registered with each
     * new view's lifecycle owner.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@LatestFilmFragment.isOutOfScreen()) return

                // With no binding the press is still consumed but nothing happens.
                this@LatestFilmFragment.binding?.let { binding ->
                    when (binding.webView.canGoBack()) {
                        true -> binding.webView.goBack()
                        false -> this@LatestFilmFragment.activity?.finish()
                    }
                }
            }
        }

    // 選單
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps repeated onCreateMenu calls from adding duplicates. Members other
        // than OldPaid get an empty menu.
        menu.clear()
        if (LoginTool.memberStatus() == MemberStatus.OldPaid) {
            // Menu.FIRST is 1, so the IDs are 11 and 12, and they must match the cases in
            // onMenuItemSelected.
            menu.add(0, Menu.FIRST + 10, 0, R.string.bottom_tab_ticket)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            menu.add(0, Menu.FIRST + 11, 0, R.string.bottom_tab_exclusive)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.backPressedCallback.isEnabled = false
    }

    override fun onMenuClosed(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            Menu.FIRST + 10 -> this.transitFragment(TicketFragment())
            Menu.FIRST + 11 -> this.transitFragment(ExclusiveFragment())
        }

        // Reports every item as handled, including IDs not matched above.
        return true
    }

    override fun onPause() {
        super.onPause()

        (this.activity as? MenuHost)?.removeMenuProvider(this)
        this.backPressedCallback.isEnabled = false
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onResume() {
        super.onResume()

        this.showBackButton(false)
        this.showTitle(false, this.getString(R.string.bottom_tab_latest_film))
        this.showLogo(MainActivity.MainLogo.Center)
        this.showBottomTab(true)
        this.showMemberIcon(true)

        (this.activity as? MenuHost)?.addMenuProvider(this)
        this.backPressedCallback.isEnabled = true
    }

    override fun onViewCreated() {
        // 開啟返回鍵監聽
        this.backPressedCallback.isEnabled = true
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when this view is
        // destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(
            this.viewLifecycleOwner,
            this.backPressedCallback
        )

        this.binding?.apply {
            // 網頁
            val settings = this.webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // 載入
            this.webView.apply {
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)

                        // The bar shows until loading reports 100 percent.
                        progressBar.visibility =
                            if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }
                webViewClient = object : WebViewClient() {
                    override fun onReceivedHttpAuthRequest(
                        view: WebView?,
                        handler: HttpAuthHandler?,
                        host: String?,
                        realm: String?
                    ) {
                        // Credentials are supplied only when the challenging host matches the host
                        // of the latest-film URL, ignoring case. Other hosts get WebViewClient's
                        // default handling, which cancels the request.
                        val siteHost = Uri.parse(ApiTool.latestFilm()).host
                        if (host != null && siteHost != null && host.equals(siteHost, ignoreCase = true)) {
                            handler?.proceed(
                                "HTTP_AUTH_USERNAME",
                                "HTTP_AUTH_PASSWORD"
                            )
                        } else {
                            super.onReceivedHttpAuthRequest(view, handler, host, realm)
                        }
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        LogTool.printLog(this@LatestFilmFragment.TAG, "url: ${request?.url?.toString()}")
                        // Returning false lets the WebView load every URL itself. The override
                        // only logs it.
                        return false
                    }
                }
                // Exposes JsInterface to page scripts under the global name Android, which needs
                // javaScriptEnabled set above.
                addJavascriptInterface(JsInterface(), "Android")
            }
            this.webView.loadUrl(ApiTool.latestFilm())
        }
    }

    override fun binding(inflater: LayoutInflater, group: ViewGroup?) =
        WebBinding.inflate(inflater, group, false)
}
