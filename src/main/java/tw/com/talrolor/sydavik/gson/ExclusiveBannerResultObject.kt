/*
 * Holds one banner image URL, read from the JSON key banner_url.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class ExclusiveBannerResultObject(
    @SerializedName("banner_url")
    val bannerUrl: String?
)
