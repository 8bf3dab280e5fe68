/*
 * One ticket price entry whose Price, Type and Fee arrive as nullable strings, with Type naming
 * the pricing plan.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingTicketPriceResultObject(
    @SerializedName("Price")
    val price: String?,

    @SerializedName("Type")
    val type:String?,

    @SerializedName("Fee")
    val fee: String?,
)
