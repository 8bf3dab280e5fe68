package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Callers must handle a null session list as well as an empty one.
 */
data class TicketEzdingSessionsResultObject(
    @b_2("Session")
    val session: List<TicketEzdingSessionResultObject>?
)
