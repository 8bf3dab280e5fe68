/*
 * One daily film entry; Gson fills each property from its annotated JSON key, or leaves it null
 * when that key is missing.
 */
package tw.com.talrolor.sydavik.gson.dailyFilm

import com.google.gson.annotations.SerializedName

data class DailyFilmDataResultObject(
    @SerializedName("bank_id")
    val bankId: String?,
    @SerializedName("cname")
    val cname: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("ranking")
    val ranking: String?,
    @SerializedName("pic_url_h")
    val picUrlH: String?
)
