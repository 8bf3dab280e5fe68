/*
 * Gson model of a card response: a status and message, a list of Card, one Items entry and a
 * Checks flag. Lists typed List<Any> keep their elements as generic maps or values.
 */
package tw.com.talrolor.sydavik.gson.member.mCard

import com.google.gson.annotations.SerializedName

data class ChatCardObject(
    @SerializedName("cards")
    val cards: List<Card>?,
    @SerializedName("checks")
    val checks: Checks?,
    @SerializedName("data")
    val data: List<Any>?,
    @SerializedName("films")
    val films: List<Any>?,
    @SerializedName("sydavik")
    val sydavik: List<Any>?,
    @SerializedName("identity")
    val identity: List<Any>?,
    @SerializedName("items")
    val items: Items?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("news")
    val news: List<Any>?,
    @SerializedName("picture_path")
    val picturePath: String?,
    @SerializedName("status")
    val status: String?
){
    /**
     * Compares the status text to "200". A null status or any other code gives false.
     */
    fun isSuccess() = status == "200"
}
