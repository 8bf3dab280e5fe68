/*
 * Shows the detail page for one movie, built from either an ezding movie-group item or a coming
 * item, whichever the caller set before showing the fragment. onViewCreated picks a fill routine:
 * ezdingItem wins if both are set, and the fragment pops itself if neither is. Both routines write
 * into the same binding views and attach click handlers from the companion object. Those handlers
 * read the fragment's fields when clicked and open trailers, web pages, preorder or ezding
 * screens. The two items survive recreation as Gson JSON strings in the saved-state bundle, while
 * the expand flag isMidSpecVisible does not.
 */
package tw.com.talrolor.sydavik.fragment.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken


import androidx.core.text.HtmlCompat

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.VimeoActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.databinding.TicketDetailV2Binding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.fragment.ticket.ezding.TicketEzdingDetailFragment
import tw.com.talrolor.sydavik.fragment.ticket.preorder.TicketPreorderDetailFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingLuxComingResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool

class TicketDetailFragment : BaseFragment<TicketDetailV2Binding>() {
    /**
     * Callers assign at most one of these two before the fragment is shown; they are read again on
     * every click, not only during setup.
     */
    var ezdingItem: TicketEzdingMovieGroupResultObject? = null
    var comingItem: TicketEzdingLuxComingResultObject? = null
    /**
     * Shared by both toggle handlers. It starts false, so director, cast and introduction begin
     * collapsed, and a recreated instance starts collapsed again because the flag is not saved.
     */
    var isMidSpecVisible = false

