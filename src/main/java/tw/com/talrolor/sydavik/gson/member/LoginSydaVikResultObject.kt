/*
 * Holds a subscription plan record with price, dates, billing and gift fields. Every field is a
 * nullable string, so numbers and dates stay unparsed.
 */
package tw.com.talrolor.sydavik.gson.member

data class LoginSydaVikResultObject(
    val id:String?,
    val name:String?,
    val short_name:String?,
    val price:String?,
    val subscribe_id:String?,
    val expire_date:String?,//到期日
    val p_expire_date:String?,
    val upgrade_date:String?,
    val begin_date:String?,
    val next_billing:String?,
    val pay_by:String?,
    val gift:String?
)
