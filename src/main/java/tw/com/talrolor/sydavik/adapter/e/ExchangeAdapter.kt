/*
 * Flattens several point-sale lists into one list of display items and counts redeemable products
 * in numProduct, then shows each item as a card whose tap reports "redeem". compose must run
 * before the RecyclerView reads the list, and itemWidth must be set before holders are inflated.
 * isPointChange changes only how the icon is shown when binding. The list always ends with a
 * market card.
 */
package tw.com.talrolor.sydavik.adapter.e

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.databinding.ExchangeItemBinding
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleDataResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleMarketsResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleProductResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaletTickePackagesResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSpecialsResultObject
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.TextTool

class ExchangeAdapter(private val fragment: Fragment) : RecyclerView.Adapter<ExchangeAdapter.ViewHolder>() {

    /**
     * A null store icon URL, the default, hides the premium icon when the item is bound.
     */
    data class Item(
        var pic_url: String?,
        var title: String?,
        var chat_price: String?,
        var chat_store_icon_url: String? = null
    )

    var list: ArrayList<Item> = arrayListOf()
    var isPointChange = false
    var itemWidth = 0f
    var onClickListener: ((String) -> Unit)? = null
    /**
     * numProduct is not list.size. It counts every points ticket, repeats included. It also counts
     * special bags and market products that never get their own card, but not the special cards
     * themselves.
     */
    var numProduct = 0

    fun compose(pointsTickets: List<PointSaleDataResultObject>,
                ticket_packages: List<PointSaletTickePackagesResultObject>,
                products: List<PointSaleProductResultObject>,
                specials: List<PointSpecialsResultObject>,
                pointSaleMarketsResultObject: PointSaleMarketsResultObject?
    ) {
        list.clear()
        numProduct = 0

        // Holds the bank ids seen so far, so tickets with a repeated id share one card.
        var arrTemp = arrayListOf<String>()

        // index counts only cards added from pointsTickets, so list[index-1] is the latest ticket
        // card. Example: ids A, A, B give two cards, with A's card showing the second ticket's
        // price.
        var index = 0
        pointsTickets.forEachIndexed { i, gson ->
            numProduct++
            if (!arrTemp.contains(gson.bankId)) {
                list.add(Item(gson.picUrlV, gson.title, gson.chatPoints))
                index++
                arrTemp.add(gson.bankId.toString())
            }else{
                // A bank id seen before only updates the price of the last added item
                val item = list[index-1]
                list[index-1] = Item(item.pic_url, item.title, gson.chatPoints)
            }
        }

        // Packages priced "0" are neither listed nor counted.
        ticket_packages.forEach { gson ->
            if (gson.chat_points != "0"){
                numProduct++
                list.add(Item(gson.pic_url_v, gson.name, gson.chat_points, gson.chatStoreIconUrl))
            }
        }

        // Same rule as packages, but the icon field is read from a different property name.
        products.forEachIndexed { i, gson ->
            if (gson.chat_points != "0"){
                numProduct++
                list.add(Item(gson.pic_url_v, gson.name, gson.chat_points, gson.chat_store_icon_url))
            }
        }

        // A special gets a card if its price is not "0", but only its non-"0" bags are counted.
        specials.forEach { gson ->
            if (gson.chat_points != "0") {
                list.add(Item(gson.pic_url_v, gson.name, gson.chat_points))
                gson.bags?.forEach { bag ->
                    if (bag.chat_points != "0") {
                        numProduct++
                    }
                }
            }
        }

        // Market products are only counted here; the market gets a single card at the end.
        pointSaleMarketsResultObject?.categories?.forEach {
            it.products.forEach { item ->
                if (item.chat_points != "0") {
                    numProduct++
                }
            }
        }

        // Added on every compose, even when the markets object is null, and then the picture URL
        // is null. Its price "0" hides the final label when bound.
        list.add(Item(pointSaleMarketsResultObject?.pic_url_h, "周邊市集", "0"))
    }

    override fun getItemCount() = list.size

    class ViewHolder(binding: ExchangeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ExchangeItemBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // itemWidth is read only here, so changing it later has no effect on existing holders. The
        // default of 0 gives zero-width cards.
        return ExchangeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            binding.root.layoutParams.width = itemWidth.toInt()
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.root.setOnClickListener(null)

        with(holder.binding) {
            val heightPixels = fragment.resources.displayMetrics.heightPixels
            val widthPixels = fragment.resources.displayMetrics.widthPixels

            // The cover height is 30% of the screen height, e.g. 576 px on a 1920 px tall screen.
            exchangeItemCover.layoutParams.height = (heightPixels * 0.30).toInt()
            ImageTool.loadUrl(
                fragment,
                list[position].pic_url,
                exchangeItemCover,
                ImageTool.ImageType.VERTICAL
            )

            if (TextTool.isLength0orNull(list[position].chat_store_icon_url)) {
                exchangePremiumIco.visibility = View.GONE
            } else {
                exchangePremiumIco.visibility = View.VISIBLE
                // The icon width is 15% of the screen width, e.g. 162 px at 1080 px.
                exchangePremiumIco.layoutParams.width = (widthPixels * 0.30 * 0.5).toInt()
                ImageTool.loadUrl(
                    fragment,
                    list[position].chat_store_icon_url,
                    exchangePremiumIco,
                    ImageTool.ImageType.VERTICAL
                )
            }

            exchangeItemTitle.text = list[position].title
            // "0" or an empty price blanks the text and hides the final label. Any other value,
            // null included, makes the label visible.
            exchangeItemPrice.text = when (list[position].chat_price) {
                "0", "" -> {
                    exchangeItemFinal.visibility = View.GONE
                    ""
                }
                else -> {
                    exchangeItemFinal.visibility = View.VISIBLE
                    list[position].chat_price
                }
            }

            // When isPointChange is false, the icon's visibility is left as set by the layout or
            // an earlier bind. When it is true, an empty price still shows the icon.
            if (isPointChange) {
                when (list[position].chat_price) {
                    "0" -> exchangeItemIco.visibility = View.GONE
                    else -> exchangeItemIco.visibility = View.VISIBLE
                }
            }

            // Every card sends the same "redeem" key, whatever its position.
            root.setOnClickListener {
                onClickListener?.invoke("redeem")
            }
        }
    }
}
