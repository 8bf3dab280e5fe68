/*
 * Status "200" means success and "402" means already sent; a null status matches neither check.
 */
package tw.com.talrolor.sydavik.gson.subs

data class SubsCreditResp(
    val status: String?,
    val message: String?,
    val data: String?,
    val html: String?,
) {
    fun isAlreadySendServer(): Boolean = status == "402"
    fun isSuccess(): Boolean = status == "200"
}
