package tw.com.talrolor.sydavik.gson.youtube

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Dates, counts and flags all stay nullable strings; this class converts none of them.
 */
data class YTDramaResultObject(
    val cname: String?,

    @JsonNameAnnotation("e_date")
    val eDate: String?,

    val episode: String?,

    @JsonNameAnnotation("finish_string")
    val finishString: String?,

    @JsonNameAnnotation("first_s_date")
    val firstSDate: String?,

    val id: String?,

    @JsonNameAnnotation("last_episode")
    val lastEpisode: String?,

    @JsonNameAnnotation("last_s_date")
    val lastSDate: String?,

    var list: ArrayList<YTDramaEpisodesResultObject>?,

    @JsonNameAnnotation("s_date")
    val sDate: String?,

    val sort: String?,
    val status: String?,

    @JsonNameAnnotation("status_2")
    val status2: String?,

    @JsonNameAnnotation("update_content")
    val updateContent: String?,

    @JsonNameAnnotation("video_group")
    val videoGroup: String?,

    @JsonNameAnnotation("video_type")
    val videoType: String?,
) {
    val isWeeklyUpdate: Boolean
        get() {
            // Only the exact string "1" marks a weekly update; null or any other value gives
            // false.
            return this.lastEpisode == "1"
        }
}
