/*
 * Gson model for one YouTube entry; the JSON key "id" fills ytId, and isLive matches only the
 * exact duration "P0D", so null isn't live.
 */
package tw.com.talrolor.sydavik.gson.youtube

import com.google.gson.annotations.SerializedName

data class YTItemListResultObject(
    @SerializedName("id") val ytId: String,
    val title: String,
    val description: String,
    val medium: String,
    val high: String,
    val videoId: String,
    val duration: String?
) {
    //如果duration長度為0，代表為直播
    fun isLive() = duration == "P0D"
}
