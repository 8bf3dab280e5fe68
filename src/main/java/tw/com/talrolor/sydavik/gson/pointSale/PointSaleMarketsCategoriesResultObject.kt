/*
 * Gson target for a market category with its name and product list; products, lacking an
 * annotation, maps by its own name.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

data class PointSaleMarketsCategoriesResultObject (
    @SerializedName("name") val name : String?,
    val products: List<PointSaleMCProductsResultObject>
)