    // Both items are stored as JSON so the screen can be rebuilt after recreation.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If serialising fails, the error is logged and an empty string is stored under the key,
        // so saving state never throws from here.
        val ezdingJson = try {
            val json = Gson().toJson(ezdingItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("ezdingItem", ezdingJson)
        val comingJson = try {
            val json = Gson().toJson(comingItem)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString("comingItem", comingJson)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        // A null bundle leaves the fields as the caller set them. Otherwise both fields are
        // overwritten, and a parse failure sets that field to null.
        savedInstanceState?.let { bundle ->
            val ezdingJson = bundle.getString("ezdingItem", "")
            ezdingItem = try {
                // The TypeToken supplies the full Type that Gson needs to build the concrete
                // result class.
                val type = object : TypeToken<TicketEzdingMovieGroupResultObject>() {}.type
                Gson().fromJson(ezdingJson, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            val comingJson = bundle.getString("comingItem", "")
            comingItem = try {
                val type = object : TypeToken<TicketEzdingLuxComingResultObject>() {}.type
                Gson().fromJson(comingJson, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
        }
    }

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketDetailV2Binding {
        return TicketDetailV2Binding.inflate(inflater, container, false)
    }

    /**
     * Example: if a restore left both items null, nothing is drawn and popFragment is called
     * instead.
     */
    override fun onViewCreated() {
        if (ezdingItem != null) updateEzding()
        else if (comingItem != null) updateComing()
        else popFragment()
    }

    /**
     * Runs on every resume, so the centred logo and back button are shown again, and the title,
     * bottom tab and member icon are hidden each time this screen returns.
     */
    override fun onResume() {
        super.onResume()
        showLogo(MainActivity.MainLogo.Center)
        showBackButton(true)
        showTitle(false, "")
        showBottomTab(false)
        showMemberIcon(false)
    }

    private fun updateEzding() {
        binding?.also { b ->
            ImageTool.loadUrl(this, ezdingItem?.moviePoster, b.ticketDetailCover, ImageTool.ImageType.VERTICAL)
            b.ticketDetailCover.setOnClickListener { showEzdingCoverImage(this, b, it) }
            b.ticketDetailChtTitle.setText(ezdingItem?.movieGroupCName)
            b.ticketDetailEngTitle.setText(ezdingItem?.movieGroupEName)
            // A null or blank movieLength gives the "unknown" text. Otherwise the raw value is
            // passed to format_duration, so "120" is formatted as given.
            val duration = if (ezdingItem?.movieLength.isNullOrBlank()) getString(R.string.duration_unknown) else getString(R.string.format_duration, ezdingItem?.movieLength)
            // Duration, rank and release date fill the three placeholders of format_ezding_spec in
            // that order. The rank comes from the item's movieRank() method, not a plain field.
            b.ticketDetailSpec.setText(getString(R.string.format_ezding_spec, duration, ezdingItem?.movieRank(), ezdingItem?.movieRelDate))
            b.ticketDetailMiddleSpec.setText(getString(R.string.movie_mid_spec, ezdingItem?.director, ezdingItem?.cast))
            b.ticketDetailIntro.setText(ezdingItem?.introduction)
            // The middle layout toggles the shared flag, and updateMiddleSpec is called right away
            // so the initial collapsed state is applied.
            b.ticketDetailMiddleLayout.setOnClickListener { toggleEzdingMidSpec(this, it) }
            updateMiddleSpec()
            b.ticketDetailTrailerButton.setOnClickListener { playEzdingTrailer(this, it) }
            b.ticketDetailInfoButton.setOnClickListener { openEzdingMovieUrl(this, it) }
            // A null promoteHtml becomes an empty string before parsing. The trim removes leading
            // and trailing whitespace from the converted text.
            b.ticketDetailPromoContent.setText(HtmlCompat.fromHtml(ezdingItem?.promoteHtml ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim())
            // When a product exists, the preorder card shows its price. When it is null, the elvis
            // run branch hides the card.
            ezdingItem?.product?.also {
                b.ticketDetailPreorderCard.visibility = View.VISIBLE
                b.ticketDetailPreorderPrice.text = it.price
            } ?: run {
                b.ticketDetailPreorderCard.visibility = View.GONE
            }
            // This listener is attached even when the card is hidden, and it passes the current
            // ezdingItem to the preorder screen.
            b.ticketDetailPreorderCard.setOnClickListener { openEzdingPreorderDetail(this, it) }
            b.ticketDetailEzdingCard.setOnClickListener { openEzdingDetail(this, it) }
            b.ticketDetailEzdingPrice.setText(ezdingItem?.ezdingPrice)
            // When LoginTool.isPayByIap() is true the ezding purchase card is hidden; otherwise it
            // is shown.
            if (LoginTool.isPayByIap()) b.ticketDetailEzdingCard.visibility = View.GONE
            else b.ticketDetailEzdingCard.visibility = View.VISIBLE
        }
    }

    private fun updateComing() {
        binding?.also { b ->
            ImageTool.loadUrl(this, comingItem?.picUrlV, b.ticketDetailCover, ImageTool.ImageType.VERTICAL)
            b.ticketDetailCover.setOnClickListener { showComingCoverImage(this, b, it) }
            b.ticketDetailChtTitle.setText(comingItem?.title)
            b.ticketDetailEngTitle.setText(comingItem?.englishTitle)
            // Unlike the ezding path, a duration of "0" also counts as unknown. For example, "0"
            // gives duration_unknown and "95" gives format_duration with "95".
            val duration = if (comingItem?.duration.isNullOrBlank()) getString(R.string.duration_unknown) else {
                if (comingItem?.duration != "0") getString(R.string.format_duration, comingItem?.duration)
                else getString(R.string.duration_unknown)
            }
            // A missing rating is replaced by ranking_unknown, whereas the ezding path uses
            // movieRank() directly.
            val rating = if (comingItem?.rating.isNullOrBlank()) getString(R.string.ranking_unknown) else comingItem?.rating
            b.ticketDetailSpec.setText(getString(R.string.format_ezding_spec, duration, rating, comingItem?.beginDate))
            b.ticketDetailMiddleSpec.setText(getString(R.string.movie_mid_spec, comingItem?.director, comingItem?.cast))
            b.ticketDetailIntro.setText(comingItem?.introduction)
            b.ticketDetailMiddleLayout.setOnClickListener { toggleComingMidSpec(this, it) }
            updateMiddleSpec()
            b.ticketDetailTrailerButton.setOnClickListener { playComingTrailer(this, it) }
            b.ticketDetailInfoButton.setOnClickListener { openComingMovieUrl(this, it) }
            b.ticketDetailPromoContent.setText(HtmlCompat.fromHtml(comingItem?.promoteHtml ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim())
            comingItem?.product?.also {
                b.ticketDetailPreorderCard.visibility = View.VISIBLE
                b.ticketDetailPreorderPrice.text = it.price
                // Here the preorder listener is attached only when a product exists, so a hidden
                // card has no handler.
                b.ticketDetailPreorderCard.setOnClickListener { view -> openComingPreorderDetail(this, view) }
            } ?: run {
                b.ticketDetailPreorderCard.visibility = View.GONE
            }
            // Coming items never show the ezding purchase card, whatever isPayByIap returns.
            b.ticketDetailEzdingCard.visibility = View.GONE
        }
    }

    /**
     * The flag drives three views and the arrow together. When expanded, the arrow turns to -90
     * degrees and the three views show; when collapsed, it turns to 90 degrees and they are
     * hidden.
     */
    private fun updateMiddleSpec() {
        binding?.also { b ->
            if (isMidSpecVisible) {
                b.ticketDetailMiddleSpec.visibility = View.VISIBLE
                b.ticketDetailContentTitle.visibility = View.VISIBLE
                b.ticketDetailIntro.visibility = View.VISIBLE
                b.ticketDetailIntroArrow.rotation = -90f
            } else {
                b.ticketDetailMiddleSpec.visibility = View.GONE
                b.ticketDetailContentTitle.visibility = View.GONE
                b.ticketDetailIntro.visibility = View.GONE
                b.ticketDetailIntroArrow.rotation = 90f
            }
        }
    }

    /**
     * Each handler receives the fragment and the clicked view and works through the fragment's
     * members, so values are taken at click time. The view argument is not read by any of them.
     */
    companion object {
        private fun openEzdingPreorderDetail(f: TicketDetailFragment, view: View) {
            f.transitFragment(TicketPreorderDetailFragment().also { it.ezdingItem = f.ezdingItem }, "preorderDetail")
        }
        private fun openEzdingDetail(f: TicketDetailFragment, view: View) {
            f.transitFragment(TicketEzdingDetailFragment().also { it.ezdingItem = f.ezdingItem }, "ezdingDetail")
        }
        /**
         * A null or blank movieUrl makes the click do nothing, with no message.
         */
        private fun openComingMovieUrl(f: TicketDetailFragment, view: View) {
            f.run {
                if (!comingItem?.movieUrl.isNullOrBlank()) {
                    OpenWebTool.openWeb(requireContext(), comingItem?.movieUrl)
                }
            }
        }
        /**
         * With no Vimeo URL a dialog shows empty_trailer. Otherwise an explicit intent starts
         * VimeoActivity with the URL under the "vimeoUrl" extra.
         */
        private fun playComingTrailer(f: TicketDetailFragment, view: View) {
            f.run {
                if (comingItem?.trailerUrlVimeo.isNullOrBlank()) {
                    showDialog(message = getString(R.string.empty_trailer))
                } else {
                    Intent(Intent.ACTION_VIEW).also {
                        it.setClass(requireContext(), VimeoActivity::class.java)
                        it.putExtra("vimeoUrl", comingItem?.trailerUrlVimeo)
                        startActivity(it)
                    }
                }
            }
        }
        /**
         * Opens the image viewer from the cover view with the vertical poster URL used at load
         * time.
         */
        private fun showComingCoverImage(f: TicketDetailFragment, b: TicketDetailV2Binding, view: View) {
            ImageTool.showImageViewer(f, b.ticketDetailCover, f.comingItem?.picUrlV)
        }
        private fun toggleComingMidSpec(f: TicketDetailFragment, view: View) {
            f.run {
                isMidSpecVisible = isMidSpecVisible.not()
                updateMiddleSpec()
            }
        }
        /**
         * Uses the same "preorderDetail" tag as the ezding preorder path but fills comingItem on
         * the new fragment instead of ezdingItem.
         */
        private fun openComingPreorderDetail(f: TicketDetailFragment, view: View) {
            f.transitFragment(TicketPreorderDetailFragment().also { it.comingItem = f.comingItem }, "preorderDetail")
        }
        private fun openEzdingMovieUrl(f: TicketDetailFragment, view: View) {
            f.run {
                if (!ezdingItem?.movieUrl.isNullOrBlank()) {
                    OpenWebTool.openWeb(requireContext(), ezdingItem?.movieUrl)
                }
            }
        }
        private fun playEzdingTrailer(f: TicketDetailFragment, view: View) {
            f.run {
                if (ezdingItem?.trailerUrlVimeo.isNullOrBlank()) {
                    showDialog(message = getString(R.string.empty_trailer))
                } else {
                    Intent(Intent.ACTION_VIEW).also {
                        it.setClass(requireContext(), VimeoActivity::class.java)
                        it.putExtra("vimeoUrl", ezdingItem?.trailerUrlVimeo)
                        startActivity(it)
                    }
                }
            }
        }
        private fun showEzdingCoverImage(f: TicketDetailFragment, b: TicketDetailV2Binding, view: View) {
            ImageTool.showImageViewer(f, b.ticketDetailCover, f.ezdingItem?.moviePoster)
        }
        /**
         * Behaves the same as toggleComingMidSpec. Both flip the one shared flag and redraw the
         * section.
         */
        private fun toggleEzdingMidSpec(f: TicketDetailFragment, view: View) {
            f.run {
                isMidSpecVisible = isMidSpecVisible.not()
                updateMiddleSpec()
            }
        }
    }
}
