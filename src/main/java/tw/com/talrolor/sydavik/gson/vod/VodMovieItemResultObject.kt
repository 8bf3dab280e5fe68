/*
 * One movie item as Gson maps it from JSON: snake_case keys are renamed through SerializedName,
 * and every field stays a nullable string. The boolean-style accessors below read the flag fields
 * from that string form.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodMovieItemResultObject(
    @SerializedName("bank_id")
    val bankId: String?,
    val cname: String?,
    val drama: String?,
    @SerializedName("drama_cname")
    val dramaCname: String?,
    @SerializedName("drama_id")
    val dramaId: String?,
    val ename: String?,
    val exclusive: String?,
    val id: String?,
    @SerializedName("last_episode")
    val lastEpisode : String?,
    @SerializedName("last_s_date")
    val lastSDate : String?,
    @SerializedName("latest_episode")
    val latestEpisode : String?,
    val restraint : String?,
    @SerializedName("s_date")
    val sDate: String?
) {
    /**
     * Flags arrive as strings, so only the exact value "1" counts as true; null, "0" or "true" all
     * give false.
     */
    fun isWeeklyUpdate() = lastEpisode == "1"
    fun isDrama() = drama == "1"
    fun isNewEpisode() = latestEpisode == "1"
}
