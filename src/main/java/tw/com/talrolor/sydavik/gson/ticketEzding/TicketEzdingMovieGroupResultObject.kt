/*
 * Holds one movie group as Gson parses it from JSON, with each field bound to its JSON key by
 * @SerializedName and left null when that key is missing. Its one method turns the numeric grade
 * code into a display label.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so callers must handle a null for any key the
 * response leaves out.
 */
data class TicketEzdingMovieGroupResultObject(
    @SerializedName("bank_id")
    val bankId: String?,
    val cast: String?,
    val director: String?,
    val introduction: String?,
    @SerializedName("Movie_Grade")
    val movieGrade: String?, //分級，0:輔15級，1:普遍級，2:保護級，3:輔12級，4:限制級
    @SerializedName("Movie_Group_CName")
    val movieGroupCName: String?,
    @SerializedName("Movie_Group_EName")
    val movieGroupEName: String?,
    @SerializedName("Movie_Group_ID")
    val movieGroupID: String?,
    @SerializedName("Movie_Length")
    val movieLength: String?,
    @SerializedName("Movie_Poster")
    val moviePoster: String?,
    @SerializedName("Movie_RelDate")
    val movieRelDate: String?,
    @SerializedName("publisher_id")
    val publisherId: String?,
    @SerializedName("trailer_url")
    val trailerUrl: String?,
    @SerializedName("trailer_url_vimeo")
    val trailerUrlVimeo: String?,
    @SerializedName("has_session")
    val hasSession: Boolean?,
    @SerializedName("product")
    val product: TicketEzdingProductObject?,
    @SerializedName("ezding_price")
    val ezdingPrice: String?,
    @SerializedName("movie_url")
    val movieUrl: String?,
    @SerializedName("promote_html")
    val promoteHtml: String?
)
{
    /**
     * Compares the raw grade string exactly, so "3" gives 輔12級, while null or any unlisted code
     * such as "5" or " 3" falls through to 分級未定.
     */
    fun movieRank(): String {
        return when (this.movieGrade) {
            "0" -> {
                "輔15級"
            }
            "1" -> {
                "普遍級"
            }
            "2" -> {
                "保護級"
            }
            "3" -> {
                "輔12級"
            }
            "4" -> {
                "限制級"
            }
            else -> "分級未定"
        }
    }
}
