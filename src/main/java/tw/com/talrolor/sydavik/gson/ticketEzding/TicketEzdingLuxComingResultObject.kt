package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

/**
 * A coming movie of the lux_coming list; every field is nullable.
 */
data class TicketEzdingLuxComingResultObject(
    @SerializedName("pic_url_v") val picUrlV: String?,
    val title: String?,
    @SerializedName("english_title") val englishTitle: String?,
    val duration: String?,
    val rating: String?,
    @SerializedName("begin_date") val beginDate: String?,
    val director: String?,
    val cast: String?,
    val introduction: String?,
    @SerializedName("promote_html") val promoteHtml: String?,
    @SerializedName("movie_url") val movieUrl: String?,
    @SerializedName("trailer_url_vimeo") val trailerUrlVimeo: String?,
    val product: TicketEzdingProductObject?,
    @SerializedName("cover_horizon_fullpath_1920x1080") val coverHorizonFullpath1920x1080: String?
)
