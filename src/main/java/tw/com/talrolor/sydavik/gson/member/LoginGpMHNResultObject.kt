/*
 * Holds one subscription record returned at login. Every field may be null except freeduring and
 * period_str.
 */
package tw.com.talrolor.sydavik.gson.member

data class LoginGpMHNResultObject(
    val id:String?,
    val order_id:String?,
    val name:String?,
    val short_name:String?,
    val cancel_time:String?,
    val resolve_time:String?,
    val expire_date:String?,
    val begin_date:String?,
    val freeduring:Boolean,
    val period_str:String,
    val next_billing:String?,
    val pay_by:String?

)
