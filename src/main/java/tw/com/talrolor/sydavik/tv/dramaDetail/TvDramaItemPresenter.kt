/*
 * Renders episode cards for a leanback row. Each episode gets a card with its screenshot, a
 * numbered title and its name, while any other item becomes a fixed "WATCH MORE" card. Binding
 * sets the image size and resets colours and badges. A coroutine then asks VodTool for the full
 * item to decide the exclusive and restraint badges, and the card's tag ties that late answer to
 * the episode still shown. Selection recolours the info area, and unbinding restores the
 * placeholder and clears the tag.
 */
package tw.com.talrolor.sydavik.tv.dramaDetail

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
import tw.com.talrolor.sydavik.gson.vod.VodDramaEpisodesResultObject
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tv.vod.TvCustomCardView

class TvDramaItemPresenter(private val fragment: Fragment) : Presenter() {

    /**
     * requireActivity runs at construction, so the presenter must be created while the fragment is
     * attached, or it throws.
     */
    private val activity = this.fragment.requireActivity()

    private val dm = this.fragment.resources.displayMetrics

    private val coverHeight = (120 * this.dm.density).toInt()

    /**
     * Width keeps a 640:360 ratio to the 120dp height. At density 2.0 the height is 240px and the
     * width is 240*640/360 = 426.67, truncated to 426.
     */
    private val coverWidth = ((this.coverHeight * 640) / 360f).toInt()

    private fun setupView(view: TvCustomCardView, episodeItem: VodDramaEpisodesResultObject) {


        // The episode number is the position of this episode (by equals) in the list of the drama
        // found from the episode id. The title shows index + 1, so the first entry reads 1, and a
        // null lookup falls back to 0, which also reads 1.
        val index = VodTool.findDrama(episodeItem.id ?: "")?.list?.indexOf(episodeItem) ?: 0

        view.setTitleText(this.fragment.getString(R.string.format_episode, index + 1))
        view.setContentText(episodeItem.cname)
        // Badges start hidden so a recycled card shows nothing from its previous item until the
        // lookup below answers.
        view.getExclusiveImageView().visibility = View.GONE
        view.getSingleOrderTag().visibility = View.GONE

        ImageTool.loadUrl(
            this.fragment,
            episodeItem.screenshot,
            view.getMainImageView(),
            ImageTool.ImageType.HORIZONTAL,
        )

        // The tag marks which episode this card currently shows, for the callback check below.
        view.tag = episodeItem
        CoroutineScope(Dispatchers.Main).launch {
            // The callback may arrive after the card was rebound to another item or unbound (tag
            // null). The identity check drops such stale results.
            VodTool.getItem(view.context, episodeItem.id ?: "") { item ->
                if (view.tag !== episodeItem) return@getItem
                // A null item counts as not exclusive, which keeps the badge hidden.
                view.getExclusiveImageView().visibility = when (item?.isExclusive() ?: false) {
                    true -> {
                        View.VISIBLE
                    }

                    else -> {
                        View.GONE
                    }
                }

                // The single order tag follows isRestraint the same way, and a null item hides it.
                view.getSingleOrderTag().visibility = when (item?.isRestraint() ?: false) {
                    true -> {
                        View.VISIBLE
                    }

                    else -> {
                        View.GONE
                    }
                }
            }

        }


    }

    override fun onBindViewHolder(view: Presenter.ViewHolder?, item: Any?) {
        (view?.view as? TvCustomCardView)?.apply {
            // Size and background are reapplied on every bind, because cards are recycled and may
            // still carry the selected colour.
            this.setMainImageDimensions(this@TvDramaItemPresenter.coverWidth, this@TvDramaItemPresenter.coverHeight)
            this.setInfoAreaBackgroundColor(ContextCompat.getColor(this@TvDramaItemPresenter.activity!!, R.color.default_background))
            // Anything that is not an episode, including null, is drawn as the static "WATCH MORE"
            // card.
            when (item) {
                is VodDramaEpisodesResultObject -> this@TvDramaItemPresenter.setupView(this, item)

                else -> {
                    this.setTitleText("WATCH MORE")
                    this.setContentText("")
                    this.getExclusiveImageView().visibility = View.GONE
                    this.getSingleOrderTag().visibility = View.GONE
                    ImageTool.loadResource(this@TvDramaItemPresenter.fragment, R.drawable.more_icon, this.getMainImageView(),)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {

        // Overriding setSelected lets the card swap its info area colour whenever leanback changes
        // its selection.
        val cardView = object : TvCustomCardView(this.activity!!) {
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)

                this.setInfoAreaBackgroundColor(
                    ContextCompat.getColor(
                        this@TvDramaItemPresenter.activity!!, when (selected) {
                            true -> R.color.vod_select_content_bg
                            else -> R.color.default_background
                        }
                    )
                )
            }
        }

        return Presenter.ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(view: Presenter.ViewHolder?) {
        (view?.view as? TvCustomCardView)?.apply {

            // Resetting to the placeholder and clearing the tag means a pending VodTool callback
            // for the old episode no longer matches and leaves this card alone.
            ImageTool.loadResource(this@TvDramaItemPresenter.fragment, R.drawable.place_holder_h, this.getMainImageView(),)
            this.tag = null
            this.setTitleText("")
            this.setContentText("")
            this.getExclusiveImageView().visibility = View.GONE
            this.getSingleOrderTag().visibility = View.GONE

        }

    }

}
