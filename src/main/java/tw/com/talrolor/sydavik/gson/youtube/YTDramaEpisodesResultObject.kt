package tw.com.talrolor.sydavik.gson.youtube

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

data class YTDramaEpisodesResultObject(
    @JsonNameAnnotation("bank_id")
    var bankId: String?,

    var cname: String?,

    @JsonNameAnnotation("drama_id")
    val dramaId: String?,

    @JsonNameAnnotation("e_pic_url_h")
    var screenshot: String?,

    var id: String?,

    @JsonNameAnnotation("latest_episode")
    val latestEpisode: String?,

    @JsonNameAnnotation("minor_heading")
    val minorHeading: String?,

    @JsonNameAnnotation("VIP")
    val vIP: String?,
) {
    /**
     * Only the exact string "1" counts as new; null, "0" or any other value gives false.
     */
    val isNewEpisode: Boolean get() = this.latestEpisode == "1"
}
