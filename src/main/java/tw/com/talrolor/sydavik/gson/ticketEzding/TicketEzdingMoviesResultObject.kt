/*
 * Wraps the list of movies parsed from the Movie key, left null if absent.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingMoviesResultObject(
    @SerializedName("Movie")
    val movie:List<TicketEzdingMovieResultObject>?
)
