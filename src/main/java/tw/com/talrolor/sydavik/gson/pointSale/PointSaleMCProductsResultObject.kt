package tw.com.talrolor.sydavik.gson.pointSale

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * chat_points is a nullable string, so parse it before summing.
 */
data class PointSaleMCProductsResultObject (
    @JsonNameAnnotation("name") val name : String?,
    @JsonNameAnnotation("chat_points") val chat_points : String?
)
