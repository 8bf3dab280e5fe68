/*
 * Holds login asset data: member ID and chat points, both nullable strings.
 */
package tw.com.talrolor.sydavik.gson.member

data class LoginAssetsResultObject(
    val member_id: String?,
    val chat_points: String?
)
