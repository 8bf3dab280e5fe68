package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as b_2

/**
 * API回應 集點商店 交換商品物件
 **/


data class PointSaleProductResultObject(
    @b_2("id") val id: String?,
    @b_2("bank_id") val bank_id: String?,
    @b_2("pic_url_v") val pic_url_v: String?,
    @b_2("pic_url_h") val pic_url_h: String?,
    @b_2("name") val name: String?,
    @b_2("price") val price: String?,
    @b_2("chat_points") val chat_points: String?,
    @b_2("chat_store_icon_url") val chat_store_icon_url: String?
)
