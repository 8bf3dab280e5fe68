/*
 * Gson fills subscription page data here: light and dark image URLs, plans, Q&As and banners;
 * getBanner picks one banner picture for gpp_sub or non_gpp_sub.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsDataResultObject(

    val banners: List<SubsBannerObject>?,

    @SerializedName("btn_img")
    val btnImg: String?,

    @SerializedName("item_img")
    val itemImg: String?,

    @SerializedName("item_img_dark")
    val itemImgDark: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("plans")
    val plans: List<SubsPlanResultObject>?,

    @SerializedName("qnas")
    val qnas: List<SubsQnaResultObject>?,

    @SerializedName("title_img")
    val titleImg: String?,

    @SerializedName("title_img_dark")
    val titleImgDark: String?,
) {

    // Picture URL of the first banner limited to "gpp_sub" or to "non_gpp_sub"
    fun getBanner(isGpp: Boolean): String? {
        // Takes the first banner tagged gpp_sub; no match, a null list or a null picUrlH gives
        // null.
        val gpp = this.banners
            ?.filter { it.limited == "gpp_sub" }
            ?.firstOrNull()
            ?.picUrlH
        val nonGpp = this.banners
            ?.filter { it.limited == "non_gpp_sub" }
            ?.firstOrNull()
            ?.picUrlH
        // Both lookups run whatever isGpp is; only the chosen result returns.
        return if (isGpp) gpp else nonGpp
    }
}
