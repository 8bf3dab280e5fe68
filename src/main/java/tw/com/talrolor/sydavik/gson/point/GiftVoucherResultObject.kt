package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. Films, sydavik, identity and news keep untyped elements, so callers
 * must cast each item.
 */
data class GiftVoucherResultObject(
    @SerializedName("checks")
    val checks: Checks?,
    @SerializedName("data")
    val data: List<GiftVoucherDataResultObject>?,
    @SerializedName("discount_total")
    val discountTotal: String?,
    @SerializedName("films")
    val films: List<Any?>?,
    @SerializedName("sydavik")
    val sydavik: List<Any?>?,
    @SerializedName("identity")
    val identity: List<Any?>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("news")
    val news: List<Any?>?,
    @SerializedName("status")
    val status: Int?
)
