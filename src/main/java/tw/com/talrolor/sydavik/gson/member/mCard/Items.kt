/*
 * Gson model of one item: image URL, name and quantity, with the quantity kept as nullable text.
 */
package tw.com.talrolor.sydavik.gson.member.mCard

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("qty")
    val qty: String?
)
