/*
 * Wraps the JSON "Session" array as a nullable list of sessions.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingSessionsResultObject(
    @SerializedName("Session")
    val session: List<TicketEzdingSessionResultObject>?
)
