/*
 * Gson request body for one cart line: a session code, its quantity as a string, and the session
 * details.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingOrderCartRequestObject(
    @SerializedName("session_code") var sessionCode: String,
    @SerializedName("session_quantity") var sessionQuantity: String,
    var session: TicketEzdingOrderSessionRequestObject
)
