/*
 * Holds the fields of one JSON object as a Kotlin data class that Gson fills by field name, so
 * beyond the equality, copy and string members generated for data classes it has no behaviour.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is absent from the
 * JSON. Annotated properties read the snake_case key, so bsns_date fills bsnsDate. Unannotated
 * properties such as area read a key with the same spelling. The pick_by key must hold an array of
 * strings.
 */
data class TicketPlusRecordDetailMiscSessionResultObject(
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
    @SerializedName("pic_url")
    val picUrl: String?,
    @SerializedName("pick_by")
    val pickBy: List<String>?,
    val rating: String?,
    @SerializedName("seat_type")
    val seatType: String?,
    val theater: String?,
    @SerializedName("time_intvl")
    val timeIntvl: String?,
    val title: String?,
    val video: String?
)
