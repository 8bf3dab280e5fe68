/*
 * Holds one session record as nullable, mutable properties, mostly strings plus a list of nullable
 * strings, with equality, hashing and copying generated over all of them.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

/**
 * No property has a default, so direct construction must pass every argument, using null where a
 * value is absent; dates, times and counts stay unparsed strings.
 */
data class TicketPlusOrderMiscSessionResultObject(
    var id: String?,
    var bsns_date: String?,
    var clock_showtime: String?,
    var time_intvl: String?,
    var seat_type: String?,
    var pick_by: List<String?>?,
    var dtm_time: String?,
    var dtm_accom: String?,
    var title: String?,
    var english_title: String?,
    var duration: String?,
    var rating: String?,
    var area: String?,
    var theater: String?,
    var hall: String?,
    var alien_id: String?,
    var hall_id: String?,
    var lux_id: String?,
    var hall_seat_num: String?,
    var event_cname: String?,
    var event_ename: String?,
    var event_location: String?,
    var event_datetime: String?,
    var pic_url: String?,
    var content: String?
)
