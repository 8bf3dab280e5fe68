/*
 * Gson target pairing a ticket id with its chat price, both nullable strings.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

data class PointSaleFilmTicketResultObject (
    @SerializedName("id") val id : String?,
    @SerializedName("chat_price") val chat_price : String?
)
