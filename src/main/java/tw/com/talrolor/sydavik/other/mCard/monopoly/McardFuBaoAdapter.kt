/*
 * Adapter for a vertical list driven entirely by live state read from McardFuBaoTool on every
 * call: a horizontal event strip (only when there is more than one entry), a banner for the
 * selected entry, then one row per stage of that entry. Row count, row types and stage lookups are
 * all recomputed from that shared state, so the host has to notify the adapter after the state
 * changes. Each stage row rebuilds a three-column grid of cards from the gallery item layout.
 * Clicks leave the adapter only through the three nullable listener properties, which the host
 * sets.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.tool.ColorTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.McardFuBaoTool
import tw.com.talrolor.sydavik.tool.TextTool

@Suppress("NAME_SHADOWING")
@SuppressLint("NotifyDataSetChanged")
class McardFuBaoAdapter(
    private val fragment: Fragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val bannerPosition = FirebaseBannerPosition.FU_BAO
    private val activity: FragmentActivity = fragment.requireActivity()
    private val dm: DisplayMetrics = fragment.resources.displayMetrics
    /**
     * Width of one card cell: the screen width minus 40dp on each side, split into three. For
     * example, 1080px at density 3 gives (1080 - 120 - 120) / 3 = 280px. It is public and mutable,
     * and each stage row reads it when it lays out its cards.
     */
    var mcardWidth = (1f * (dm.widthPixels - (dm.density * 40) - (dm.density * 40)) / 3).toInt()

    var onClickFuBaoEventListener: (() -> Unit)? = null
    /**
     * The stage argument is the stage captured when the row was bound, and it can be null when no
     * stage matched that row.
     */
    var onClickExchangeFuBaoItemListener: ((id: String, stage: McardFuBaoStageResultObject?) -> Unit)? = null
    var onClickGalleryCoverListener: ((url: String, image: AppCompatImageView, isOwned: Boolean) -> Unit)? = null

    /**
     * Each holder owns its own McardFuBaoEventAdapter, so every event strip gets a separate inner
     * adapter.
     */
    class EventViewHolder(
        val fragment: Fragment,
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val adapter: McardFuBaoEventAdapter = McardFuBaoEventAdapter()

        init {
            recyclerView.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            // The guard stops the 10dp spacing decoration from being added a second time if one is
            // already attached to this view.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    RecyclerViewItemDecoration(
                        fragment.requireContext(),
                        RecyclerViewDirection.LINEAR_HORIZONTAL
                    ).apply {
                        itemSpacing = (10 * fragment.resources.displayMetrics.density)
                    })
            }
            recyclerView.adapter = adapter
        }
    }

    class BannerAdapter {
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cover: AppCompatImageView = itemView.findViewById(R.id.banner_item_cover)
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ShapeableImageView = itemView.findViewById(R.id.fu_bao_item_cover)
        val title: AppCompatTextView = itemView.findViewById(R.id.fu_bao_item_title)
        val passPeople: AppCompatTextView = itemView.findViewById(R.id.fu_bao_item_pass_people)
        val exchangeButton: AppCompatButton = itemView.findViewById(R.id.fu_bao_item_exchange_button)
        val contentLayout: GridLayout = itemView.findViewById(R.id.fu_bao_item_content_layout)
        val bottomHint: AppCompatTextView = itemView.findViewById(R.id.fu_bao_item_bottom_hint)
        /**
         * Keeps the button's original colour state list, so a recycled row can restore it after
         * the expired branch has set the text white.
         */
        val exchangeButtonTextColors = exchangeButton.textColors
    }

    /**
     * Fades from transparent to opaque over one second. setListener(null) clears any listener left
     * on a recycled view's animator.
     */
    private fun animateFadeIn(view: View) {
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(1000)
            .setListener(null)
            .start()
    }

    override fun getItemCount(): Int {
        // With no entries the list is empty. With more than one entry there is an event strip, a
        // banner and the stages; with exactly one there is a banner and the stages. For example, 3
        // entries and 4 stages give 6 rows. A null selection or null stages leaves only the header
        // rows.
        return if (McardFuBaoTool.data().isNotEmpty()) if (McardFuBaoTool.data().size > 1) {
            2 + (McardFuBaoTool.selectItem()?.stages?.size ?: 0)
        } else {
            1 + (McardFuBaoTool.selectItem()?.stages?.size ?: 0)
        } else {
            0
        }
    }

    /**
     * TypeCategory is never returned here, so no holder is ever created for it.
     */
    override fun getItemViewType(position: Int): Int {
        val tab = McardFuBaoTool

        // Positions are matched against the type constants as row indexes. With more than one
        // entry, row 0 is the event strip, row 1 the banner, and every later row a stage. With one
        // entry, row 0 is the banner and every later row a stage.
        return if (tab.data().size > 1) {
            when (position) {
                TypeCategory -> TypeEvent
                TypeEvent -> TypeCover
                TypeCover -> TypeItem
                else -> TypeItem
            }
        } else {
            when (position) {
                TypeCategory -> TypeCover
                TypeEvent -> TypeItem
                TypeCover -> TypeItem
                else -> TypeItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TypeEvent -> EventViewHolder(fragment, LayoutInflater.from(parent.context).inflate(R.layout.m_card_recycler_view, parent, false))
            TypeCover -> BannerAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.banner_item, parent, false))
            else -> ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fu_bao_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> {
                // The listener is assigned on every bind, so a change to onClickFuBaoEventListener
                // made after the holder was created still reaches the inner list.
                holder.adapter.onClickCategoryItemListener = onClickFuBaoEventListener
                holder.recyclerView.setBackgroundResource(R.color.gray11)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                holder.recyclerView.layoutParams.height = -2
                // The inner refresh is posted so that it runs after the current layout pass
                // instead of during binding.
                holder.recyclerView.post { holder.adapter.notifyDataSetChanged() }
            }
            is BannerAdapter.ViewHolder -> {
                ImageTool.loadResizeUrl(fragment, McardFuBaoTool.selectItem()?.bannerUrl, holder.cover, ImageTool.ImageType.NONE, dm.widthPixels, 10000)
            }
            is ItemViewHolder -> {
                // Turns the row position into a stage index by removing the header rows. With two
                // or more entries, row 2 becomes stage 0; with one entry, row 1 becomes stage 0.
                val position = position - (if (McardFuBaoTool.data().size > 1) 2 else 1)

                // An index out of range gives a null stage. The row then shows "0" winners, no
                // cards, and an exchange button that is enabled unless the entry has expired.
                val stage = McardFuBaoTool.selectItem()?.stages?.getOrNull(position)

                ImageTool.loadResizeUrl(fragment, stage?.img, holder.cover, ImageTool.ImageType.HORIZONTAL, dm.widthPixels, 10000)

                holder.passPeople.text = stage?.winnerCount ?: "0"

                // A recycled holder still contains the previous stage's cards, so the grid is
                // emptied before it is refilled.
                holder.contentLayout.removeAllViews()

                // Running card index: the grid row is index / 3 and the column is index % 3. For
                // example, card 4 lands in row 1, column 1.
                var colorCount = 0
                stage?.cards?.forEach { card ->


                    val itemView: View =
                        LayoutInflater.from(activity).inflate(R.layout.mcard_gallery_item, holder.contentLayout, false)
                    // Reuses the gallery card layout and its holder; the title, release and info
                    // sections are hidden further down.
                    val galleryHolder = McardGalleryAdapter.ItemViewHolder(itemView)
                    // cards are laid out three per row
                    val colorArray = 3

                    galleryHolder.cover.setOnClickListener {
                        // The URL is passed as an empty string when it is null, together with the
                        // cover view and the ownership flag.
                        onClickGalleryCoverListener?.invoke(card.imgUrl.orEmpty(), galleryHolder.cover, card.isOwned())
                    }

                    galleryHolder.cover.adjustViewBounds = true


                    galleryHolder.check.setImageResource(R.drawable.fu_bao_check)
                    // The cast requires the check view's parent to be a ConstraintLayout; any
                    // other parent makes it throw ClassCastException.
                    galleryHolder.check.layoutParams.apply {
                        this as ConstraintLayout.LayoutParams
                        width = (20 * dm.density).toInt()
                        height = (20 * dm.density).toInt()
                        topMargin = (5 * dm.density).toInt()
                        rightMargin = (5 * dm.density).toInt()
                    }


                    // Owned cards show the check mark and the plain image. Unowned cards hide the
                    // check and load a masked image, each with its own background.
                    if (card.isOwned()) {
                        galleryHolder.check.visibility = View.VISIBLE
                        ImageTool.loadUrl(fragment, card.imgUrl, galleryHolder.cover, ImageTool.ImageType.VERTICAL)
                        galleryHolder.cover.setBackgroundResource(R.drawable.fu_bao_item_owned_bg)
                    } else {
                        galleryHolder.check.visibility = View.GONE
                        ImageTool.loadUrlWithMask(fragment, card.imgUrl, galleryHolder.cover, ImageTool.ImageType.VERTICAL)
                        galleryHolder.cover.setBackgroundResource(R.drawable.fu_bao_item_unown_bg)
                    }

                    galleryHolder.title.visibility = View.GONE

                    galleryHolder.release.visibility = View.GONE

                    galleryHolder.infoLayout.visibility = View.GONE

                    holder.contentLayout.addView(itemView, GridLayout.LayoutParams(
                        GridLayout.spec(colorCount / colorArray, 1),
                        GridLayout.spec(colorCount % colorArray, 1),
                    ).apply {

                        width = mcardWidth

                        // The first grid row gets a 20dp top margin and every later row gets 10dp.
                        topMargin = ((colorCount / colorArray).let {
                            if (it == 0) {
                                (20 * dm.density)
                            } else {
                                (10 * dm.density)
                            }
                        }).toInt()


                        leftMargin = (10 * dm.density).toInt()
                    })

                    colorCount += 1
                }

                // The branches are checked in order: collected wins over expired, and exchange is
                // the fallback. Only the exchange state leaves the button enabled, and only the
                // collected state marks it selected.
                if (stage?.isCollected == true) {
                    holder.exchangeButton.isEnabled = false
                    holder.exchangeButton.isSelected = true
                    holder.exchangeButton.setTextColor(holder.exchangeButtonTextColors)
                    holder.exchangeButton.setText(R.string.collected)
                } else if (McardFuBaoTool.selectItem()?.isExpired() == true) {
                    holder.exchangeButton.isEnabled = false
                    holder.exchangeButton.isSelected = false
                    holder.exchangeButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    holder.exchangeButton.setText(R.string.expired)
                } else {
                    holder.exchangeButton.isEnabled = true
                    holder.exchangeButton.isSelected = false
                    holder.exchangeButton.setTextColor(holder.exchangeButtonTextColors)
                    holder.exchangeButton.setText(R.string.mcard_exchange)
                }

                // The entry id is read from McardFuBaoTool when the button is clicked, while the
                // stage is the one captured at bind time.
                holder.exchangeButton.setOnClickListener {
                    onClickExchangeFuBaoItemListener
                        ?.invoke(McardFuBaoTool.selectItem()?.id.orEmpty(), stage)
                }

                // The hint's number text comes from the first banner configured for this position,
                // or an empty string if there is none.
                val banner = FirebaseBannerTool.getBanner(bannerPosition).firstOrNull()

                TextTool.replaceOnlineHtmlText(holder.bottomHint, banner?.attention_num.orEmpty(), fragment.getString(R.string.fu_bao_hint))
                // The hint is shown only on the row whose stage equals the last stage of the
                // selected entry.
                holder.bottomHint.isVisible = stage == McardFuBaoTool.selectItem()?.stages?.let { it.lastOrNull() }
                holder.bottomHint.setTextColor(
                    if (ColorTool.isDarkColor(McardFuBaoTool.selectItem()?.bgColor.toString())) {
                        Color.WHITE
                    } else {
                        Color.BLACK
                    }
                )

                // Every bind of a stage row replays the fade, including binds of recycled rows.
                animateFadeIn(holder.itemView)
            }
        }
    }

    /**
     * These values serve both as view types and, in getItemViewType, as the row indexes 0 to 2
     * they are compared against.
     */
    companion object {
        val TypeCategory = 0
        val TypeEvent = 1
        val TypeCover = 2
        val TypeItem = 3
    }
}
