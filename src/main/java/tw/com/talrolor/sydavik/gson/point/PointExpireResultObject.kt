package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName as b_2

/**
 * points stays a nullable String, so callers must parse it before doing arithmetic.
 */
data class PointExpireResultObject(
    @b_2("points")
    val points: String?,
    @b_2("string")
    val string: String?
)
