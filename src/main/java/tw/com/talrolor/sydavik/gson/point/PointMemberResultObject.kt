package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName as b_2

/**
 * Point counts are nullable strings; a null expireSoon is distinct from an empty list.
 */
data class PointMemberResultObject(
    @b_2("chat_points")
    val chatPoints: String?,
    @b_2("expire_soon_points")
    val expireSoonPoints: String?,
    @b_2("expire_soon_string")
    val expireSoonString: String?,
    @b_2("expire_soon")
    val expireSoon: List<PointExpireResultObject>?
)
