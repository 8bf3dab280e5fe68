package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

/**
 * API 回應 集點商店 影院票券優惠物件格式
 **/

data class PointSaletTickePackagesResultObject(
    @SerializedName("name") val name: String?,
    @SerializedName("chat_points") val chat_points: String?,
    @SerializedName("pic_url_v") val pic_url_v: String?,
    @SerializedName("chat_store_icon_url") val chatStoreIconUrl: String?
) {
}
