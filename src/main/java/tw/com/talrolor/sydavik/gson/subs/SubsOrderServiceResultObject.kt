/*
 * Gson maps one service line of an order result here; name, price and quantity are nullable
 * strings.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsOrderServiceResultObject(
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("price")
    val price: String?,
    @field:SerializedName("qty")
    val qty: String?
)
