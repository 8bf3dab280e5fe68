/*
 * One entry of a response's other list; each SerializedName repeats its property name, so keys
 * match unchanged.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodOtherResultObject(
    @SerializedName("bank_id")
    val bankId : String?,
    @SerializedName("cname")
    val cname : String?,
    @SerializedName("id")
    val id : String?
)
