/*
 * Maps snake_case JSON keys to a member's chat and soon-expiring point figures, including a
 * nullable list of expiry entries.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

data class PointMemberResultObject(
    @SerializedName("chat_points")
    val chatPoints: String?,
    @SerializedName("expire_soon_points")
    val expireSoonPoints: String?,
    @SerializedName("expire_soon_string")
    val expireSoonString: String?,
    @SerializedName("expire_soon")
    val expireSoon: List<PointExpireResultObject>?
)
