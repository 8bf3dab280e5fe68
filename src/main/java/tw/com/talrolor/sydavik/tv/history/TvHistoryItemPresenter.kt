/*
 * Shows one watch-history entry as a Leanback card with its cover, title and resume point.
 * onCreateViewHolder builds a TvCustomCardView whose selected state swaps the info-area colour and
 * starts or stops the content marquee. onBindViewHolder sizes the cover, fills the title and an
 * hours/minutes/seconds progress line from a HistoryObject, then loads the cover URL through
 * ImageTool. onUnbindViewHolder puts the placeholder back and clears both texts so a recycled card
 * shows nothing stale.
 */
package tw.com.talrolor.sydavik.tv.history

import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.Presenter

import androidx.core.content.ContextCompat

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView

class TvHistoryItemPresenter(private val fragment: Fragment) : Presenter() {
    private val activity: FragmentActivity = fragment.requireActivity()
    private val dm: DisplayMetrics = fragment.resources.displayMetrics
    /**
     * Cover width is 120dp in pixels, and the height keeps a 500:714 portrait ratio; at density
     * 2.0 that gives 240 wide and 240*714/500 = 342.72, truncated to 342.
     */
    private val coverWidth = (dm.density * 120).toInt()
    private val coverHeight = (coverWidth * 714f / 500f).toInt()

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val cardView = object : TvCustomCardView(activity) {
            // Each focus change re-applies both the background colour and the content ellipsis, so
            // a card never keeps the highlighted look after losing selection.
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                setInfoAreaBackgroundColor(ContextCompat.getColor(
                    activity,
                    if (selected)
                        R.color.vod_select_content_bg
                    else
                        R.color.default_background
                ))

                findViewById<TextView>(R.id.custom_card_content)
                    .apply {
                        ellipsize = if (selected) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
                        // -1 repeats the marquee without end while selected; 0 stops it when
                        // ellipsis goes back to END.
                        marqueeRepeatLimit = if (selected) -1 else 0
                    }
            }
        }
        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // Any view that is not a TvCustomCardView is left untouched.
        val cardView = viewHolder?.view as? TvCustomCardView?: return
        cardView.setMainImageDimensions(coverWidth, coverHeight)
        cardView.setInfoAreaBackgroundColor(ContextCompat.getColor(activity, R.color.default_background))

        val contentView = cardView.findViewById<TextView>(R.id.custom_card_content)
        contentView.setSingleLine(true)

        // Size, background and single-line mode are already set before this check, so a
        // non-HistoryObject item leaves the card styled but with no new text or image.
        val data = item as? HistoryObject ?: return

        val watchedString: String = data.vodTitle
        cardView.setTitleText(watchedString)

        val resumePosition : Long = data.resumePosition
        // resumePosition is in milliseconds; 3,725,000 gives 3725 s, so seconds 5, minutes 2 and
        // hours 1. Hours are not wrapped, so long positions show more than 24.
        val seconds = (resumePosition / 1000) % 60
        val minutes = (resumePosition / (1000 * 60)) % 60
        val hours = (resumePosition / (1000 * 60 * 60))

        val progressText = fragment.getString(
            R.string.format_history_progress, hours, minutes, seconds
        )
        cardView.setContentText(progressText)
        cardView.cardType = 3

        ImageTool.loadUrl( fragment, data.vodCover, cardView.getMainImageView(), ImageTool.ImageType.VERTICAL)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        val cardView = viewHolder?.view as? TvCustomCardView ?: return
        // Reset the cover to the placeholder image
        ImageTool.loadResource(
            fragment,
            R.drawable.place_holder_v,
            cardView.getMainImageView()
        )
        cardView.setTitleText("")
        cardView.setContentText("")
    }
}
