/*
 * Shows the detail page for one upcoming title held in comingItem. The header is either an
 * embedded Vimeo player in a WebView or a tappable cover image, chosen by whether a video link
 * exists. Below it sit the titles, a duration/ranking line, a director/actor/launch spec and an
 * HTML intro. comingItem is written as JSON in onSaveInstanceState and read back in
 * onViewRestored. Touching the player shows a fullscreen icon, a delayed runnable hides it, and
 * tapping the icon opens VimeoActivity with the link.
 */
package tw.com.talrolor.sydavik.fragment.coming

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.text.HtmlCompat
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.VimeoActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.databinding.ComingDetailBinding
import tw.com.talrolor.sydavik.databinding.VimeoEmbedBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool

class ComingDetailFragment : BaseFragment<ComingDetailBinding>() {
    /**
     * This is kept as one field so the same instance can be removed and reposted, which restarts
     * the hide timer instead of stacking several pending hides.
     */
    private val vimeoFullscreenRunnable = Runnable {
        hideFullscreenIcon()
    }
    /**
     * This must be set before the view is built. If it is null, the cover branch is taken and the
     * text fields fall back to the unknown strings or null values.
     */
    var comingItem: VodComingItemResultObject? = null

    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val json = GsonTool.objectToString(comingItem)
        // The "comingItem" key must match the one read in onViewRestored.
        outState.putString("comingItem", json)
    }

    override fun onViewCreated() {
        binding?.let { binding ->
            if (!comingItem?.vimeo_video_link.isNullOrBlank()) {
                binding.comingDetailVimeoEmbedLayout.root.visibility = View.VISIBLE
                binding.comingDetailCover.visibility = View.GONE
                val screenWidth = resources.displayMetrics.widthPixels
                val params1 = binding.comingDetailVimeoEmbedLayout.root.layoutParams
                params1.width = screenWidth
                // The height keeps a 1920:1080 ratio to the screen width. For example, a width of
                // 1080 gives 1080 * 1080 / 1920 = 607.5, which truncates to 607.
                params1.height = (screenWidth * 1080f / 1920).toInt()
                binding.comingDetailVimeoEmbedLayout.let { layout ->
                    val vimeoVideoLink = comingItem?.vimeo_video_link
                    setupVimeoLayout(layout, vimeoVideoLink)
                }
            } else {
                binding.comingDetailVimeoEmbedLayout.root.visibility = View.GONE
                binding.comingDetailCover.visibility = View.VISIBLE
                ImageTool.loadUrl(this, comingItem?.pic_url_h, binding.comingDetailCover, ImageTool.ImageType.HORIZONTAL)
                binding.comingDetailCover.setOnClickListener { view -> showCoverViewer(view, binding) }
            }
            binding.comingDetailInfoChtTitle.text = comingItem?.cname
            binding.comingDetailInfoEngTitle.text = comingItem?.ename
            // Both a blank value and "0" show the unknown-duration string. Any other value is
            // shown with " min" appended, so "95" becomes "95 min".
            val duration = if (comingItem?.duration.isNullOrBlank()) {
                getString(R.string.duration_unknown)
            } else {
                if (comingItem?.duration == "0") {
                    getString(R.string.duration_unknown)
                } else {
                    "${comingItem?.duration} min"
                }
            }
            val rank = if (comingItem?.ranking.isNullOrBlank()) {
                getString(R.string.ranking_unknown)
            } else {
                comingItem?.ranking
            }
            binding.comingDetailInfoDurationAndRank.text = getString(R.string.format_duration_ranking, duration, rank)
            // launched_time is split on single spaces.
            val dateList = comingItem?.launched_time?.split(" ")
            // Only exactly two parts (date and time) produce the dated spec, which becomes "<date>
            // (<weekday>) <time>". Any other shape, including null, no time or extra spaces, uses
            // coming_future_spec, which has no date.
            val spec = if (dateList?.size == 2) {
                getString(R.string.coming_spec,
                    comingItem?.director,
                    comingItem?.actor,
                    dateList[0] + " (" + DateTool.getChtWeekDay(DateTool.convertEventDatetime(comingItem?.launched_time ?: "")) + ") " + dateList[1]
                )
            } else {
                getString(R.string.coming_future_spec,
                    comingItem?.director,
                    comingItem?.actor)
            }
            binding.comingDetailInfoSpec.text = spec
            // A null intro becomes an empty string, so fromHtml always receives a value.
            binding.comingDetailInfoIntro.text = HtmlCompat.fromHtml(comingItem?.intro ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        // Restoration happens only when a bundle is present. Otherwise comingItem keeps whatever
        // was assigned before.
        savedInstanceState?.let { bundle ->
            val json = bundle.getString("comingItem", "")
            comingItem = GsonTool.stringToObject<VodComingItemResultObject>(json)
        }
    }

    private fun setupVimeoLayout(layout: VimeoEmbedBinding, vimeoUrl: String?) {
        val webSettings = layout.vimeoEmbedPlayerView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        layout.vimeoEmbedPlayerView.webViewClient = object : WebViewClient() {
            // Returning true stops the default handling, and loadUrl then loads the target in this
            // same WebView, so links clicked inside the player stay in the embed.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url?.toString() ?: "")
                return true
            }
        }
        layout.vimeoEmbedFullscreenIcon.setOnClickListener { view -> openVimeoActivity(vimeoUrl, view) }
        // Touching the player shows the fullscreen icon and hides it again after 3 seconds
        layout.vimeoEmbedPlayerView.setOnTouchListener { _, event ->
            try {
                // Only ACTION_DOWN restarts the timer, so each new touch keeps the icon visible
                // for a further 3000 ms.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    layout.vimeoEmbedPlayerView.removeCallbacks(vimeoFullscreenRunnable)
                    layout.vimeoEmbedPlayerView.postDelayed(vimeoFullscreenRunnable, 3000L)
                    layout.vimeoEmbedFullscreenIcon.visibility = View.VISIBLE
                }
            } catch (_: Exception) {
            }
            // Returning false leaves the event unconsumed, so the WebView still gets the touch and
            // the player stays controllable.
            false
        }
        // The link and the two fixed values fill the placeholders of the vimeo_html string
        // resource.
        val html = getString(R.string.vimeo_html, vimeoUrl, "100%", "92")
        // The page is loaded with ApiTool.domain() as its base URL, so the embedded HTML runs
        // under that origin.
        layout.vimeoEmbedPlayerView.loadDataWithBaseURL(ApiTool.domain(), html, "text/html", "UTF-8", null)
    }

    private fun hideFullscreenIcon() {
        try {
            // The runnable can fire after the view is gone. A null binding then makes this a
            // no-op.
            val vimeoEmbedFullscreenIcon = binding?.comingDetailVimeoEmbedLayout?.vimeoEmbedFullscreenIcon
            vimeoEmbedFullscreenIcon?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    private fun openVimeoActivity(url: String?, view: View) {
        Intent(Intent.ACTION_VIEW).also { intent ->
            intent.setClass(requireContext(), VimeoActivity::class.java)
            // VimeoActivity receives the link under the "vimeoUrl" extra. A null link is passed as
            // is.
            intent.putExtra("vimeoUrl", url)
            startActivity(intent)
        }
    }

    private fun showCoverViewer(view: View, binding: ComingDetailBinding) {
        // The viewer opens from the cover view with the same pic_url_h image that was loaded into
        // it.
        ImageTool.showImageViewer(this, binding.comingDetailCover, comingItem?.pic_url_h)
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ComingDetailBinding = ComingDetailBinding.inflate(inflater, container, false)

}
