/*
 * Holds a parsed login response with a status, a message, several optional lists and nested
 * objects, and chat points, all nullable.
 */
package tw.com.talrolor.sydavik.gson.member

data class LoginResultObject(
    val status: String?,
    val message: String?,
    val data: ArrayList<LoginDataResultObject>?,
    val gpplus: ArrayList<LoginSydaVikResultObject>?,
    val mhp: ArrayList<LoginGpMHNResultObject>?,
    val ls_sn: ArrayList<LoginPlusSnResultObject>?,
    val tvod_sn: List<LoginTvodSnResultObject>?,
    val checks: LoginChecksResultObject?,
    val chat_points: String?,
    val assets: LoginAssetsResultObject?
) {

    /**
     * Success only when status is exactly "200"; a null status or another code such as "500" gives
     * false.
     */
    fun isSuccess() = (status == "200")

}
