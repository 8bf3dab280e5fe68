/*
 * Holds a member's serial-number record with its order, redeem and status fields. Its dates are
 * kept as nullable strings, not parsed values.
 */
package tw.com.talrolor.sydavik.gson.member

data class LoginPlusSnResultObject(
    val id:String?,
    val member_id:String?,
    val order_id:String?,
    val redeem_id:String?,
    val status:String?,
    val sn:String?,//序號
    val init_date:String?,//首次起算日
    val begin_date:String?,//生效日
    val expire_date:String?,//到期日
    val insert_time:String?,//發行時間
    val redeem_time:String?//兌換時間
)
