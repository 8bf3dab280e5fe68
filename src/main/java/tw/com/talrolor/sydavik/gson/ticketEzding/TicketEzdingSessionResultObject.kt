/*
 * One session read from the Session_* JSON keys, giving its ID, time and ticket prices, all
 * nullable.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingSessionResultObject(
    @SerializedName("Session_ID")
    val sessionID:String?,

    @SerializedName("Session_Time")
    val sessionTime: String?,

    @SerializedName("Ticket_Prices")
    val ticketPrices: TicketEzdingTicketPricesResultObject?

)
