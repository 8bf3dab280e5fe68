package tw.com.talrolor.sydavik.gson.pointSale

import serialization.JsonNameAnnotation

/**
 * Holds only an id and a price string, and either may be null.
 */
data class PointSaleFilmTicketResultObject (
    @JsonNameAnnotation("id") val id : String?,
    @JsonNameAnnotation("chat_price") val chat_price : String?
)
