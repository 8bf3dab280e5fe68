package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Holds only an id and a price string, and either may be null.
 */
data class PointSaleFilmTicketResultObject (
    @JsonNameAnnotation("id") val id : String?,
    @JsonNameAnnotation("chat_price") val chat_price : String?
)
