package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as b_2

data class SubsDataResultObject(

    val banners: List<SubsBannerObject>?,

    @b_2("btn_img")
    val btnImg: String?,

    @b_2("item_img")
    val itemImg: String?,

    @b_2("item_img_dark")
    val itemImgDark: String?,

    @b_2("name")
    val name: String?,

    @b_2("plans")
    val plans: List<SubsPlanResultObject>?,

    @b_2("qnas")
    val qnas: List<SubsQnaResultObject>?,

    @b_2("title_img")
    val titleImg: String?,

    @b_2("title_img_dark")
    val titleImgDark: String?,
) {

    // Picture URL of the first banner limited to "gpp_sub" or to "non_gpp_sub"
    fun getBanner(isGpp: Boolean): String? {
        // Only the first matching banner counts: if its picUrlH is null, the result is null even
        // when a later match has one.
        val gpp = this.banners
            ?.filter { it.limited == "gpp_sub" }
            ?.firstOrNull()
            ?.picUrlH
        val nonGpp = this.banners
            ?.filter { it.limited == "non_gpp_sub" }
            ?.firstOrNull()
            ?.picUrlH
        // Null banners or no matching banner returns null.
        return if (isGpp) gpp else nonGpp
    }
}
