package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName as b_2

/**
 * isWeeklyUpdate is true only when lastEpisode is exactly the string "1"; null, "01" or any other
 * text gives false.
 */
data class VodDramaResultObject(
    val cname: String?,
    @b_2("e_date") val eDate: String?,
    val episode: String?,
    @b_2("finish_string") val finishString: String?,
    @b_2("first_s_date") val firstSDate: String?,
    val id: String?,
    @b_2("last_episode") val lastEpisode: String?,
    @b_2("last_s_date") val lastSDate: String?,
    val list: List<VodDramaEpisodesResultObject>?,
    @b_2("s_date") val sDate: String?,
    val sort: String?,
    val status: String?,
    @b_2("status_2") val status2: String?,
    @b_2("update_content") val updateContent: String?,
    @b_2("video_group") val videoGroup: String?,
    @b_2("video_type") val videoType: String?
) {

    // 是否為週更
    fun isWeeklyUpdate() = lastEpisode == "1"

}
