package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable String, even duration, ranking and showDate, so numeric or date use
 * needs parsing.
 */
data class PointMovieResultObject(
    val actor: String?,
    val cname: String?,
    val digest: String?,
    val director: String?,
    val duration: String?,
    val ename: String?,

    @b_2("gp_tags")
    val gpTags: String?,

    val id: String?,

    @b_2("movie_url")
    val movieUrl: String?,

    @b_2("pic_url_h")
    val picUrlH: String?,

    @b_2("pic_url_v")
    val picUrlV: String?,

    val ranking: String?,

    @b_2("show_date")
    val showDate: String?

)
