package tw.com.talrolor.sydavik.gson.ticketPlus

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

/**
 * Held by TicketPlusRecordMiscResultObject.session. Dates, times, ids, durations and seat counts
 * are all nullable strings, so callers must null-check and parse each one. pickBy is the only
 * list, and the list itself may be null.
 */
data class TicketPlusRecordMiscSessionResultObject(
    @b_2("alien_id")
    val alienId: String?,
    val area: String?,
    @b_2("bsns_date")
    val bsnsDate: String?,
    @b_2("clock_showtime")
    val clockShowtime: String?,
    val content: String?,
    @b_2("dtm_accom")
    val dtmAccom: String?,
    @b_2("dtm_time")
    val dtmTime: String?,
    val duration: String?,
    @b_2("english_title")
    val englishTitle: String?,
    @b_2("event_cname")
    val eventCname: String?,
    @b_2("event_datetime")
    val eventDatetime: String?,
    @b_2("event_ename")
    val eventEname: String?,
    @b_2("event_location")
    val eventLocation: String?,
    val hall: String?,
    @b_2("hall_id")
    val hallId: String?,
    @b_2("hall_seat_num")
    val hallSeatNum: String?,
    val id: String?,
    @b_2("lux_id")
    val luxId: String?,
    @b_2("pic_url")
    val picUrl: String?,
    @b_2("pick_by")
    val pickBy: ArrayList<String>?,
    val rating: String?,
    @b_2("seat_type")
    val seatType: String?,
    val theater: String?,
    @b_2("time_intvl")
    val timeIntvl: String?,
    val title: String?,
    val video: String?
)
