/*
 * Builds the endpoint and web page addresses the app uses as plain strings, with no network calls
 * of its own. Most builders prepend domain(), which is resolved on each call, so a system property
 * or an isDebug change at runtime affects every URL built afterwards. The poster, social, partner
 * and ticketEzdingSeat builders return fixed hosts instead. Tokens, hashes and member ids are
 * inserted into paths or query values exactly as given, and a few builders derive a value first,
 * such as a member id hash or an image folder.
 */
package tw.com.talrolor.sydavik.data

import tw.com.talrolor.sydavik.gson.member.LoginDataResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatRequestObject
import tw.com.talrolor.sydavik.tool.HashTool

/**
 * Its only state is the isDebug flag. Callers build a URL at the moment they need it, so a flag
 * change takes effect on the next call.
 */
object ApiTool {
    private const val domain = "https://streaming.example/"
    private const val domainDebug = "https://staging.streaming.example/"

    /**
     * Selects the staging host in domain() and the beta host in ticketEzdingSeat. It is read on
     * every call, so changing it needs no restart, but URLs already built keep the old host.
     */
    var isDebug = false

    /**
     * The system property takes priority over isDebug, so once it is set, isDebug no longer
     * affects domain-based URLs. The property value is used as is, so it must end with a slash for
     * the paths appended below to join correctly.
     */
    fun domain() = System.getProperty(DOMAIN_PROPERTY) ?: if (isDebug) domainDebug else domain

    /** Setting that points the app at another server (e.g. "http://127.0.0.1:8080/"); unset keeps the hosts above. */
    const val DOMAIN_PROPERTY = "sydavik.api.domain"

    fun webMember() = domain() + "member"

    fun webRegister() = domain() + "plus/plan"

    fun products() = domain() + "api/products?plus_check=1"

    fun term() = domain() + "member/service"

    fun privacy() = domain() + "member/privacy"

    fun yt() = domain() + "api_plus/yt/getVideo"

    fun inAppOrder(apiToken: String) = domain() + "api_pay/tv/place/$apiToken"

    fun inAppPay(apiToken: String) = domain() + "api_pay/tv/charge/$apiToken"

    fun inAppV2() = domain() + "api/plus/products"

    fun inAppV2Order(apiToken: String) = domain() + "api_pay/vr/place/$apiToken"

    fun inAppV2Pay(apiToken: String) = domain() + "api_pay/vr/charge/$apiToken"

    /**
     * The second path segment is HashTool.gpHash of the same member id, so the server receives
     * both the id and a value derived from it. point() builds its path the same way.
     */
    fun account(memberId: String) = domain() + "api/account/$memberId/${HashTool.gpHash(memberId)}?type=plus"

    fun modify(hash: String) = domain() + "api/modify_account/$hash"

    fun digitals(apiToken: String) = domain() + "api/plus_digital/$apiToken"

    fun phoneVerify() = domain() + "api/mobile_firebase"

    fun adConfig() = domain() + "api/plus_config"

    fun latestFilm() = domain() + "plus/news?view=inapp"

    fun appConfig() = domain() + "api/plus_config"

    fun ad() = domain() + "api/chat_ads?type=gpplus"

    /**
     * Images are grouped into folders of ten thousand ids. Id "123456" gives 123456 / 10000 *
     * 10000 = 120000, so the path is plus_images/120000/123456/student/ followed by the memberId.
     * A null or non-numeric id becomes 0, which gives plus_images/0/0/student/.
     */
    fun studentCardFront(loginUserDataObject: LoginDataResultObject): String {
        val id = loginUserDataObject.id?.toIntOrNull() ?: 0
        return domain() + "plus_images/${(id / 10000) * 10000}/$id/student/${loginUserDataObject.memberId}"
    }

    /**
     * Uses the same folder rule as studentCardFront; the back image differs only by the _2 suffix
     * after the member id.
     */
    fun studentCardBack(loginUserDataObject: LoginDataResultObject): String {
        val id = loginUserDataObject.id?.toIntOrNull() ?: 0
        return domain() + "plus_images/${(id / 10000) * 10000}/$id/student/${loginUserDataObject.memberId}_2"
    }

    fun uploadStudentCardPhoto() = domain() + "api/stu_email_validation"

    fun sendInviteCode() = domain() + "api/refer_identity_code"

    fun deleteAccount(apiToken: String) = domain() + "api/gp_account/$apiToken"

    /**
     * Poster URLs use a fixed image host, so isDebug and the domain property do not affect them;
     * only vodId varies.
     */
    fun vodHorizontalPoster(vodId: String) = "https://images.example/images/$vodId/poster_horizon/default.jpg"

    fun vodVerticalPoster(vodId: String) = "https://images.example/images/$vodId/default.jpg"

    fun vod() = domain() + "api/vods"

    fun vodAdult() = domain() + "api/seaplus"

    fun collectList(token: String) = domain() + "api_plus/collect/list/$token"

    fun collect(token: String) = domain() + "api_plus/collect/collect/$token"

    fun premiere() = domain() + "api/vods?identity=plus_premiere"

    fun drm(token: String) = domain() + "api/drm_auth/$token?type=hls"

    fun premiereDrm(token: String) = domain() + "api/drm_auth/$token?identity=plus_premiere&type=hls"

    fun upgrade() = domain() + "plus/plan"

    fun dailyFilm() = domain() + "api/vods?identity=free_gpp"

    fun announcement() = domain() + ""

    fun dailyFilmDrm(token: String) = domain() + "api/drm_auth/$token?type=hls&identity=free_gpp"

    fun login(token: String) = domain() + "api/login/$token"

