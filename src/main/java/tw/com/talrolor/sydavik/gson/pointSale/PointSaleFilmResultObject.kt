package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Prices and point amounts are all nullable strings, so parse them before comparing. A null
 * tickets list is different from an empty one.
 */
data class PointSaleFilmResultObject (
    @JsonNameAnnotation("bank_id") val bank_id : String?,
    @JsonNameAnnotation("title") val title : String?,
    @JsonNameAnnotation("english_title") val english_title : String?,
    @JsonNameAnnotation("pic_url_v") val pic_url_v : String?,
    @JsonNameAnnotation("chat_price") val chat_price : String?,
    @JsonNameAnnotation("chat_points") val chat_points : String?,
    @JsonNameAnnotation("chat_contract_price") val chat_contract_price : String?,
    @JsonNameAnnotation("chat_contract_points") val chat_contract_points : String?,
    @JsonNameAnnotation("tickets") val tickets : List<PointSaleFilmTicketResultObject>?
)
