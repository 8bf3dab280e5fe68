/*
 * Pairs a points amount with a text, both kept as nullable strings.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

data class PointExpireResultObject(
    @SerializedName("points")
    val points: String?,
    @SerializedName("string")
    val string: String?
)
