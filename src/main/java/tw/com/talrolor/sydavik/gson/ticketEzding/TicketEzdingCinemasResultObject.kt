/*
 * Wraps the JSON Cinema array as a list of cinema objects, null when absent.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingCinemasResultObject(
        @SerializedName("Cinema")
        val cinema : List<TicketEzdingCinemaResultObject>?
)
