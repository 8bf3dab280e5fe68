package tw.com.talrolor.sydavik.gson.pointSale

import serialization.JsonNameAnnotation

/**
 * products has no name annotation and, unlike name, is non-nullable.
 */
data class PointSaleMarketsCategoriesResultObject (
    @JsonNameAnnotation("name") val name : String?,
    val products: List<PointSaleMCProductsResultObject>
)
