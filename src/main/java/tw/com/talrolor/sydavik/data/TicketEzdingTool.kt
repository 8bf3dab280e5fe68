/*
 * Caches a parsed ticket feed and the time it was fetched in two files through FileTool. Both
 * values load when the object is first used, and assigning either property writes it straight
 * back. isOverDuration compares the current time with the stored time against a three-hour limit,
 * and markDataUpdated resets that time to now. The movie and theater queries all build on
 * movieList and theaterList, which return empty lists when the cached object or any nested part of
 * it is null.
 */
package tw.com.talrolor.sydavik.data

import java.util.Calendar
import java.util.Locale
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingBannerResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingLuxComingResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object TicketEzdingTool : DataToolInterface {

    private const val TICKET_EZDING_TAG: String = "TICKET_EZDING"
    private const val TICKET_EZDING_DATA_DATE: String = "${TICKET_EZDING_TAG}_DATA_DATE"

    /**
     * Parsed from the file on first use. Each assignment, including null, passes the new value to
     * objectToString and overwrites the same file.
     */
    var ticketEzdingObject: TicketEzdingResultObject? = GsonTool.stringToObject(FileTool.readFile(TICKET_EZDING_TAG))
        set(value) {
            field = value
            FileTool.writeFile(TICKET_EZDING_TAG, GsonTool.objectToString(value))
        }
    /**
     * A missing or non-numeric file gives 0, so isOverDuration reports stale until markDataUpdated
     * runs.
     */
    var ticketEzdingDate: Long = FileTool.readFile(TICKET_EZDING_DATA_DATE).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(TICKET_EZDING_DATA_DATE, value.toString())
        }

    override fun isDataEmpty(): Boolean = movieList().isEmpty()

    /**
     * The limit is 1000*60*60*3 = 10,800,000 ms (three hours). A stored time of 0, or one older
     * than that, counts as stale.
     */
    override fun isOverDuration(): Boolean = (Calendar.getInstance(Locale.TAIWAN).timeInMillis - ticketEzdingDate) > (1000L * 60L * 60L * 3L)

    override fun markDataUpdated() {
        ticketEzdingDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    override fun clean() {
    }

    // Theaters showing the movie, optionally limited to a location and to sessions matching a date
    fun findTheaters(movieGroupId: String, location: String = "", date: String = ""): List<TicketEzdingCinemaResultObject> = theaterList().filter { theater ->
        (location.isBlank() || location == theater.cinemaLocation) && (theater.movies?.movie?.firstOrNull { movie -> movie.movieGroupID == movieGroupId }?.let { movie -> if (date.isBlank()) true else movie.sessions?.session?.any { session -> session.sessionTime?.let { sessionTime -> sessionTime.startsWith(date, false) } ?: false } } ?: false)
    }

    fun getCity(movieGroupId: String): List<String> {
        val result: MutableList<String> = mutableListOf()
        // Only movieGroupId is passed, so the location and date filters are off and every theater
        // showing the movie counts. A null location becomes an empty string, each location is
        // added once, and the list keeps first-seen order.
        findTheaters(movieGroupId).forEach { theater ->
            if (!result.contains(theater.cinemaLocation ?: "")) {
                result.add(theater.cinemaLocation ?: "")
            }
        }
        return result
    }

    fun findMovie(movieGroupId: String): TicketEzdingMovieGroupResultObject? {
        // Returns the first group with a matching ID, or null when nothing matches or nothing is
        // cached.
        return movieList().firstOrNull { it.movieGroupID == movieGroupId }
    }

    fun banners(): List<TicketEzdingBannerResultObject> = ticketEzdingObject?.banner ?: emptyList()

    fun luxComing(): List<TicketEzdingLuxComingResultObject> = ticketEzdingObject?.luxComing ?: emptyList()

    /**
     * A null at any level of the nested path gives an empty list, and isDataEmpty relies on
     * exactly this result.
     */
    fun movieList(): List<TicketEzdingMovieGroupResultObject> = ticketEzdingObject?.data?.movieGroups?.movieGroup ?: emptyList()

    fun theaterList(): List<TicketEzdingCinemaResultObject> = ticketEzdingObject?.data?.cinemas?.cinema ?: emptyList()
}
