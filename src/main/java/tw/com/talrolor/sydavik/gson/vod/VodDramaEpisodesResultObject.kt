/*
 * Gson model for one drama episode, mapping snake_case JSON keys onto camelCase properties.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodDramaEpisodesResultObject(
    @SerializedName("bank_id") val bankId: String?
    , val cname: String?
    , @SerializedName("drama_id") val dramaId: String?
    , @SerializedName("e_pic_url_h") val screenshot: String?
    , val id: String?
    , @SerializedName("latest_episode") val latestEpisode: String?//是否為最新一集
    , @SerializedName("minor_heading") val minorHeading: String?
    , @SerializedName("VIP") val vIP: String?//是否為vip付費才能觀賞的內容
){
    /**
     * Only the exact string "1" counts as latest; null, "0" or "true" all give false.
     */
    val isNewEpisode:Boolean
        get() =  latestEpisode == "1"
}
