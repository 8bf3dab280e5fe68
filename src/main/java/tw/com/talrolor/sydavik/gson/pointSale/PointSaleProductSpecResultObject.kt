package tw.com.talrolor.sydavik.gson.pointSale

/**
 * API回應 集點商店 交換商品規格物件
 **/

data class PointSaleProductSpecResultObject(
    val name: String?,
    val value: String?
){

}
