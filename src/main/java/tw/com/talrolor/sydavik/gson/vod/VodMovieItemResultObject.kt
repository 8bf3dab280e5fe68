package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName as b_2

data class VodMovieItemResultObject(
    @b_2("bank_id")
    val bankId: String?,
    val cname: String?,
    val drama: String?,
    @b_2("drama_cname")
    val dramaCname: String?,
    @b_2("drama_id")
    val dramaId: String?,
    val ename: String?,
    val exclusive: String?,
    val id: String?,
    @b_2("last_episode")
    val lastEpisode : String?,
    @b_2("last_s_date")
    val lastSDate : String?,
    @b_2("latest_episode")
    val latestEpisode : String?,
    val restraint : String?,
    @b_2("s_date")
    val sDate: String?
) {
    /**
     * Flags arrive as strings, and only exactly "1" counts as true. Null, "0" or "true" all read
     * false.
     */
    fun isWeeklyUpdate() = lastEpisode == "1"
    fun isDrama() = drama == "1"
    fun isNewEpisode() = latestEpisode == "1"
}
