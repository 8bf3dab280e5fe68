/*
 * Builds a screen of social-media entries, split into a gpp group of three and a gp group of four.
 * Each entry reuses the same item layout: an icon, a title string and a click handler. A click
 * asks ApiTool for that entry's link and hands it to OpenWebTool, with Facebook entries using
 * openFb and the rest using openWeb. onResume sets the shared host chrome, and onViewCreated wires
 * the entries once the binding exists.
 */
package tw.com.talrolor.sydavik.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.databinding.SocialAccountBinding
import tw.com.talrolor.sydavik.tool.OpenWebTool

class SocialAccountFragment : BaseFragment<SocialAccountBinding>() {
    /**
     * This runs on every resume, not only the first, so the back button, centered logo and hidden
     * title, tab and member icon are restored after another fragment has changed the host's shared
     * chrome.
     */
    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onViewCreated() {
        // A null binding skips all wiring, leaving the entries without icons, titles or click
        // handlers.
        binding?.let { binding ->
            binding.socialAccountGppFbLayout.let { layout ->
                layout.socialAccountItemIcon.setImageResource(R.drawable.social_account_fb_icon)
                layout.socialAccountItemTitle.setText(R.string.fb)
                // The listener is on the whole root, so a tap anywhere in the row opens the link.
                layout.root.setOnClickListener { view -> openGppFacebook(view) }
            }
            binding.socialAccountGppIgLayout.let { layout ->
                layout.socialAccountItemIcon.setImageResource(R.drawable.social_account_ig_icon)
                layout.socialAccountItemTitle.setText(R.string.ig)
                layout.root.setOnClickListener { view -> openGppInstagram(view) }
            }
            binding.socialAccountGppYtLayout.let { layout ->
                layout.socialAccountItemIcon.setImageResource(R.drawable.social_account_yt_icon)
                layout.socialAccountItemTitle.setText(R.string.yt)
                layout.root.setOnClickListener { view -> openGppYoutubeLink(view) }
            }
            // The gp group repeats the gpp Facebook, Instagram and YouTube icons and titles, so
            // the groups differ only in which ApiTool link each row opens.
            binding.socialAccountGpFbLayout.let { layout ->
                layout.socialAccountItemIcon.setImageResource(R.drawable.social_account_fb_icon)
                layout.socialAccountItemTitle.setText(R.string.fb)
                layout.root.setOnClickListener { view -> openGpFacebook(view) }
            }
            binding.socialAccountGpIgLayout.let { layout ->
                layout.socialAccountItemIcon.setImageResource(R.drawable.social_account_ig_icon)
                layout.socialAccountItemTitle.setText(R.string.ig)
                layout.root.setOnClickListener { view -> openGpInstagram(view) }
            }
            binding.socialAccountGpYtLayout.let { layout ->
                layout.socialAccountItemIcon.setImageResource(R.drawable.social_account_yt_icon)
                layout.socialAccountItemTitle.setText(R.string.yt)
                layout.root.setOnClickListener { view -> openGpYoutube(view) }
            }
            // TikTok exists only in the gp group, which is why that group has four entries and gpp
            // has three.
            binding.socialAccountGpTiktokLayout.let { layout ->
                layout.socialAccountItemIcon.setImageResource(R.drawable.social_account_tiktok_icon)
                layout.socialAccountItemTitle.setText(R.string.tiktok)
                layout.root.setOnClickListener { view -> openGpTiktok(view) }
            }
        }
    }

    /**
     * Facebook links go through OpenWebTool.openFb, while every other entry uses openWeb.
     */
    private fun openGppFacebook(view: View) {
        OpenWebTool.openFb(requireContext(), ApiTool.gppFB())
    }

    private fun openGppInstagram(view: View) {
        OpenWebTool.openWeb(requireContext(), ApiTool.gppIG())
    }

    private fun openGppYoutubeLink(view: View) {
        OpenWebTool.openWeb(requireContext(), ApiTool.gppYT())
    }

    /**
     * Like the gpp Facebook entry, this one uses openFb, but with the gp link from ApiTool.
     */
    private fun openGpFacebook(view: View) {
        OpenWebTool.openFb(requireContext(), ApiTool.gpFB())
    }

    private fun openGpInstagram(view: View) {
        OpenWebTool.openWeb(requireContext(), ApiTool.gpIG())
    }

    private fun openGpYoutube(view: View) {
        OpenWebTool.openWeb(requireContext(), ApiTool.gpYT())
    }

    private fun openGpTiktok(view: View) {
        OpenWebTool.openWeb(requireContext(), ApiTool.gpTiktok())
    }

    /**
     * attachToRoot is false, so the fragment framework, not the inflater, adds the view to the
     * container.
     */
    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SocialAccountBinding = SocialAccountBinding.inflate(inflater, container, false)
}
