/*
 * Gson target for one blind-box product record, mapping snake_case JSON keys onto camelCase
 * properties through @SerializedName.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

/**
 * Prices stay Strings, so numeric JSON arrives as text; any absent key leaves its field null.
 */
data class McardBlindBoxDataResultObject(
    @SerializedName("description")
    val description: String?,
    @SerializedName("iap_product_id")
    val iapProductId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pic_url_v")
    val picUrlV: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("price_ori")
    val priceOri: String?,
    @SerializedName("spec")
    val spec: List<PointSaleProductSpecResultObject>?)
