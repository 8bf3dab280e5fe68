/*
 * Holds one ticket result item that Gson decodes from JSON, and works out which of its three plan
 * prices applies to the current user. Most fields stay as raw nullable strings. The price getters
 * read LoginTool.paidStatus() each time they are called, so the price shown follows the current
 * login state rather than a value stored at decode time.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus

data class TicketPlusDataResultObject(
    @SerializedName("alien_id") val alienId: String?,
    val area: String?,
    val book: String?,
    @SerializedName("bsns_date") val bsnsDate: String?,
    @SerializedName("chat_tix") val chatTix: String?,
    val clear: String?,
    @SerializedName("clock_showtime") val clockShowtime: String?,
    val content: String?,
    @SerializedName("dtm_accom") val dtmAccom: String?,
    @SerializedName("dtm_time") val dtmTime: String?,
    val duration: String?,
    @SerializedName("english_title") val englishTitle: String?,
    @SerializedName("event_cname") val eventCname: String?,
    @SerializedName("event_datetime") val eventDatetime: String?,
    @SerializedName("event_ename") val eventEname: String?,
    @SerializedName("event_id") val eventId: String?,
    @SerializedName("event_location") val eventLocation: String?,
    val fee: String?,
    val hall: String?,
    @SerializedName("hall_id") val hallId: String?,
    @SerializedName("hall_seat_num") val hallSeatNum: String?,
    val id: String?,
    @SerializedName("lux_id") val luxId: String?,
    @SerializedName("lux_url") val luxUrl: String?,
    @SerializedName("max_accom") val maxAccom: String?,
    @SerializedName("movie_url") val movieUrl: String?,
    @SerializedName("ori_price") val oriPrice: String?,
    val passcode: String?,
    @SerializedName("photo_url") val photoUrl: List<String>?,
    @SerializedName("pic_url") val picUrl: String?,
    @SerializedName("pic_url_h") val picUrlH: String?,
    @SerializedName("pic_url_v") val picUrlV: String?,
    @SerializedName("pick_by") val pickBy: List<String>?,
    @SerializedName("plus_addition") val plusAddition: String?,
    @SerializedName("plus_book") val plusBook: String?,
    @SerializedName("plus_price") val plusPrice: String?,
    val preview: String?,
    @SerializedName("preview_icon_url") val previewIconUrl: String?,
    @SerializedName("preview_note") val previewNote: String?,
    @SerializedName("preview_register_info") val previewRegisterInfo: String?,
    val price: String?,
    val qty: String?,
    val rating: String?,
    @SerializedName("registrant_picture_path") val registrantPicturePath: String?,
    @SerializedName("seat_type") val seatType: String?,
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("session_url") val sessionUrl: String?,
    val stage: String?,
    val theater: String?,
    @SerializedName("time_intvl") val timeIntvl: String?,
    val title: String?,
    val type: String?,
    val video: String?,
    val plan_a: String?,
    val plan_b: String?,
    val plan_c: String?,
) {
    // Each price getter turns a missing plan into an empty string, so callers never receive null.
    // Free members map to plan_b, non-members to plan_a and paid members to plan_c.
    val freeMemberPrice: String get() = plan_b ?: ""
    val noneMemberPrice: String get() = plan_a ?: ""
    val paidMemberPrice: String get() = plan_c ?: ""
    // Paid gives plan_c and None gives plan_a, while any other status falls back to plan_b. For
    // example, with status Paid and plan_c absent, the result is "".
    val ticketPrice: String
        get() = LoginTool.paidStatus().let {
            when (it) {
                MemberPaidStatus.Paid -> paidMemberPrice
                MemberPaidStatus.None -> noneMemberPrice
                else -> freeMemberPrice
            }
        }
    // The comparison is exact and case-sensitive, so a null or lowercase "seat" seat type gives
    // false.
    fun requireBookSeat() = seatType == "SEAT"
}
