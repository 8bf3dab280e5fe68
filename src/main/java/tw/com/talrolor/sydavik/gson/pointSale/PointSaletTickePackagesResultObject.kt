package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as b_2

/**
 * API 回應 集點商店 影院票券優惠物件格式
 **/

data class PointSaletTickePackagesResultObject(
    @b_2("name") val name: String?,
    @b_2("chat_points") val chat_points: String?,
    @b_2("pic_url_v") val pic_url_v: String?,
    @b_2("chat_store_icon_url") val chatStoreIconUrl: String?
) {
}
