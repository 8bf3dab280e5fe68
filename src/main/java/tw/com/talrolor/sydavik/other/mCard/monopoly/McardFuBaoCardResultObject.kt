/*
 * Holds one card parsed by Gson. isOwned counts a null, blank or "0" quantity as not owned and any
 * other text as owned.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import com.google.gson.annotations.SerializedName

data class McardFuBaoCardResultObject(
    @SerializedName("id") val id: String?,
    @SerializedName("img_url") val imgUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("self_qty") val selfQty: String?,
) {
    fun isOwned(): Boolean {
        return selfQty?.isBlank() == false && selfQty != "0"
    }
}
