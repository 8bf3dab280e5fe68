package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

/**
 * API回應 集點商店 點數超市物件
 **/

data class PointSaleMarketsResultObject(
    @SerializedName("pic_url_h") val pic_url_h: String?,
    @SerializedName("categories") val categories: MutableList<PointSaleMarketsCategoriesResultObject>?
)
