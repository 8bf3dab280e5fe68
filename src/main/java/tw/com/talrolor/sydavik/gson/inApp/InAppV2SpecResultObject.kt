/*
 * Gson model of one name and value pair from a product's spec list.
 */
package tw.com.talrolor.sydavik.gson.inApp

import com.google.gson.annotations.SerializedName

data class InAppV2SpecResultObject(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
)
