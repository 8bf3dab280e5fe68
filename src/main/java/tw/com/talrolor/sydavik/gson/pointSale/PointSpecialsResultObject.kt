package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as b_2

/**
 * chat_points is held as a String, so any arithmetic needs parsing first.
 */
data class PointSpecialsResultObject(
    @b_2("name")
    val name: String?,
    @b_2("chat_points")
    val chat_points: String?,
    @b_2("pic_url_v")
    val pic_url_v: String?,
    @b_2("bags")
    val bags: List<PointSpecialsBagsResultObject>?,
)
