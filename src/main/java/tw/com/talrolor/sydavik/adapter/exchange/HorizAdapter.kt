/*
 * Builds a vertical list of exactly two section cards for a points screen: position 0 shows
 * redeemable gifts from PointGiftTool and position 1 shows point-sale offers from PointSaleTool.
 * Each card has its own view holder with a nested two-column grid, backed by an ExchangeAdapter
 * that the holder owns and sets up once in its constructor. On bind, the outer adapter fills that
 * inner adapter, writes the header texts and posts a refresh of the nested grid. A tap on an item
 * in either card reaches the host through onClickListener as the string "redeem", so the host sets
 * only that one callback.
 */
package tw.com.talrolor.sydavik.adapter.exchange

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.adapter.e.ExchangeAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.data.point.PointGiftTool
import tw.com.talrolor.sydavik.data.point.PointSaleTool
import tw.com.talrolor.sydavik.data.point.PointTool
import tw.com.talrolor.sydavik.databinding.ExchangeRecyclerBinding
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.tool.TextTool

/**
 * The fragment supplies resources, context and strings; requireContext throws if the holders are
 * built while the fragment is not attached.
 */
class HorizAdapter(
    private val fragment: Fragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for the gift-redeem card, returned only for position 0.
     */
    private val typeExChange = 0
    private val typeMChange = 1

    /**
     * Set by the host and called with "redeem" whenever an item in either card is tapped; while it
     * is null, taps do nothing.
     */
    var onClickListener: ((String) -> Unit)? = null


    /**
     * Position 0 maps to the gift card and every other position to the sale card, so with
     * getItemCount fixed at 2 there is exactly one of each.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> typeExChange
            else -> typeMChange
        }
    }

    /**
     * Holder for the gift card; its view setup is the same as the sale card's, and the two differ
     * only in how onBindViewHolder fills them.
     */
    class ExChangeRowViewHolder(
        val binding: ExchangeRecyclerBinding,
        val fragment: Fragment,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One inner adapter per holder, reused across binds, so each bind has to reset what it
         * shows.
         */
        val adapter: ExchangeAdapter = ExchangeAdapter(fragment)

        init {
            val dm = fragment.resources.displayMetrics

            // The header icon is a square 8% of the screen width, e.g. 1080 px wide gives 86 px
            // after truncation.
            val pixel = (fragment.resources.displayMetrics.widthPixels * 0.08).toInt()
            binding.exchangeRecyclerTitleIco.layoutParams.height = pixel
            binding.exchangeRecyclerTitleIco.layoutParams.width = pixel



            binding.recyclerView.apply {
                // Two spans laid out vertically, so items fill rows of two and the grid grows
                // downward.
                layoutManager = GridLayoutManager(fragment.requireContext(), 2).also {
                    it.orientation = LinearLayoutManager.VERTICAL
                }
                // Adds the spacing decoration only when the inner list has none, so the spacing is
                // not applied twice to the same view.
                if (itemDecorationCount == 0) {
                    // GridLayoutManager 掛載間距
                    val layoutDirection = RecyclerViewDirection.GALLERY_HORIZONTAL2
                    addItemDecoration(
                        RecyclerViewItemDecoration(fragment.requireContext(), layoutDirection).apply {
                            spans = 2
                            // 10 dp converted to pixels, e.g. 30 px at density 3.
                            itemSpacing = 10f * dm.density
                            lineSpacing = 10f * dm.density
                        }
                    )
                }

                // Cell width is the screen width minus three 10 dp gaps, halved; at 1080 px and
                // density 3 that is (1080 - 90) / 2 = 495 px.
                this@ExChangeRowViewHolder.adapter.itemWidth = (dm.widthPixels - (10 * dm.density) * 3) * 1.0F / 2
                // The inner adapter is attached only after itemWidth is set, so its first layout
                // already has the computed width.
                adapter = this@ExChangeRowViewHolder.adapter
            }
        }
    }

    /**
     * Holder for the sale card, with the same grid setup as the gift card.
     */
    class MChangeRowViewHolder(
        val binding: ExchangeRecyclerBinding,
        val fragment: Fragment,
    ) : RecyclerView.ViewHolder(binding.root) {
        val adapter: ExchangeAdapter = ExchangeAdapter(fragment)

        init {
            val dm = fragment.resources.displayMetrics

            val pixel = (fragment.resources.displayMetrics.widthPixels * 0.08).toInt()
            binding.exchangeRecyclerTitleIco.layoutParams.height = pixel
            binding.exchangeRecyclerTitleIco.layoutParams.width = pixel



            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(fragment.requireContext(), 2).also {
                    it.orientation = LinearLayoutManager.VERTICAL
                }
                if (itemDecorationCount == 0) {
                    // GridLayoutManager 掛載間距
                    val layoutDirection = RecyclerViewDirection.GALLERY_HORIZONTAL2
                    addItemDecoration(
                        RecyclerViewItemDecoration(fragment.requireContext(), layoutDirection).apply {
                            spans = 2
                            itemSpacing = 10f * dm.density
                            lineSpacing = 10f * dm.density
                        }
                    )
                }

                this@MChangeRowViewHolder.adapter.itemWidth = (dm.widthPixels - (10 * dm.density) * 3) * 1.0F / 2
                adapter = this@MChangeRowViewHolder.adapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeExChange ->
                ExChangeRowViewHolder(
                    binding = ExchangeRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), fragment = fragment
                )

            else ->
                MChangeRowViewHolder(
                    binding = ExchangeRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), fragment = fragment
                )

        }
    }

    /**
     * The holder's class picks the branch: the gift card rebuilds its list here, while the sale
     * card hands its data to ExchangeAdapter.compose.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExChangeRowViewHolder -> {
                val list: MutableList<ExchangeAdapter.Item> = holder.adapter.list
                // Drops the entries from the previous bind, since the holder and its list are
                // reused.
                list.clear()

                holder.binding?.also { binding ->
                    binding.exchangeRecyclerTitleSmall.visibility = View.GONE
                    binding.exchangeRecyclerTitleIco.visibility = View.GONE
                    // Only the first banner for this position is used; when there is none, an
                    // empty name is passed together with the localized fallback title.
                    FirebaseBannerTool.getBanner(FirebaseBannerPosition.POINT_EXCHANGE)
                        .firstOrNull().also {
                            TextTool.replaceOnlineHtmlText(
                                holder.binding.exchangeRecyclerTitle,
                                it?.tab_name ?: "",
                                fragment.getString(R.string.point_exchange)
                            )
                        }

                    // Shows the voucher count followed by the unit character, e.g. 3 becomes "3
                    // 個".
                    binding.exchangeRecyclerRightNumberText.text =
                        PointGiftTool.voucherCount().toString() + " 個"

                    binding.exchangeRecyclerRightIco.visibility = View.INVISIBLE
                }


                // Only gifts of type "points" and "film" become grid items, both with an empty
                // chat_price; every other type is skipped.
                for (gift in PointGiftTool.gift()) {
                    if (gift.type == "points") {
                        list.add(
                            ExchangeAdapter.Item(
                                pic_url = gift.img_url,
                                title = gift.name,
                                chat_price = ""
                            )
                        )
                    }

                    if (gift.type == "film") {
                        list.add(
                            ExchangeAdapter.Item(
                                pic_url = gift.img_url,
                                title = gift.name,
                                chat_price = ""
                            )
                        )

                        gift.tickets?.forEach {
                        }
                    }
                }


                // The refresh is posted to the nested grid's queue, so it runs after the current
                // bind pass instead of during it.
                holder.binding.recyclerView.post { holder.adapter.notifyDataSetChanged() }


                // Hides the whole card when the inner adapter reports zero items, for example when
                // no gift has one of the two listed types.
                holder.binding.root.visibility =
                    if (holder.adapter.itemCount == 0) View.GONE else View.VISIBLE


                // The value passed by the tapped item is ignored; the outer callback always
                // receives "redeem".
                holder.adapter.onClickListener = {
                    onClickListener?.run { invoke("redeem") }
                }
            }

            is MChangeRowViewHolder -> {

                // The flag is set before compose runs, so any use of it during compose already
                // sees true.
                holder.adapter.isPointChange = true
                // All five sale sources from PointSaleTool go to the inner adapter in one call.
                holder.adapter.compose(
                    pointsTickets = PointSaleTool.pointsTickets(),
                    ticket_packages = PointSaleTool.ticketPackages(),
                    products = PointSaleTool.products(),
                    specials = PointSaleTool.specials(),
                    pointSaleMarketsResultObject = PointSaleTool.markets(),
                )

                holder.binding?.also { binding ->
                    FirebaseBannerTool.getBanner(FirebaseBannerPosition.M_EXCHANGE)
                        .firstOrNull().also {
                            TextTool.replaceOnlineHtmlText(
                                holder.binding.exchangeRecyclerTitle,
                                it?.tab_name ?: "",
                                fragment.getString(R.string.point_change)
                            )
                        }

                    // The subtitle reads numProduct after compose, so it shows the count from this
                    // bind.
                    binding.exchangeRecyclerTitleSmall.text =
                        "(共有${holder.adapter.numProduct}件商品)"


                    binding.exchangeRecyclerText.text = "您擁有"
                    // Shows the user's point balance, while the voucher-style number on the right
                    // is hidden for this card.
                    binding.exchangeRecyclerMidNumberText.text = PointTool.myPoint()
                    binding.exchangeRecyclerMidNumberText.visibility = View.VISIBLE
                    binding.exchangeRecyclerRightIco.visibility = View.VISIBLE
                    binding.exchangeRecyclerRightNumberText.visibility = View.GONE

                    // As in the gift card, the nested refresh is posted rather than run during the
                    // bind.
                    binding.recyclerView.post { holder.adapter.notifyDataSetChanged() }


                    // Visibility follows the inner adapter's item count right after compose.
                    binding.root.visibility =
                        if (holder.adapter.itemCount == 0) View.GONE else View.VISIBLE
                }

                holder.adapter.onClickListener = {
                    onClickListener?.run { invoke("redeem") }
                }
            }
        }
    }

    /**
     * Always two rows, one per card, matching the two view types from getItemViewType.
     */
    override fun getItemCount(): Int =
        2

}