    fun mailVerify(token: String) = domain() + "api/validation_link/$token"

    fun forgetPassword(token: String) = domain() + "api/forget/$token"

    fun register(token: String) = domain() + "api/register/$token"

    fun viewerCheck(token: String) = domain() + "api/check_connection/$token"

    fun vodSerial(apiToken: String) = domain() + "api/vod_serialnumber/$apiToken"

    fun mcardFuBaoExchange(apiToken: String) = domain() + "api/chat_card/event_check/$apiToken"

    /**
     * isBlank is true for an empty or whitespace-only id. In that case the member_id query
     * parameter is left out entirely rather than sent empty.
     */
    fun mcardFuBao(memberId: String) = if (!memberId.isBlank()) domain() + "api/chat_card/event?member_id=$memberId&type=gpplus" else domain() + "api/chat_card/event?type=gpplus"

    fun ticketPlusRecord(memberId: String) = domain() + "api_pay/ls/orders/$memberId"

    fun ticketPlusRecordDetail(memberId: String, orderSn: String) = domain() + "api_pay/ls/orders/$orderSn/$memberId"

    fun ticketPreorderRecord(memberId: String) = domain() + "api_pay/lt/orders/$memberId"

    fun ticketPlusEzdingRecord(memberId: String) = domain() + "api_pay/gs/orders/$memberId"

    fun ticketEzdingRecordDetail(memberId: String, orderSn: String) = domain() + "api_pay/ls/orders/$orderSn/$memberId"

    fun ticketPreorderRecordDetail(memberId: String, orderSn: String) = domain() + "api_pay/lt/orders/$orderSn/$memberId"

    fun ticketPlus() = domain() + "api/sessions_vending?identity=plus"

    fun ticketEzding() = domain() + "api/sessions_vending?identity=plus_ezding"

    /**
     * The only request-specific part of this URL is the result of the request object's apiHash().
     */
    fun ticketPlusSeat(requestObject: TicketSeatRequestObject) = domain() + "api/view_seats/${requestObject.apiHash()}"

    /**
     * Unlike the other ticket builders, this one ignores domain() and the system property and
     * picks between two fixed hosts by isDebug alone. sessionId and tickets are placed in the
     * query as given.
     */
    fun ticketEzdingSeat(sessionId: String, tickets: Int) = if (isDebug)
        "https://beta3.ezding.com.tw/garageplaySeat?session_id=$sessionId&tickets=$tickets&channel_code=GaragePlay&campaign_code=app_android&channel_custom_id={}"
    else
        "https://www.ezding.com.tw/garageplaySeat?session_id=$sessionId&tickets=$tickets&channel_code=GaragePlay&campaign_code=app_android&channel_custom_id={}"

    fun ticketBookSeat(hash: String) = domain() + "api/book_seats/$hash"

    fun ticketEzdingOrder(hash: String) = domain() + "api_pay/ls/place/$hash"

    fun ticketEzdingPay(hash: String) = domain() + "api_pay/ls/charge/$hash"

    fun ticketPlusOrder(hash: String) = domain() + "api_pay/ls/place/$hash"

    fun ticketPlusPay(hash: String) = domain() + "api_pay/ls/charge/$hash"

    fun ticketPreorderOrder(hash: String) = domain() + "api_pay/lt/place/$hash"

    fun ticketPreorderPay(hash: String) = domain() + "api_pay/lt/charge/$hash"

    fun ticketRecord() = domain() + "member/order"

    fun ticketBookFreeSeat(hash: String) = domain() + "api/book_nums/$hash"

    fun subs() = domain() + "api/plus/plan"

    fun pointSale() = domain() + "api/chat_store"

    fun pointGift(memberId: String) = domain() + "api/chat_sp_gift?member_id=$memberId"

    fun pointCheckIn(apiToken: String) = domain() + "api/chat_points/$apiToken"

    fun pointExchangeVod(apiToken: String) = domain() + "api/plus/exchange/$apiToken"

    fun subsOrder(apiToken: String) = domain() + "api_ultimate/plus/place/$apiToken"

    fun subsPay(apiToken: String) = domain() + "api_ultimate/plus/charge/$apiToken"

    fun billingOrder(token: String) = domain() + "api_ultimate/plus/place/$token"

    fun billingComplete(token: String) = domain() + "api_ultimate/plus/charge/$token"

    fun mhUrl() = "https://partner.example"

    /**
     * Follows the same id-plus-gpHash path pattern as account(), but sends type=gpplus instead of
     * type=plus.
     */
    fun point(memberId: String) = domain() + "api/chat_points_history/$memberId/${HashTool.gpHash(memberId)}?type=gpplus"

    fun mCard(memberId: String) = domain() + "api/chat_card/collection?member_id=$memberId&list=member"

    fun gpTiktok() = "https://vt.tiktok.com/example/"

    fun gpFB() = "https://www.facebook.com/streamingstudio"

    fun gpYT() = "https://www.youtube.com/c/StreamingStudio"

    fun gpIG() = "https://www.instagram.com/streamingstudio/"

    fun gppFB() = "https://www.facebook.com/streamingplus"

    fun gppYT() = "https://www.youtube.com/c/StreamingPlus"

    fun gppIG() = "https://www.instagram.com/streamingplus"

    fun gpTv() = domain() + "gptv?view=inapp"

    fun giftVoucher(apiToken: String) = domain() + "api/chat_coupon_sn_query/$apiToken"

    fun giftVoucherCheck(apiToken: String) = domain() + "api/chat_coupon_sn_check/$apiToken"

    fun firebaseToken(apiToken: String) = domain() + "api/instance_id/$apiToken"
}
