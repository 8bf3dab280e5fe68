/*
 * Gson maps a points special's JSON keys onto these nullable properties; a missing key, bags
 * included, leaves its property null.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

data class PointSpecialsResultObject(
    @SerializedName("name")
    val name: String?,
    @SerializedName("chat_points")
    val chat_points: String?,
    @SerializedName("pic_url_v")
    val pic_url_v: String?,
    @SerializedName("bags")
    val bags: List<PointSpecialsBagsResultObject>?,
)
