/*
 * Gson model for one drama entry and its episodes in list. @SerializedName maps the snake_case
 * JSON keys to camelCase properties. isWeeklyUpdate tests lastEpisode against the string "1", so
 * null or any other value gives false.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a key absent from the JSON stays null; unannotated properties
 * must match their JSON key exactly.
 */
data class VodDramaResultObject(
    val cname: String?,
    @SerializedName("e_date") val eDate: String?,
    val episode: String?,
    @SerializedName("finish_string") val finishString: String?,
    @SerializedName("first_s_date") val firstSDate: String?,
    val id: String?,
    @SerializedName("last_episode") val lastEpisode: String?,
    @SerializedName("last_s_date") val lastSDate: String?,
    val list: List<VodDramaEpisodesResultObject>?,
    @SerializedName("s_date") val sDate: String?,
    val sort: String?,
    val status: String?,
    @SerializedName("status_2") val status2: String?,
    @SerializedName("update_content") val updateContent: String?,
    @SerializedName("video_group") val videoGroup: String?,
    @SerializedName("video_type") val videoType: String?
) {

    // 是否為週更
    fun isWeeklyUpdate() = lastEpisode == "1"

}
