/*
 * A Gson-deserialized point-sale product record whose JSON snake_case keys map to nullable Kotlin
 * fields, mostly strings. Its predicates read string flags and tags by exact literal match, so
 * null or unexpected values count as false. The two counting checks compare the current time with
 * the flash-sale start or end parsed by DateTool.convertShowDatetime.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.tool.DateTool
import java.util.Calendar
import java.util.Locale

/**
 * Every predicate below compares a field with a fixed literal, so a null field always yields
 * false, except in isBlockBeforeOpening, where null means not blocked.
 */
data class PointSaleDataResultObject(
    val actor: String?,
    @SerializedName("bank_id")
    val bankId: String?,
    @SerializedName("chat_buy")
    val chatBuy: String?,
    @SerializedName("chat_exclusive")
    val chatExclusive: String?,
    @SerializedName("chat_ibon_fee")
    val chatIbonFee: String?,
    @SerializedName("chat_max")
    val chatMax: String?,
    @SerializedName("chat_points")
    val chatPoints: String?,
    @SerializedName("chat_price")
    val chatPrice: String?,
    @SerializedName("chat_qty")
    val chatQty: String?,
    @SerializedName("chat_store_icon_url")
    val chatStoreIconUrl: String?,
    val description: String?,
    val director: String?,
    val duration: String?,
    @SerializedName("english_title")
    val englishTitle: String?,
    val id: String?,
    @SerializedName("movie_url")
    val movieUrl: String?,
    val name: String?,
    @SerializedName("pic_url_h")
    val picUrlH: String?,
    @SerializedName("pic_url_v")
    val picUrlV: String?,
    val ranking: String?,
    @SerializedName("show_date")
    val showDate: String?,
    val spec: HashMap<String, String>?,
    @SerializedName("spec_ios")
    val specIos: List<PointSaleProductSpecResultObject>?,
    val title: String?,
    val video: String?,
    @SerializedName("flash_sale_start")
    val flashSaleStart: String?,
    @SerializedName("flash_sale_end")
    val flashSaleEnd: String?,
    @SerializedName("flash_weekday")
    val flashWeekday: String?,
    @SerializedName("price_ori")
    val priceOrigin: String?,
    val type: String?,
    @SerializedName("pick_by")
    val pickBy: String?,
    @SerializedName("chat_lux_fee")
    val chatLuxFee: String?,
    @SerializedName("lux_banner_url")
    val luxBannerUrl: String?,
    @SerializedName("lux_url")
    val luxUrl: String?,
    @SerializedName("product_down")
    val productDown: String?,
    @SerializedName("chat_contract_points")
    val chatContractPoints: String?,
    @SerializedName("chat_contract_price")
    val chatContractPrice: String?,
    @SerializedName("custom_banner_url")
    val customBannerUrl: String?,
    @SerializedName("custom_url")
    val customUrl: String?,
    val brand: String?, //特別企劃
    val tag: String?,//指定M卡商品
    val bags: List<McardBlindBoxDataResultObject>?,
    @SerializedName("chat_qty_display")
    val chatQtyDisplay: String?,
    val bundle: String?,
) {

    //是否顯示剩餘數量
    fun isShowQty(): Boolean {
        // Only the exact string "1" enables the remaining-quantity display; "true" or " 1" give
        // false.
        return chatQtyDisplay == "1"
    }

    //是否顯示倒數
    fun isShowCountdown(): Boolean {
        productDown?.let {
            // A blank value or the all-zero datetime both mean no countdown; returning inside let
            // leaves the function, so the final false only covers a null productDown.
            return !it.isBlank() && productDown != "0000-00-00 00:00:00"
        }
        return false
    }

    //開放時間前會顯示暫停販售
    fun isBlockBeforeOpening(): Boolean {
        // Only "0" blocks; null or any other value leaves the product purchasable before opening.
        return chatBuy == "0"
    }

    fun isCountingEnd(): Boolean {
        // Locale.TAIWAN sets only the calendar locale, while the time zone stays the device
        // default.
        val date1: Calendar = Calendar.getInstance(Locale.TAIWAN)
        val date2: Calendar = DateTool.convertShowDatetime(flashSaleEnd.orEmpty())
        // Inclusive: when now equals the end instant, compareTo returns 0, so counting is already
        // over.
        return date1.compareTo(date2) >= 0
    }

    fun isCountingStart(): Boolean {
        val date1: Calendar = Calendar.getInstance(Locale.TAIWAN)
        // A null start is passed as an empty string, so the result depends on how
        // DateTool.convertShowDatetime parses "".
        val date2: Calendar = DateTool.convertShowDatetime(flashSaleStart.orEmpty())
        val aa = (date1.compareTo(date2) >= 0)
        return aa
    }

    fun isExclusive(): Boolean {
        return chatExclusive == "1"
    }

    fun isTvodBag(): Boolean {
        // The three tag checks match distinct literals, so at most one of them is true for a
        // product.
        return tag == "card_tvodbag"
    }

    fun isMcardLuckyBag(): Boolean {
        return tag == "card_luckybag"
    }

    fun isMcardBlindBox(): Boolean {
        return tag == "card_blindbox"
    }

    fun isLuxTix(): Boolean {
        // Case-sensitive, so "tix" does not count as a Lux TIX pickup.
        return pickBy == "TIX"
    }

    fun isSpecialEvent(): Boolean {
        return brand == "特別"
    }

    fun isCardPremium(): Boolean {
        return bundle == "1"
    }
}
