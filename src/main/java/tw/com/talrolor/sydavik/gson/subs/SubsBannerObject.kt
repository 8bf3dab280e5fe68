package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as b_2

/**
 * limited is matched against "gpp_sub" and "non_gpp_sub" by SubsDataResultObject.getBanner.
 */
data class SubsBannerObject(
    @b_2("pic_url_h")
    val picUrlH: String?,
    val type: String?,
    val limited: String?,
)
