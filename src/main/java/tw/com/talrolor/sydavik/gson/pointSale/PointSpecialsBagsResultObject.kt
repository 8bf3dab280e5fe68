/*
 * Holds one specials bag from the point store reply, mapping name, chat_points and pic_url_v from
 * JSON.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

data class PointSpecialsBagsResultObject(
    @SerializedName("name") val name: String?,
    @SerializedName("chat_points") val chat_points: String?,
    @SerializedName("pic_url_v") val pic_url_v: String?
) {
}
