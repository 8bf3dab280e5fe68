/*
 * Binds VOD entries to TvCustomCardView cards in a leanback list. A bound item can be a full
 * VodItemResultObject, which is shown at once. It can also be a String subid, whose details are
 * fetched with VodTool.getItem before display, or null, which yields a fixed "more" card. The
 * card's tag holds the subid being loaded and is cleared on unbind, so a fetch that finishes after
 * the card was recycled for another item is ignored.
 */
package tw.com.talrolor.sydavik.tv.vod

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class TvVodItemPresenter(private val fragment: Fragment) : Presenter() {
    private val dm = fragment.resources.displayMetrics
    /**
     * The cover is 120 dp wide with a 500:714 aspect ratio. At density 2.0 that is 240 px wide and
     * 240 * 714 / 500 = 342.72, truncated to 342 px high.
     */
    private val coverWidth = (dm.density * 120).toInt()
    private val coverHeight = (coverWidth * 714f / 500f).toInt()

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        (viewHolder?.view as? TvCustomCardView)?.let { cardView ->
            cardView.setMainImageDimensions(coverWidth, coverHeight)
            // Non-String items leave the tag null, so no pending fetch can match this card.
            cardView.tag = item as? String
            fragment.context?.let {
                cardView.setInfoAreaBackgroundColor(ContextCompat.getColor(it, R.color.default_background))
            }

            if (item == null) {
                cardView.setTitleText("看更多")
                cardView.setContentText("")
                cardView.getExclusiveImageView().visibility = View.GONE
                cardView.getSingleOrderTag().visibility = View.GONE
                ImageTool.loadResource(fragment, R.drawable.more_icon, cardView.getMainImageView())
            } else {
                (item as? VodItemResultObject)?.let {
                    cardView.setupView(it)
                } ?: (item as? String)?.let {video_subid ->
                    fragment.context?.let { context ->
                        CoroutineScope(Dispatchers.Main).launch {
                            VodTool.getItem(context, video_subid) {
                                it?.let {
                                    // Skips the result if the card was unbound or rebound to a
                                    // different subid while the request was running.
                                    if (cardView.tag == video_subid) cardView.setupView(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder? {
        // Returns null when there is no parent or context to build the card from.
        parent?.context?.let { context ->
            return ViewHolder(object : TvCustomCardView(context) {
                // Selection switches the info area between the highlight and default background
                // colors.
                override fun setSelected(selected: Boolean) {
                    super.setSelected(selected)
                    this.setInfoAreaBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.vod_select_content_bg else R.color.default_background))
                }
            })
        }
        return null
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        (viewHolder?.view as? TvCustomCardView)?.let { customCardView ->
            customCardView.tag = null
            // Resets the card to a placeholder state so a recycled card shows no stale content.
            ImageTool.loadResource(fragment, R.drawable.place_holder_v, customCardView.getMainImageView())
            customCardView.setTitleText("")
            customCardView.setContentText("")
            customCardView.getExclusiveImageView().visibility = View.GONE
            customCardView.getSingleOrderTag().visibility = View.GONE
        }
    }

    private fun TvCustomCardView.setupView(item: VodItemResultObject) {
        this.setTitleText(item.cname)
        this.setContentText(item.ename)
        this.getExclusiveImageView().visibility = if (item.isExclusive()) View.VISIBLE else View.GONE
        this.getSingleOrderTag().visibility = if (item.isRestraint()) View.VISIBLE else View.GONE
        ImageTool.loadUrl(fragment, item.pic_url_v, this.getMainImageView(), ImageTool.ImageType.VERTICAL)
    }
}
