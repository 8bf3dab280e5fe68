/*
 * Shows the page at ApiTool.gpTv() in a WebView, with a progress bar that follows the load
 * progress. onViewCreated sets up the WebView and its two clients, loads the page, and registers a
 * back callback tied to the view lifecycle. onResume and onPause turn that callback on and off and
 * add or remove the fragment as a menu provider, so its toolbar entries and back handling apply
 * only while it is resumed. Back presses step through the WebView history and finish the activity
 * once no history is left.
 */
package tw.com.talrolor.sydavik.fragment.tv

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
import tw.com.talrolor.sydavik.tool.OpenWebTool

class GpTvFragment : BaseFragment<WebBinding>(), MenuProvider {

    private val TAG = "GpTvFragment"

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Only OldPaid members get the two entries, and ids 11 and 12 must match the branches in
        // onMenuItemSelected.
        if (LoginTool.memberStatus() == MemberStatus.OldPaid) {
            menu.add(0, 11, 0, R.string.bottom_tab_ticket).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            menu.add(0, 12, 0, R.string.bottom_tab_exclusive).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            11 -> {
                transitFragment(TicketFragment())
            }
            12 -> {
                transitFragment(ExclusiveFragment())
            }
        }
        // Returns true for every id, so any selected item counts as handled, including ids without
        // a branch.
        return true
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onPause() {
        super.onPause()
        (activity as? MenuHost)?.removeMenuProvider(this)
        // While paused, back presses reach other callbacks instead of driving this WebView.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()

        showBackButton(false)
        showTitle(false, getString(R.string.bottom_tab_tv))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(true)
        (activity as? MenuHost)?.addMenuProvider(this)
        // Re-enabled here because onPause turned it off.
        backPressedCallback.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        backPressedCallback.isEnabled = false
    }

    /**
     * Created enabled, but added with viewLifecycleOwner in onViewCreated, so the dispatcher drops
     * it once the view is destroyed.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When isOutOfScreen reports true, the press is still consumed but nothing
                // happens.
                if (isOutOfScreen()) {
                    return
                }
                if (binding?.webView?.canGoBack() == true) {
                    binding?.webView?.goBack()
                } else {
                    // With no page history left, the whole activity closes rather than just this
                    // fragment.
                    activity?.finish()
                }
            }
        }

    override fun onViewCreated() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        binding?.let { binding ->
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(
                        view: WebView?,
                        newProgress: Int
                    ) {
                        super.onProgressChanged(view, newProgress)
                        LogTool.printLog(TAG, "onProgressChanged: $newProgress")
                        // For example, progress 60 keeps the bar visible and 100 hides it.
                        binding.progressBar.visibility =
                            if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }
            binding.webView.webViewClient =
                object : WebViewClient() {
                    override fun onReceivedHttpAuthRequest(
                        view: WebView?,
                        handler: HttpAuthHandler?,
                        host: String?,
                        realm: String?
                    ) {
                        // Credentials are supplied only when the challenging host equals the host
                        // of the gpTv address, ignoring case; a challenge from any other host, or
                        // one with a null host, is cancelled.
                        if (host != null && host.equals(Uri.parse(ApiTool.gpTv()).host, ignoreCase = true)) {
                            handler?.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
                        } else {
                            handler?.cancel()
                        }
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // YouTube links are opened outside the app
                        if (request?.url?.host?.contains("youtube", ignoreCase = true) == true) {
                            val url =
                                request.url.toString().replace("intent://", "https://")
                            OpenWebTool.openOutsideWeb(requireContext(), url)
                            return true
                        }
                        // http and https links load in this same WebView, while any other scheme,
                        // such as tel or mailto, is handed to OpenWebTool.
                        if (request?.url?.scheme == "http" || request?.url?.scheme == "https") {
                            view?.loadUrl(request.url.toString())
                        } else {
                            // If the request or its url is null, this returns true without opening
                            // anything.
                            OpenWebTool.openOutsideWeb(requireContext(), request?.url ?: return true)
                            return true
                        }
                        // Returning true skips the WebView's default handling, so the explicit
                        // loadUrl above does the navigation.
                        return true
                    }
                }
            // This first load starts the progress callbacks that drive the progress bar.
            binding.webView.loadUrl(ApiTool.gpTv())
        }
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebBinding {
        return WebBinding.inflate(inflater, container, false)
    }
}
