/*
 * Holds one banner record as plain mutable fields, each with a default so a record missing any key
 * still builds, and turns its two string-coded fields into enum values. bannerPosition reads
 * position and studentVerifyPromoPosition reads content_position; neither caches, so each call
 * reflects the field's current value.
 */
package tw.com.talrolor.sydavik.gson

/**
 * Every constructor parameter has a default, so a no-argument constructor exists; autoLooping
 * starts true and loopingDuration at 3000, the rest empty, zero or false.
 */
data class FirebaseBannerObject (
    var id: String = "",
    var img_url: String = "",
    var click_url: String = "",
    var order: Long = 0,
    var position: String = "",
    var content_position: String = "",
    var title: String = "",
    var intro: String = "",
    var has_button: Boolean = false,
    var button_text: String = "",
    var attention: String = "",
    var vod_single_order_title: String = "",
    var vod_single_order_button: String = "",
    var vod_subs_title: String = "",
    var vod_subs_button: String = "",
    var review_version: String = "",
    var autoLooping: Boolean = true,
    var loopingDuration: Long = 3000L,
    var check_in_hint: String = "",
    var check_in_intro: String = "",
    var delete_hint: String = "",
    var first_check_in_hint: String = "",
    var tab_name: String = "",
    var category_title: String = "",
    var attention_num: String = ""
) {
    fun bannerPosition(): FirebaseBannerPosition {
        // Matching is exact and case-sensitive: "member" or an empty position falls to UNKNOWN.
        return when(position) {
            "M_EXCHANGE" -> FirebaseBannerPosition.M_EXCHANGE
            "MEMBER" -> FirebaseBannerPosition.MEMBER
            "MEMBER_MH" -> FirebaseBannerPosition.MEMBER_MH
            "ADULT" -> FirebaseBannerPosition.ADULT
            "POINT_EXCHANGE" -> FirebaseBannerPosition.POINT_EXCHANGE
            "POINT_M_CARD" -> FirebaseBannerPosition.POINT_M_CARD
            "SUBS" -> FirebaseBannerPosition.SUBS
            "POINT" -> FirebaseBannerPosition.POINT
            "STUDENT_VERIFY_PROMO" -> FirebaseBannerPosition.STUDENT_VERIFY_PROMO
            "STUDENT_VERIFY" -> FirebaseBannerPosition.STUDENT_VERIFY
            "DAILY_FILM" -> FirebaseBannerPosition.DAILY_FILM
            else -> FirebaseBannerPosition.UNKNOWN
        }
    }

    fun studentVerifyPromoPosition(): FirebaseStudentVerifyPromoPosition {
        // Unlike bannerPosition there is no UNKNOWN case: any value other than TITLE or ATTENTION,
        // including empty, yields CONTENT.
        return when(content_position) {
            "TITLE" -> FirebaseStudentVerifyPromoPosition.TITLE
            "ATTENTION" -> FirebaseStudentVerifyPromoPosition.ATTENTION
            else -> FirebaseStudentVerifyPromoPosition.CONTENT
        }
    }
}
