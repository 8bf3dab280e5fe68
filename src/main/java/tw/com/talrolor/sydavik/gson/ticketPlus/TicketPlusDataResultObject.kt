package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName as JsonNameAnnotation
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus

/**
 * Every field is nullable, so a missing key leaves null instead of failing the whole parse. Prices
 * stay strings and are never parsed as numbers here.
 */
data class TicketPlusDataResultObject(
    @JsonNameAnnotation("alien_id") val alienId: String?,
    val area: String?,
    val book: String?,
    @JsonNameAnnotation("bsns_date") val bsnsDate: String?,
    @JsonNameAnnotation("chat_tix") val chatTix: String?,
    val clear: String?,
    @JsonNameAnnotation("clock_showtime") val clockShowtime: String?,
    val content: String?,
    @JsonNameAnnotation("dtm_accom") val dtmAccom: String?,
    @JsonNameAnnotation("dtm_time") val dtmTime: String?,
    val duration: String?,
    @JsonNameAnnotation("english_title") val englishTitle: String?,
    @JsonNameAnnotation("event_cname") val eventCname: String?,
    @JsonNameAnnotation("event_datetime") val eventDatetime: String?,
    @JsonNameAnnotation("event_ename") val eventEname: String?,
    @JsonNameAnnotation("event_id") val eventId: String?,
    @JsonNameAnnotation("event_location") val eventLocation: String?,
    val fee: String?,
    val hall: String?,
    @JsonNameAnnotation("hall_id") val hallId: String?,
    @JsonNameAnnotation("hall_seat_num") val hallSeatNum: String?,
    val id: String?,
    @JsonNameAnnotation("lux_id") val luxId: String?,
    @JsonNameAnnotation("lux_url") val luxUrl: String?,
    @JsonNameAnnotation("max_accom") val maxAccom: String?,
    @JsonNameAnnotation("movie_url") val movieUrl: String?,
    @JsonNameAnnotation("ori_price") val oriPrice: String?,
    val passcode: String?,
    @JsonNameAnnotation("photo_url") val photoUrl: List<String>?,
    @JsonNameAnnotation("pic_url") val picUrl: String?,
    @JsonNameAnnotation("pic_url_h") val picUrlH: String?,
    @JsonNameAnnotation("pic_url_v") val picUrlV: String?,
    @JsonNameAnnotation("pick_by") val pickBy: List<String>?,
    @JsonNameAnnotation("plus_addition") val plusAddition: String?,
    @JsonNameAnnotation("plus_book") val plusBook: String?,
    @JsonNameAnnotation("plus_price") val plusPrice: String?,
    val preview: String?,
    @JsonNameAnnotation("preview_icon_url") val previewIconUrl: String?,
    @JsonNameAnnotation("preview_note") val previewNote: String?,
    @JsonNameAnnotation("preview_register_info") val previewRegisterInfo: String?,
    val price: String?,
    val qty: String?,
    val rating: String?,
    @JsonNameAnnotation("registrant_picture_path") val registrantPicturePath: String?,
    @JsonNameAnnotation("seat_type") val seatType: String?,
    @JsonNameAnnotation("session_id") val sessionId: String?,
    @JsonNameAnnotation("session_url") val sessionUrl: String?,
    val stage: String?,
    val theater: String?,
    @JsonNameAnnotation("time_intvl") val timeIntvl: String?,
    val title: String?,
    val type: String?,
    val video: String?,
    val plan_a: String?,
    val plan_b: String?,
    val plan_c: String?,
) {
    // Each price falls back to "" when its plan key is missing, so callers never get null but must
    // handle an empty string.
    val freeMemberPrice: String get() = plan_b ?: ""
    val noneMemberPrice: String get() = plan_a ?: ""
    val paidMemberPrice: String get() = plan_c ?: ""
    // Reads LoginTool.paidStatus() on every access, so the price can change between two reads if
    // the login state changes.
    val ticketPrice: String
        get() = LoginTool.paidStatus().let {
            // Any status other than Paid or None gets the plan_b price.
            when (it) {
                MemberPaidStatus.Paid -> paidMemberPrice
                MemberPaidStatus.None -> noneMemberPrice
                else -> freeMemberPrice
            }
        }
    // Exact, case-sensitive match, so a null or differently cased seatType yields false.
    fun requireBookSeat() = seatType == "SEAT"
}
