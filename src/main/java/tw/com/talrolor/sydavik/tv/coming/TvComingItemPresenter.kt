/*
 * Builds and recycles the TvCustomCardView cards for coming items in the grid. Card size is fixed
 * once, at construction, from the screen density. For density 2.0, coverHeight is 240 px and
 * coverWidth is 240 × 880 / 640 = 330 px. Binding fills the titles and loads the horizontal
 * picture, while unbinding puts back a placeholder and clears the text. Each card's setSelected
 * swaps its info-area colour.
 */
package tw.com.talrolor.sydavik.tv.coming

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.gson.vod.VodComingItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView

class TvComingItemPresenter(private val fragment: Fragment): Presenter() {
    /**
     * requireActivity() throws unless the fragment is attached, so the presenter must be created
     * after attachment.
     */
    private val activity = fragment.requireActivity()
    private val dm: DisplayMetrics = fragment.resources.displayMetrics
    private val coverHeight = (dm.density * 120).toInt()
    private val coverWidth = (coverHeight * 880f / 640f).toInt()

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        viewHolder?.view.apply {
            // Size and background colour are set even when the item is not a
            // VodComingItemResultObject; such a card gets no title or picture.
            val cardView = this as? TvCustomCardView ?: return
            cardView.getMainImageView().apply {
                cardView.setMainImageDimensions(coverWidth, coverHeight)
            }
            cardView.setInfoAreaBackgroundColor(
                ContextCompat.getColor(activity, R.color.default_background)
            )
            val comingItem = item as? VodComingItemResultObject ?: return@apply
            cardView.apply {
                setTitleText(comingItem.cname)
                setContentText(comingItem.ename)
                cardType = BaseCardView.CARD_TYPE_INFO_UNDER_WITH_EXTRA
                ImageTool.loadUrl(
                    fragment,
                    comingItem.pic_url_h,
                    this.getMainImageView(),
                    ImageTool.ImageType.HORIZONTAL
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = object : TvCustomCardView(activity) {
            // Selection is shown by switching the info-area colour between vod_select_content_bg
            // and default_background.
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                setInfoAreaBackgroundColor(
                    ContextCompat.getColor(activity,
                        if (selected) R.color.vod_select_content_bg else R.color.default_background
                    )
                )
            }
        }
        return ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        viewHolder?.view.apply {
            // Resetting here keeps a recycled card from showing the previous item while the next
            // one loads.
            val cardView = this as? TvCustomCardView ?: return
            cardView.getMainImageView().apply {
                ImageTool.loadResource(fragment, R.drawable.place_holder_h, cardView.getMainImageView())
            }
            cardView.setTitleText("")
            cardView.setContentText("")
        }
    }
}
