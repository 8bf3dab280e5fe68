/*
 * Turns the app's feature calls into HTTP requests and hands each reply to a caller-supplied
 * ResultCallback, typed to the object the reply is parsed into. Most functions follow one path.
 * They get a URL from ApiTool, often passing a token that comes from a request object's apiHash()
 * or apiToken() or from HashTool.gpHash over a concatenation of the values that also go into the
 * body. They then build the body, either as a map of form fields or from the request object's
 * postData(), and pass URL, body and callback to HttpTool. Reads go through HttpTool.get or the
 * suspending getAsync, writes through post, ticket payment results through postForPay and student
 * card images through upload. The only outside state read here is the logged-in member id from
 * LoginTool and the ApiTool.isDebug flag; the object keeps nothing between calls.
 */
package tw.com.talrolor.sydavik.tool

import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.AdConfigResultObject
import tw.com.talrolor.sydavik.gson.AdResultObject
import tw.com.talrolor.sydavik.gson.AppConfigResultObject
import tw.com.talrolor.sydavik.gson.BaseResultObject
import tw.com.talrolor.sydavik.gson.BillingOrderResultObject
import tw.com.talrolor.sydavik.gson.CollectObject
import tw.com.talrolor.sydavik.gson.DigitalResultObject
import tw.com.talrolor.sydavik.gson.ExclusiveResultObject
import tw.com.talrolor.sydavik.gson.PhoneVerifyResultObject
import tw.com.talrolor.sydavik.gson.PremiereResultObject
import tw.com.talrolor.sydavik.gson.dailyFilm.DailyFilmResultObject
import tw.com.talrolor.sydavik.gson.inApp.InAppV2ResultObject
import tw.com.talrolor.sydavik.gson.member.LoginResultObject
import tw.com.talrolor.sydavik.gson.member.mCard.ChatCardObject
import tw.com.talrolor.sydavik.gson.point.GiftVoucherResultObject
import tw.com.talrolor.sydavik.gson.point.PointGiftObject
import tw.com.talrolor.sydavik.gson.point.PointResultObject
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleResultObject
import tw.com.talrolor.sydavik.gson.subs.SubsCreditResp
import tw.com.talrolor.sydavik.gson.subs.SubsOrderResultObject
import tw.com.talrolor.sydavik.gson.subs.SubsResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingRecordDetailResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusResultObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatResultObject
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject
import tw.com.talrolor.sydavik.gson.vod.VodAdultResultObject
import tw.com.talrolor.sydavik.gson.vod.VodResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTResultObject
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoResultObject
import tw.com.talrolor.sydavik.gson.BillingCompleteRequestObject
import tw.com.talrolor.sydavik.gson.BillingOrderRequestObject
import tw.com.talrolor.sydavik.gson.PhoneVerifyRequestObject
import tw.com.talrolor.sydavik.gson.UploadStudentCardRequestObject
import tw.com.talrolor.sydavik.gson.member.DeleteDataRequestObject
import tw.com.talrolor.sydavik.gson.member.ModifyFbIgRequestObject
import tw.com.talrolor.sydavik.gson.member.ModifyMemberRequestObject
import tw.com.talrolor.sydavik.gson.member.RegisterRequestObject
import tw.com.talrolor.sydavik.gson.point.GiftVoucherCheckRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderRequestObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketBookSeatRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketFreeSeatRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusPayRequestObject
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketSeatRequestObject
import tw.com.talrolor.sydavik.gson.vod.DrmRequestObject
import tw.com.talrolor.sydavik.gson.vod.VodSerialRequestObject

/**
 * A stateless singleton in which each function sends at most one request, so the functions can be
 * called in any order; any sequencing such as order-then-pay is up to the callers, since nothing
 * here checks it.
 */
object RequestTool {

    /*
    app设置获取
     */
    fun appConfig(result: ResultCallback<AppConfigResultObject>? = null) {
        // No token or parameters are needed, so the URL is used exactly as ApiTool returns it;
        // result defaults to null, so a caller can fire the request without passing a callback.
        val url = ApiTool.appConfig()

        HttpTool.get(url, result)
    }

