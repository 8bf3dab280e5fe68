package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as b_2

/**
 * API回應 集點商店 點數超市物件
 **/

data class PointSaleMarketsResultObject(
    @b_2("pic_url_h") val pic_url_h: String?,
    @b_2("categories") val categories: MutableList<PointSaleMarketsCategoriesResultObject>?
)
