/*
 * Describes one subscription banner; SubsDataResultObject.getBanner selects banners by limited and
 * reads picUrlH.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsBannerObject(
    @SerializedName("pic_url_h")
    val picUrlH: String?,
    val type: String?,
    val limited: String?,
)
