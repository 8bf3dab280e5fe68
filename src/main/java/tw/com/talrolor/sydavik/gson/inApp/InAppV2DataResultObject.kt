/*
 * Gson model of one product entry, with every field nullable and numbers such as price and points
 * kept as strings; type has no annotation, so Gson reads it by its field name. Two helpers
 * classify the entry from its type and tag.
 */
package tw.com.talrolor.sydavik.gson.inApp

import com.google.gson.annotations.SerializedName

data class InAppV2DataResultObject(
    @SerializedName("average")
    val average: String?,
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
    @SerializedName("points")
    val points: String?,
    @SerializedName("price")
    val price: String?,     //現在價格
    @SerializedName("price_ori")
    val priceOri: String?,    //原本的價格
    @SerializedName("quota")
    val quota: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("spec")
    val spec: List<InAppV2SpecResultObject>?,
    @SerializedName("tag")
    val tag: String?,
    val type: String?,
) {
    fun isGoToMH(): Boolean {
        // Exact, case-sensitive match; a null type gives false.
        return type == "mh_app"
    }

    fun purchaseType(): PurchaseType {
        // Any other tag, null included, falls back to InApp.
        return if (tag == "points") PurchaseType.Point else PurchaseType.InApp
    }
}
