/*
 * Describes the event session nested in a ticket record, as Gson reads it from JSON; annotated
 * properties take the snake_case keys named in SerializedName, and the others match keys by their
 * own names.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON can be left null; dates, times,
 * duration and seat count stay unparsed strings, and pickBy alone holds a list of strings.
 */
data class TicketPlusRecordMiscSessionResultObject(
    @SerializedName("alien_id")
    val alienId: String?,
    val area: String?,
    @SerializedName("bsns_date")
    val bsnsDate: String?,
    @SerializedName("clock_showtime")
    val clockShowtime: String?,
    val content: String?,
    @SerializedName("dtm_accom")
    val dtmAccom: String?,
    @SerializedName("dtm_time")
    val dtmTime: String?,
    val duration: String?,
    @SerializedName("english_title")
    val englishTitle: String?,
    @SerializedName("event_cname")
    val eventCname: String?,
    @SerializedName("event_datetime")
    val eventDatetime: String?,
    @SerializedName("event_ename")
    val eventEname: String?,
    @SerializedName("event_location")
    val eventLocation: String?,
    val hall: String?,
    @SerializedName("hall_id")
    val hallId: String?,
    @SerializedName("hall_seat_num")
    val hallSeatNum: String?,
    val id: String?,
    @SerializedName("lux_id")
    val luxId: String?,
    @SerializedName("pic_url")
    val picUrl: String?,
    @SerializedName("pick_by")
    val pickBy: ArrayList<String>?,
    val rating: String?,
    @SerializedName("seat_type")
    val seatType: String?,
    val theater: String?,
    @SerializedName("time_intvl")
    val timeIntvl: String?,
    val title: String?,
    val video: String?
)
