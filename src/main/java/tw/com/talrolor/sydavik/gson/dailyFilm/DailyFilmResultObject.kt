/*
 * Wraps a daily film response, made of a banner, the entry list, a message and a status string
 * that decides success.
 */
package tw.com.talrolor.sydavik.gson.dailyFilm

import com.google.gson.annotations.SerializedName

data class DailyFilmResultObject(
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("data")
    val data: List<DailyFilmDataResultObject>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * A null status, or any other string such as "201", gives false.
     */
    val isSuccess: Boolean
        get() = status == "200"
}
