package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Annotations map camelCase properties to snake_case keys. price and priceOri are nullable
 * strings, so parse them before doing arithmetic.
 */
data class McardBlindBoxDataResultObject(
    @JsonNameAnnotation("description")
    val description: String?,
    @JsonNameAnnotation("iap_product_id")
    val iapProductId: String?,
    @JsonNameAnnotation("id")
    val id: String?,
    @JsonNameAnnotation("name")
    val name: String?,
    @JsonNameAnnotation("pic_url_v")
    val picUrlV: String?,
    @JsonNameAnnotation("price")
    val price: String?,
    @JsonNameAnnotation("price_ori")
    val priceOri: String?,
    @JsonNameAnnotation("spec")
    val spec: List<PointSaleProductSpecResultObject>?)
