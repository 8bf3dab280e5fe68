/*
 * Carries one movie record parsed by Gson, where SerializedName maps snake_case JSON keys to
 * camelCase fields and the other keys match by name. Every field is nullable, so absent keys stay
 * null.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

data class PointMovieResultObject(
    val actor: String?,
    val cname: String?,
    val digest: String?,
    val director: String?,
    val duration: String?,
    val ename: String?,

    @SerializedName("gp_tags")
    val gpTags: String?,

    val id: String?,

    @SerializedName("movie_url")
    val movieUrl: String?,

    @SerializedName("pic_url_h")
    val picUrlH: String?,

    @SerializedName("pic_url_v")
    val picUrlV: String?,

    val ranking: String?,

    @SerializedName("show_date")
    val showDate: String?

)
