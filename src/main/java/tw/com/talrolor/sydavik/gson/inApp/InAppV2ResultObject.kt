/*
 * Gson model of a product list response with its data, message and status.
 */
package tw.com.talrolor.sydavik.gson.inApp

import com.google.gson.annotations.SerializedName

data class InAppV2ResultObject(
    @SerializedName("data")
    val `data`: List<InAppV2DataResultObject>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    fun isSuccess(): Boolean {
        // Compares strings, so only exactly "200" counts.
        return status == "200"
    }
}
