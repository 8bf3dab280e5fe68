/*
 * Holds one card record parsed by Gson, with each snake_case JSON key mapped to a field. Every
 * field is a nullable String, so points and times come as text and may be null.
 */
package tw.com.talrolor.sydavik.gson.member.mCard

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("dump_points")
    val dumpPoints: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("insert_time")
    val insertTime: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("points")
    val points: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("update_time")
    val updateTime: String?
)
