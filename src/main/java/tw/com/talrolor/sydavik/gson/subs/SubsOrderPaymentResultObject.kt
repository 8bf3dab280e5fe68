/*
 * Gson maps a payment entry of an order result here; key, name and price are all nullable strings.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsOrderPaymentResultObject(
    @field:SerializedName("key")
    val key: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("price")
    val price: String?
)
