/*
 * Gson target for one market-category product: its name and chat points, kept as nullable strings.
 */
package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName

data class PointSaleMCProductsResultObject (
    @SerializedName("name") val name : String?,
    @SerializedName("chat_points") val chat_points : String?
)
