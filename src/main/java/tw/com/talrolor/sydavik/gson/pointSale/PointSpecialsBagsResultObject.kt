package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as b_2

/**
 * chat_points is kept as a string; parse it before any arithmetic.
 */
data class PointSpecialsBagsResultObject(
    @b_2("name") val name: String?,
    @b_2("chat_points") val chat_points: String?,
    @b_2("pic_url_v") val pic_url_v: String?
) {
}
