/*
 * Holds one movie version as parsed by Gson, linked to its group through Movie_Group_ID and
 * carrying its sessions as one nested object.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingMovieResultObject(
    @SerializedName("Movie_CName")
    val movieCName: String?,
    @SerializedName("Movie_Group_ID")
    val movieGroupID: String?,
    @SerializedName("Movie_ID")
    val movieID: String?,
    @SerializedName("Movie_Version")
    val movieVersion: String?,
    @SerializedName("Sessions")
    val sessions: TicketEzdingSessionsResultObject?,
)
