/*
 * Gson model of a drama, holding its date, status and episode strings plus the parsed episode
 * entries in list. Every field is nullable, and SerializedName maps the snake_case JSON keys.
 * Since list is a var, code can swap the episode list after parsing.
 */
package tw.com.talrolor.sydavik.gson.youtube

import com.google.gson.annotations.SerializedName

data class YTDramaResultObject(
    val cname: String?,

    @SerializedName("e_date")
    val eDate: String?,

    val episode: String?,

    @SerializedName("finish_string")
    val finishString: String?,

    @SerializedName("first_s_date")
    val firstSDate: String?,

    val id: String?,

    @SerializedName("last_episode")
    val lastEpisode: String?,

    @SerializedName("last_s_date")
    val lastSDate: String?,

    var list: ArrayList<YTDramaEpisodesResultObject>?,

    @SerializedName("s_date")
    val sDate: String?,

    val sort: String?,
    val status: String?,

    @SerializedName("status_2")
    val status2: String?,

    @SerializedName("update_content")
    val updateContent: String?,

    @SerializedName("video_group")
    val videoGroup: String?,

    @SerializedName("video_type")
    val videoType: String?,
) {
    /**
     * Compares the last_episode field, not episode or latestEpisode: only the exact string "1"
     * counts, so a missing key, null or "0" all give false.
     */
    val isWeeklyUpdate: Boolean
        get() {
            return this.lastEpisode == "1"
        }
}
