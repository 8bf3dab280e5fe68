/*
 * Gson target for one film in the point sale: bank id, titles, poster link, chat and contract
 * prices and points, plus nested tickets.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

/**
 * tickets stays null when the JSON omits that key.
 */
data class PointSaleFilmResultObject (
    @SerializedName("bank_id") val bank_id : String?,
    @SerializedName("title") val title : String?,
    @SerializedName("english_title") val english_title : String?,
    @SerializedName("pic_url_v") val pic_url_v : String?,
    @SerializedName("chat_price") val chat_price : String?,
    @SerializedName("chat_points") val chat_points : String?,
    @SerializedName("chat_contract_price") val chat_contract_price : String?,
    @SerializedName("chat_contract_points") val chat_contract_points : String?,
    @SerializedName("tickets") val tickets : List<PointSaleFilmTicketResultObject>?
)
