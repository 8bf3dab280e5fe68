package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * products has no name annotation and, unlike name, is non-nullable.
 */
data class PointSaleMarketsCategoriesResultObject (
    @JsonNameAnnotation("name") val name : String?,
    val products: List<PointSaleMCProductsResultObject>
)
