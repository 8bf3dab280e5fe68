/*
 * Renders each string item of the member grid as a TvCustomCardView with a square image and a
 * title, picking the icon and title by matching the item against the login and register strings.
 * The activity and display density are read once, when the presenter is constructed, so it must be
 * built while the fragment is attached. Cards override setSelected to swap the info area between
 * the selected and default background colours.
 */
package tw.com.talrolor.sydavik.tv.member

import android.util.DisplayMetrics
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter

import androidx.core.content.ContextCompat

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView

class TvMemberItemPresenter(private val  fragment: Fragment): Presenter() {

    private val activity = fragment.requireActivity()
    private val dm: DisplayMetrics = fragment.resources.displayMetrics
    /**
     * 120 dp in pixels, used as both width and height of the image; for example, density 2.0 gives
     * 240 px.
     */
    private val coverHeight = (dm.density * 120).toInt()

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // Anonymous subclass so that focus changes recolour the info area.
        val cardView = object: TvCustomCardView(activity) {
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                val bgColor = ContextCompat.getColor(activity, if (selected) R.color.vod_select_content_bg else R.color.default_background)
                setInfoAreaBackgroundColor(bgColor)
            }
        }
        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // A null holder, or a view that is not a TvCustomCardView, is skipped.
        val cardView = viewHolder?.view as? TvCustomCardView ?: return
        cardView.setMainImageDimensions(coverHeight, coverHeight)
        // Reset on every bind, so a reused card starts with the unselected colour.
        cardView.setInfoAreaBackgroundColor(ContextCompat.getColor(activity, R.color.default_background))
        // An item matching neither string leaves the card's title and image as they were.
        when (item) {
            fragment.getString(R.string.login) -> {
                cardView.setTitleText(fragment.getString(R.string.login))
                ImageTool.loadResource(fragment, R.drawable.login_icon, cardView.getMainImageView())
            }
            fragment.getString(R.string.register) -> {
                cardView.setTitleText(fragment.getString(R.string.register))
                ImageTool.loadResource(fragment, R.drawable.register_icon, cardView.getMainImageView())
            }
        }
    }

    /**
     * Nothing is released on unbind.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}
}
