/*
 * Gson model for one cinema: name, ID and location strings plus its nested movies object, each
 * left null when its key is absent.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingCinemaResultObject(
        @SerializedName("Cinema_FullName")
        val cinemaFullName : String?,
        @SerializedName("Cinema_ID")
        val cinemaID : String?,
        @SerializedName("Cinema_Location")
        val cinemaLocation : String?,
        @SerializedName("Movies")
        val movies : TicketEzdingMoviesResultObject?
)
