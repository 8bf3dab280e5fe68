package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

/**
 * API回應 集點商店 交換商品物件
 **/


data class PointSaleProductResultObject(
    @SerializedName("id") val id: String?,
    @SerializedName("bank_id") val bank_id: String?,
    @SerializedName("pic_url_v") val pic_url_v: String?,
    @SerializedName("pic_url_h") val pic_url_h: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("chat_points") val chat_points: String?,
    @SerializedName("chat_store_icon_url") val chat_store_icon_url: String?
)
