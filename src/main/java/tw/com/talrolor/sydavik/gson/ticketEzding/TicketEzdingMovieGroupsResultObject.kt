/*
 * Wraps the list of movie groups parsed from the Movie_Group key.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingMovieGroupsResultObject(
    @SerializedName("Movie_Group")
    val movieGroup: List<TicketEzdingMovieGroupResultObject>?
)
