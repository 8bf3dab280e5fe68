package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName as b_2

/**
 * ID and time stay as text; a null ticketPrices leaves no price to look up.
 */
data class TicketEzdingSessionResultObject(
    @b_2("Session_ID")
    val sessionID:String?,

    @b_2("Session_Time")
    val sessionTime: String?,

    @b_2("Ticket_Prices")
    val ticketPrices: TicketEzdingTicketPricesResultObject?

)
