package tw.com.talrolor.sydavik.gson.inApp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class InAppV2DataResultObject(
    @b_2("average")
    val average: String?,
    @b_2("description")
    val description: String?,
    @b_2("iap_product_id")
    val iapProductId: String?,
    @b_2("id")
    val id: String?,
    @b_2("name")
    val name: String?,
    @b_2("pic_url_v")
    val picUrlV: String?,
    @b_2("points")
    val points: String?,
    @b_2("price")
    val price: String?,     //現在價格
    @b_2("price_ori")
    val priceOri: String?,    //原本的價格
    @b_2("quota")
    val quota: String?,
    @b_2("short_name")
    val shortName: String?,
    @b_2("spec")
    val spec: List<InAppV2SpecResultObject>?,
    @b_2("tag")
    val tag: String?,
    val type: String?,
) {
    fun isGoToMH(): Boolean {
        // Exact, case-sensitive match; a null type returns false.
        return type == "mh_app"
    }

    fun purchaseType(): PurchaseType {
        // Only the exact tag "points" gives Point; null or any other tag falls back to InApp.
        return if (tag == "points") PurchaseType.Point else PurchaseType.InApp
    }
}