    /*
    广告信息
     */
    fun ad(result: ResultCallback<AdResultObject>?) {
        val url = ApiTool.ad()

        HttpTool.get(url, result)
    }

    /*
    广告设置信息(公版)
     */
    fun adConfig(result: ResultCallback<AdConfigResultObject>?) {
        val url = ApiTool.adConfig()

        HttpTool.get(url, result)
    }

    /*
    支付完成签名验证
     */
    fun billingComplete(requestObject: BillingCompleteRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        // apiHash() feeds the URL builder and postData() becomes the body; both are read from the
        // same object at call time, so the object has to be fully filled in before this call.
        val url = ApiTool.billingComplete(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    取得支付资料
     */
    fun billingOrder(requestObject: BillingOrderRequestObject, result: ResultCallback<BillingOrderResultObject>? = null) {
        val url = ApiTool.billingOrder(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    字集订阅状态
     */
    fun collect(memberId: String, bank_id: String, status: String, result: ResultCallback<BaseResultObject>? = null) {
        // "$memberId" is just memberId as a String, so the token input here is memberId alone, the
        // same input digital and giftVoucher use; bank_id and status go only into the body and are
        // not part of the hashed input.
        val apiToken = HashTool.gpHash("$memberId")
        val url = ApiTool.collect(apiToken)

        val bodyParams = hashMapOf(
                "member_id" to memberId,
                "bank_id" to bank_id,
                "status" to status
        )

        HttpTool.post(url, bodyParams, result)

    }

    /*
    字集订阅列表
     */
    fun collectList(memberId: String, result: ResultCallback<CollectObject>? = null) {
        // The token input and the single body field are the same value, so for member "42" both
        // the hashed input and member_id are "42".
        val apiToken = HashTool.gpHash("$memberId")
        val url = ApiTool.collectList(apiToken)

        val bodyParams = hashMapOf(
                "member_id" to memberId
        )

        HttpTool.post(url, bodyParams, result)

    }

    /*
    每日一影
     */
    fun dailyFilm(result: ResultCallback<DailyFilmResultObject>? = null) {
        val url = ApiTool.dailyFilm()

        HttpTool.get(url, result)
    }

    /*
    拿取每日一影的drm资法
     */
    fun dailyFilmDrm(requestObject: DrmRequestObject, result: ResultCallback<DrmResultObject>? = null) {
        // Daily-film playback uses the same DrmRequestObject type as drm and premiereDrm; only the
        // ApiTool URL builder differs, so the three calls are told apart by endpoint, not by
        // payload type.
        val url = ApiTool.dailyFilmDrm(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    删除帐号资料
     */
    fun deleteAccount(requestObject: DeleteDataRequestObject, result: ResultCallback<BaseResultObject>?) {
        // Unlike the billing and DRM calls, this request type supplies apiToken() rather than
        // apiHash() for the URL; postData() again supplies the body.
        val url = ApiTool.deleteAccount(requestObject.apiToken())
        val bodyParams = requestObject.postData()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    电子票
     */
    fun digital(memberId: String, result: ResultCallback<DigitalResultObject>? = null) {
        // The token is computed inline inside the URL builder call; it hashes memberId alone,
        // which matches the single member_id body field.
        val url = ApiTool.digitals(HashTool.gpHash(memberId))
        val bodyParams = hashMapOf(
                "member_id" to memberId
        )

        HttpTool.post(url, bodyParams, result)
    }

    /*
    拿取播放影片的drm资法
     */
    fun drm(requestObject: DrmRequestObject, result: ResultCallback<DrmResultObject>? = null) {
        val url = ApiTool.drm(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    忘记密码
     */
    fun forgetPassword(mail: String, result: ResultCallback<BaseResultObject>? = null) {
        val apiToken = HashTool.gpHash(mail)
        val url = ApiTool.forgetPassword(apiToken)
        val bodyParams = hashMapOf("email" to mail)

        HttpTool.post(url, bodyParams, result)
    }

    /**
     * Posts one member's id to get GiftVoucherResultObject data, with the token being
     * gpHash(memberId); unlike point, a blank id is not replaced by "guest" here and is sent as it
     * is.
     */
    fun giftVoucher(memberId: String, result: ResultCallback<GiftVoucherResultObject>? = null) {
        val apiToken = HashTool.gpHash(memberId)
        val url = ApiTool.giftVoucher(apiToken)

        val bodyParams = hashMapOf(
                "member_id" to memberId
        )

        HttpTool.post(url, bodyParams, result)
    }

    /**
     * GiftVoucherCheckRequestObject supplies apiToken() for the URL and postData() for the body;
     * the reply is parsed only as a BaseResultObject, so the caller gets nothing beyond what that
     * base type holds.
     */
    fun giftVoucherCheck(requestObject: GiftVoucherCheckRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        val url = ApiTool.giftVoucherCheck(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    拿取订阅的订单编号
     */
    fun inAppOrder(requestObject: SubsOrderRequestObject, result: ResultCallback<SubsOrderResultObject>?) {
        // The order and verify calls for subscriptions share their request types with subsOrder
        // and subsPay; each takes apiToken() from its own request object for the URL.
        val url = ApiTool.inAppOrder(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    验证订阅的订单
     */
    fun inAppPay(requestObject: SubsIapPayRequestObject, result: ResultCallback<SubsCreditResp>?) {
        val url = ApiTool.inAppPay(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    2.0订阅页
     */
    fun inAppV2(result: ResultCallback<InAppV2ResultObject>?) {
        // The 2.0 functions mirror inApp, inAppOrder and inAppPay with the same request and result
        // types; only the ApiTool builders differ, so moving between versions means calling other
        // functions, not building other objects.
        val url = ApiTool.inAppV2()

        HttpTool.get(url, result)
    }

    /*
    2.0订阅的订单编号
     */
    fun inAppV2Order(requestObject: SubsOrderRequestObject, result: ResultCallback<SubsOrderResultObject>?) {
        val url = ApiTool.inAppV2Order(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    2.0验证订阅的订单
     */
    fun inAppV2Pay(requestObject: SubsIapPayRequestObject, result: ResultCallback<SubsCreditResp>?) {
        val url = ApiTool.inAppV2Pay(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    登入
     */
    fun login(username: String, password: String, result: ResultCallback<LoginResultObject>? = null) {
        val encryptedPassword = HashTool.md5(password)
        val apiToken = HashTool.gpHash("$username$encryptedPassword")
        val url = ApiTool.login(apiToken)
        val bodyParams = hashMapOf(
                "email" to username,
                "password" to encryptedPassword,
                "fb_id" to ""
        )

        HttpTool.post(url, bodyParams, result)
    }

    /*
    M卡
    memberId : 用户id
     */
    fun mCard(memberId: String, result: ResultCallback<ChatCardObject>? = null) {
        // No token is hashed here: an id goes straight into the URL and the request is a GET, so
        // this call needs no body.
        val url = ApiTool.mCard(
                when {
                    // While ApiTool.isDebug is true, the fixed id below is used for every caller,
                    // whatever memberId is passed.
                    ApiTool.isDebug -> {
                        "93706921de0c2945bfe48f46dc315fcf"
                    }
                    else -> {
                        memberId
                    }
                }
        )
        HttpTool.get(url, result)
    }

    /*
    E-mail验证
     */
    fun mailVerify(memberId: String, result: ResultCallback<BaseResultObject>? = null) {
        // type is the fixed value "plus", the same client tag that sendInviteCode and
        // uploadStudentCardPhoto send, while pointCheckIn and uploadFirebaseToken send "gpplus";
        // the token input is memberId alone.
        val apiToken = HashTool.gpHash(memberId)
        val url = ApiTool.mailVerify(apiToken)
        val bodyParams = hashMapOf(
                "member_id" to memberId,
                "type" to "plus"
        )

        HttpTool.post(url, bodyParams, result)
    }

    /*
    M卡抽卡列表
     */
    fun mcardFuBao(memberId: String, result: ResultCallback<McardFuBaoResultObject>? = null) {
        // The member id goes into the URL unhashed, in a plain GET with no body.
        val url = ApiTool.mcardFuBao(memberId)
        HttpTool.get(url, result)
    }

    /*
    M卡兑换福宝
     */
    fun mcardFuBaoExchange(memberId: String, eventId: String, stageId: String, result: ResultCallback<BaseResultObject>? = null) {
        // The token input is eventId followed by memberId with no separator, and stageId is left
        // out. For example, eventId "7" and memberId "42" give gpHash("742"), so swapping the two
        // values changes the token.
        val apiToken = HashTool.gpHash("$eventId$memberId")
        val url = ApiTool.mcardFuBaoExchange(apiToken)
        val bodyParams = hashMapOf(
                "member_id" to memberId,
                "event_id" to eventId,
                "stage_id" to stageId
        )

        HttpTool.post(url, bodyParams, result)
    }

    /*
    帐号资料修改
     */
    fun modifyMember(requestObject: ModifyMemberRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        // This profile update and modifyMemberFbIg both target the URL from ApiTool.modify; only
        // the request object, and so the token and body it produces, differs.
        val url = ApiTool.modify(requestObject.apiToken())
        val bodyParams = requestObject.postData()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    帐号资料修改 fb email,ig email
     */
    fun modifyMemberFbIg(requestObject: ModifyFbIgRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        val url = ApiTool.modify(requestObject.apiToken())
        val bodyParams = requestObject.postData()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    手机号码验证_新签名
     */
    fun phoneVerify(requestObject: PhoneVerifyRequestObject, result: ResultCallback<PhoneVerifyResultObject>? = null) {
        // The URL is built with no token argument, unlike most calls here; everything sent comes
        // from postData().
        val url = ApiTool.phoneVerify()
        val bodyParams = requestObject.postData()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    点数
     */
    fun point(result: ResultCallback<PointResultObject>? = null) {
        // A blank id, meaning empty or whitespace only because isBlank is used, is replaced by
        // "guest", so a logged-out user still gets a URL; "" and "  " both become
        // ApiTool.point("guest"). The same guard is repeated in pointAsync, pointGift and
        // pointGiftAsync, so keep all four in step when changing it.
        val memberId = LoginTool.memberId().let {
            when (it.isBlank()) {
                true -> "guest"
                else -> it
            }
        }
        val url = ApiTool.point(memberId)

        HttpTool.get(url, result)
    }

    /**
     * This is the suspending form of point, with the same guest fallback and URL; it has to be
     * called from a coroutine and returns whatever Boolean HttpTool.getAsync yields, with result
     * passed through.
     */
    suspend fun pointAsync(result: ResultCallback<PointResultObject>? = null): Boolean {
        val memberId = LoginTool.memberId().let {
            when (it.isBlank()) {
                true -> "guest"
                else -> it
            }
        }
        val url = ApiTool.point(memberId)
        return HttpTool.getAsync(url, result)
    }

    /*
    签到送点
     */
    fun pointCheckIn(memberId: String, result: ResultCallback<BaseResultObject>? = null) {
        // The token input is the literal prefix "checkin" plus memberId, so member "42" gives
        // gpHash("checkin42"); the body repeats that prefix as source and tags the client as
        // "gpplus".
        val apiToken = HashTool.gpHash("checkin$memberId")
        val url = ApiTool.pointCheckIn(apiToken)
        val client = "gpplus"
        val bodyParams = hashMapOf(
                "source" to "checkin",
                "type" to client,
                "member_id" to memberId
        )

        HttpTool.post(url, bodyParams, result)
    }

    /*
    点数兑换点播券
     */
    fun pointExchangeVod(productId: String, memberId: String, result: ResultCallback<BaseResultObject>?) {
        // Only memberId feeds the token; the product id travels in the body as id and is not part
        // of the hashed input.
        val apiToken = HashTool.gpHash(memberId)
        val url = ApiTool.pointExchangeVod(apiToken)
        val bodyParams = hashMapOf(
                "member_id" to memberId,
                "id" to productId
        )

        HttpTool.post(url, bodyParams, result)
    }

    /*
    点数送点
     */
    fun pointGift(result: ResultCallback<ArrayList<PointGiftObject>>? = null) {
        // This uses the same guest fallback as point; the member id goes into the URL unhashed,
        // and the reply is declared as an ArrayList of PointGiftObject.
        val memberId = LoginTool.memberId().let {
            when (it.isBlank()) {
                true -> "guest"
                else -> it
            }
        }
        val url = ApiTool.pointGift(memberId)

        HttpTool.get(url, result)
    }

    /**
     * This is the suspending variant of pointGift, with the same guest fallback; it returns the
     * Boolean from HttpTool.getAsync.
     */
    suspend fun pointGiftAsync(result: ResultCallback<PointGiftObject>? = null): Boolean {
        val memberId = LoginTool.memberId().let {
            when (it.isBlank()) {
                true -> "guest"
                else -> it
            }
        }
        val url = ApiTool.pointGift(memberId)
        return HttpTool.getAsync(url, result)
    }

    /*
    拿取点数拿取点数页面的项目
     */
    fun pointSale(result: ResultCallback<PointSaleResultObject>? = null) {
        val url = ApiTool.pointSale()

        HttpTool.get(url, result)
    }

    /**
     * This is the suspending variant of pointSale; no member id is involved, so logged-in and
     * logged-out callers get the same URL.
     */
    suspend fun pointSaleAsync(result: ResultCallback<PointSaleResultObject>? = null): Boolean {
        val url = ApiTool.pointSale()
        return HttpTool.getAsync(url, result)
    }

    /*
    首播馆
     */
    fun premiere(result: ResultCallback<PremiereResultObject>?) {
        val url = ApiTool.premiere()

        HttpTool.get(url, result)
    }

    /*
    irdeto 拿取熊播影片的drm资法
     */
    fun premiereDrm(requestObject: DrmRequestObject, result: ResultCallback<DrmResultObject>? = null) {
        // Premiere playback uses the shared DrmRequestObject; its apiHash() goes into the
        // premiereDrm URL and postData() into the body.
        val url = ApiTool.premiereDrm(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    拿取点数拿取点数页面的项目
     */
    fun products(result: ResultCallback<ExclusiveResultObject>? = null) {
        val url = ApiTool.products()

        HttpTool.get(url, result)
    }

    /*
    注册帐号
     */
    fun register(requestObject: RegisterRequestObject, result: ResultCallback<LoginResultObject>? = null) {
        // Registration replies with LoginResultObject, the same type login returns, so one piece
        // of handling code can read both replies.
        val url = ApiTool.register(requestObject.apiToken())
        val bodyParams = requestObject.postData()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    传送识别码
     */
    fun sendInviteCode(memberId: String, inviteCode: String, result: ResultCallback<BaseResultObject>? = null) {
        val client = "plus"
        // No token is passed to ApiTool here, and the code is sent under the field name
        // identity_code, the same name uploadStudentCardPhoto uses for requestObject.inviteCode.
        val url = ApiTool.sendInviteCode()
        val bodyParams = hashMapOf(
                "member_id" to memberId,
                "identity_code" to inviteCode,
                "type" to client
        )

        HttpTool.post(url, bodyParams, result)
    }

    /*
    订阅
     */
    fun subs(result: ResultCallback<SubsResultObject>?) {
        val url = ApiTool.subs()

        HttpTool.get(url, result)
    }

    /*
    信用卡刷卡
     */
    fun subsCreditCard(requestObject: SubsIapPayRequestObject, result: ResultCallback<SubsCreditResp>?) {
        // This card payment and subsPay both build their URL with ApiTool.subsPay and send the
        // same request type, so at this level the two calls issue identical requests.
        val url = ApiTool.subsPay(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    取得付款资料
     */
    fun subsOrder(requestObject: SubsOrderRequestObject, result: ResultCallback<SubsOrderResultObject>?) {
        val url = ApiTool.subsOrder(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    验证付款结果
     */
    fun subsPay(requestObject: SubsIapPayRequestObject, result: ResultCallback<SubsCreditResp>?) {
        val url = ApiTool.subsPay(requestObject.apiToken())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    购票-免费票券
     */
    fun ticketBookFreeSeat(requestObject: TicketFreeSeatRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        // Free and paid seat booking both take apiHash() for the URL; they differ only in the
        // request type whose postData() becomes the body.
        val url = ApiTool.ticketBookFreeSeat(requestObject.apiHash())
        val bodyParams = requestObject.postData()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    购票-购买票券
     */
    fun ticketBookSeat(requestObject: TicketBookSeatRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        val url = ApiTool.ticketBookSeat(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    易丁相关
     */
    fun ticketEzding(result: ResultCallback<TicketEzdingResultObject>? = null) {
        val url = ApiTool.ticketEzding()

        HttpTool.get(url, result)
    }

    /*
    开票平台-取得订单编号
     */
    fun ticketEzdingOrder(requestObject: TicketEzdingOrderRequestObject, result: ResultCallback<TicketEzdingOrderResultObject>? = null) {
        // The reply here is parsed into TicketEzdingOrderResultObject, while the matching pay step
        // below yields a plain String.
        val url = ApiTool.ticketEzdingOrder(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    开票平台-支付结果
     */
    fun ticketEzdingPay(requestObject: TicketPlusPayRequestObject, result: ResultCallback<String>? = null) {
        // This and ticketPlusPay and ticketPreorderPay all take TicketPlusPayRequestObject and go
        // through HttpTool.postForPay, whose callback receives a String rather than a parsed
        // object.
        val url = ApiTool.ticketEzdingPay(requestObject.apiHash())
        val bodyParams = requestObject.postData()

        HttpTool.postForPay(url, bodyParams, result)
    }

    /*
    开票平台-消费纪录页
     */
    fun ticketEzdingRecordDetail(memberId: String, orderSn: String, result: ResultCallback<TicketEzdingRecordDetailResultObject>? = null) {
        // The member id and order serial go into the URL as they are, in a GET with no token or
        // body.
        val url = ApiTool.ticketEzdingRecordDetail(memberId, orderSn)

        HttpTool.get(url, result)
    }

    /*
    开票平台 獎助金 列表
     */
    fun ticketPlus(result: ResultCallback<TicketPlusResultObject>? = null) {
        val url = ApiTool.ticketPlus()

        HttpTool.get(url, result)
    }

    /*
    開票平台 獎助金 完成预约_第1步
     */
    fun ticketPlusOrder(requestObject: TicketPlusOrderRequestObject, result: ResultCallback<TicketPlusOrderResultObject>? = null) {
        val url = ApiTool.ticketPlusOrder(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    開票平台-支付结果
     */
    fun ticketPlusPay(requestObject: TicketPlusPayRequestObject, result: ResultCallback<String>? = null) {
        val url = ApiTool.ticketPlusPay(requestObject.apiHash())
        val bodyParams = requestObject.postData()

        HttpTool.postForPay(url, bodyParams, result)
    }

    /*
    開票平台 我的票券列表
     */
    fun ticketPlusRecord(memberId: String, result: ResultCallback<TicketPlusRecordResultObject>? = null) {
        // Record lists are plain GETs keyed by memberId; ticketPreorderRecord uses the same result
        // type with its own URL.
        val url = ApiTool.ticketPlusRecord(memberId)

        HttpTool.get(url, result)
    }

    /*
    開票平台 我的票券详情
     */
    fun ticketPlusRecordDetail(memberId: String, orderSn: String, result: ResultCallback<TicketPlusRecordDetailResultObject>? = null) {
        val url = ApiTool.ticketPlusRecordDetail(memberId, orderSn)

        HttpTool.get(url, result)
    }

    /*
    開票平台 可预约场次(座位、座位区)
     */
    fun ticketPlusSeat(requestObject: TicketSeatRequestObject, result: ResultCallback<TicketSeatResultObject>? = null) {
        // This is the only call here that hands the whole request object to ApiTool, and its body
        // comes from apiBody() rather than postData(), so those two methods of
        // TicketSeatRequestObject decide what goes in the URL and what goes in the body.
        val url = ApiTool.ticketPlusSeat(requestObject)
        val bodyParams = requestObject.apiBody()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    開票平台 完成预约_第1步
     */
    fun ticketPreorderOrder(requestObject: TicketPlusOrderRequestObject, result: ResultCallback<TicketPlusOrderResultObject>? = null) {
        // The preorder calls reuse the TicketPlus request and result types; only the ApiTool
        // builders differ from ticketPlusOrder and ticketPlusPay.
        val url = ApiTool.ticketPreorderOrder(requestObject.apiHash())
        val json = requestObject.postData()

        HttpTool.post(url, json, result)
    }

    /*
    開票平台-支付结果(预约类)
     */
    fun ticketPreorderPay(requestObject: TicketPlusPayRequestObject, result: ResultCallback<String>? = null) {
        val url = ApiTool.ticketPreorderPay(requestObject.apiHash())
        val bodyParams = requestObject.postData()

        HttpTool.postForPay(url, bodyParams, result)
    }

    /*
    開票平台 我的预约列表
     */
    fun ticketPreorderRecord(memberId: String, result: ResultCallback<TicketPlusRecordResultObject>? = null) {
        val url = ApiTool.ticketPreorderRecord(memberId)

        HttpTool.get(url, result)
    }

    /*
    開票平台 我的预约详情
     */
    fun ticketPreorderRecordDetail(memberId: String, orderSn: String, result: ResultCallback<TicketPlusRecordDetailResultObject>? = null) {
        val url = ApiTool.ticketPreorderRecordDetail(memberId, orderSn)

        HttpTool.get(url, result)
    }

    /*
    帐号资料取得
     */
    fun updateAccount(memberId: String, result: ResultCallback<LoginResultObject>? = null) {
        // This fetches account data by GET with the raw member id and parses it as
        // LoginResultObject, the type login returns.
        val url = ApiTool.account(memberId)

        HttpTool.get(url, result)
    }

    /*
    上传firebase token
     */
    fun uploadFirebaseToken(result: ResultCallback<BaseResultObject>? = null) {
        // The messaging token arrives asynchronously, so this function returns before any request
        // is sent. The upload happens inside the listener, and if the task fails or the token is
        // null, no request is made and result is never called.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val firebaseToken = task.result
                        firebaseToken?.let { token ->
                            val memberId = LoginTool.memberId()
                            val type = ""
                            // The token input is member id, messaging token, the literal "Android"
                            // and type, concatenated in that order; member "42" and token "abc"
                            // give "42abcAndroid" followed by type.
                            val apiToken = HashTool.gpHash("$memberId${token}Android$type")
                            val url = ApiTool.firebaseToken(apiToken)

                            // os and app are fixed values, and uuid carries the messaging token
                            // itself.
                            val bodyParams = hashMapOf(
                                    "member_id" to memberId,
                                    "type" to type,
                                    "uuid" to token,
                                    "os" to "Android",
                                    "app" to "gpplus"
                            )
                            HttpTool.post(url, bodyParams, result)
                        }
                    }
                }
        FirebaseMessaging.getInstance().token
    }

    /*
    学生证上传
     */
    fun uploadStudentCardPhoto(requestObject: UploadStudentCardRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        // The body is multipart form data so that the text fields and image files travel in one
        // request; type and member_id are always present, and each later part is added only when
        // its value is not blank.
        val bodyParams = MultipartBody.Builder()
        bodyParams.setType(MultipartBody.FORM)
        bodyParams.addFormDataPart("type", "plus")
        bodyParams.addFormDataPart("member_id", requestObject.memberId)
        when {
            // A blank invite code, school name or card number is left out of the form entirely
            // rather than sent empty.
            !requestObject.inviteCode.isBlank() -> {
                bodyParams.addFormDataPart("identity_code", requestObject.inviteCode)
            }
        }
        when {
            !requestObject.schoolName.isBlank() -> {
                bodyParams.addFormDataPart("stu_school", requestObject.schoolName)
            }
        }
        when {
            !requestObject.studentCardNumber.isBlank() -> {
                bodyParams.addFormDataPart("stu_number", requestObject.studentCardNumber)
            }
        }
        when {
            !requestObject.frontPhotoPath.isBlank() -> {
                // The front image goes in the part named upload, with a file name built from the
                // member id: member "42" gives gpplus_stu_front_42, with no extension added.
                val frontStudentCardPhotoMediaType = "image/*".toMediaType()
                val frontStudentCardPhotoName = "gpplus_stu_front_${requestObject.memberId}"
                val frontStudentCardPhotoFile = File(requestObject.frontPhotoPath)

                // asRequestBody reads the file when the request body is written, so the file at
                // frontPhotoPath has to exist until the upload is sent.
                val frontStudentCardPhotoBody = frontStudentCardPhotoFile.asRequestBody(frontStudentCardPhotoMediaType)
                bodyParams.addPart(MultipartBody.Part.createFormData("upload", frontStudentCardPhotoName, frontStudentCardPhotoBody))
            }
        }
        when {
            !requestObject.backPhotoPath.isBlank() -> {
                val backStudentCardPhotoMediaType = "image/*".toMediaType()
                val backStudentCardPhotoName = "gpplus_stu_back_${requestObject.memberId}"
                val backStudentCardPhotoFile = File(requestObject.backPhotoPath)

                val backStudentCardPhotoBody = backStudentCardPhotoFile.asRequestBody(backStudentCardPhotoMediaType)
                // The back image uses the part name upload2 and the prefix gpplus_stu_back_; if
                // both paths are blank, the form carries only text fields.
                bodyParams.addPart(MultipartBody.Part.createFormData("upload2", backStudentCardPhotoName, backStudentCardPhotoBody))
            }
        }

        // The URL takes no token; the member is identified only by the form fields.
        val url = ApiTool.uploadStudentCardPhoto()

        // build() fixes the parts in the order they were added above.
        HttpTool.upload(url, bodyParams.build(), result)
    }

    /**
     * Sends memberId and token in the body, and hashes memberId followed by token for the URL;
     * "42" and "t1" give gpHash("42t1").
     */
    fun viewerCheck(memberId: String, token: String, result: ResultCallback<BaseResultObject>? = null) {
        val bodyParams = hashMapOf(
                "member_id" to memberId,
                "token" to token
        )
        val url = ApiTool.viewerCheck(HashTool.gpHash("$memberId$token"))

        HttpTool.post(url, bodyParams, result)
    }

    /*
    vod影片
     */
    fun vod(result: ResultCallback<VodResultObject>? = null) {
        val url = ApiTool.vod()

        HttpTool.get(url, result)
    }

    /*
    vod影片(成人馆)
     */
    fun vodAdult(result: ResultCallback<VodAdultResultObject>? = null) {
        val url = ApiTool.vodAdult()

        HttpTool.get(url, result)
    }

    /*
    vod影片(庫存)
     */
    fun vodSerial(requestObject: VodSerialRequestObject, result: ResultCallback<BaseResultObject>? = null) {
        // VodSerialRequestObject supplies apiToken() for the URL and postData() for the body, and
        // the reply is parsed only as a BaseResultObject.
        val url = ApiTool.vodSerial(requestObject.apiToken())
        val bodyParams = requestObject.postData()

        HttpTool.post(url, bodyParams, result)
    }

    /*
    YouTube
     */
    fun yt(result: ResultCallback<YTResultObject>? = null) {
        // This is a plain GET with no parameters, like vod and vodAdult.
        val url = ApiTool.yt()

        HttpTool.get(url, result)
    }
}
