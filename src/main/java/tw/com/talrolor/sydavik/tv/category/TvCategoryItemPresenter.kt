/*
 * Builds and binds leanback cards for plain text items, each item's String becoming the card
 * title. Image size, background and badges are reset on every bind, because presenters reuse cards
 * across items. Selection is shown by recolouring the card's info area.
 */
package tw.com.talrolor.sydavik.tv.category

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView

/**
 * Draws the category and hashtag names (String items) as text cards.
 */
class TvCategoryItemPresenter(private val fragment: Fragment) : Presenter() {

    private val dm: DisplayMetrics = fragment.resources.displayMetrics
    /**
     * 160 dp in pixels: at density 2.0 this is 320.
     */
    private val cardWidth = (dm.density * 160).toInt()

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context = parent.context
        val cardView = object : TvCustomCardView(context) {
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                // A selected card takes the selection background colour; when it loses selection,
                // it goes back to the default colour.
                setInfoAreaBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.vod_select_content_bg else R.color.default_background))
            }
        }
        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        val cardView = viewHolder?.view as? TvCustomCardView ?: return
        cardView.setMainImageDimensions(cardWidth, 0)
        // Reset on every bind, so a reused card that was selected does not keep the selection
        // colour.
        cardView.setInfoAreaBackgroundColor(ContextCompat.getColor(cardView.context, R.color.default_background))
        cardView.getExclusiveImageView().visibility = View.GONE
        cardView.getSingleOrderTag().visibility = View.GONE
        // A null or non-String item gives an empty title.
        cardView.setTitleText(item as? String ?: "")
        cardView.setContentText("")
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}
}
