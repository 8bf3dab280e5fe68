package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable. Films, sydavik, identity and news keep untyped elements, so callers
 * must cast each item.
 */
data class GiftVoucherResultObject(
    @b_2("checks")
    val checks: Checks?,
    @b_2("data")
    val data: List<GiftVoucherDataResultObject>?,
    @b_2("discount_total")
    val discountTotal: String?,
    @b_2("films")
    val films: List<Any?>?,
    @b_2("sydavik")
    val sydavik: List<Any?>?,
    @b_2("identity")
    val identity: List<Any?>?,
    @b_2("message")
    val message: String?,
    @b_2("news")
    val news: List<Any?>?,
    @b_2("status")
    val status: Int?
)
