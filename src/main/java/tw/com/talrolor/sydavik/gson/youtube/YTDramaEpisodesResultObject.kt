/*
 * Gson model of one drama episode entry: SerializedName maps the snake_case and VIP JSON keys onto
 * these properties, and every field is nullable.
 */
package tw.com.talrolor.sydavik.gson.youtube

import com.google.gson.annotations.SerializedName

data class YTDramaEpisodesResultObject(
    @SerializedName("bank_id")
    var bankId: String?,

    var cname: String?,

    @SerializedName("drama_id")
    val dramaId: String?,

    @SerializedName("e_pic_url_h")
    var screenshot: String?,

    var id: String?,

    @SerializedName("latest_episode")
    val latestEpisode: String?,

    @SerializedName("minor_heading")
    val minorHeading: String?,

    @SerializedName("VIP")
    val vIP: String?,
) {
    /**
     * True only when latest_episode is exactly "1"; null, "0" or any other text gives false.
     */
    val isNewEpisode: Boolean get() = this.latestEpisode == "1"
}
