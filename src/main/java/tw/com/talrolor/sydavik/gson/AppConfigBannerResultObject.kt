/*
 * Holds one nullable banner URL, read from the JSON key banner_url.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class AppConfigBannerResultObject(
        @field:SerializedName("banner_url")
        val bannerUrl: String?
)
