/*
 * Top-level payload for Gson: the cinemas container, the movie-groups container, and Update_Time
 * kept as an unparsed string.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingDataResultObject(
        @SerializedName("Cinemas")
        val cinemas :TicketEzdingCinemasResultObject?,
        @SerializedName("Movie_Groups")
        val movieGroups :TicketEzdingMovieGroupsResultObject?,
        @SerializedName("Update_Time")
        val updateTime : String?
)
