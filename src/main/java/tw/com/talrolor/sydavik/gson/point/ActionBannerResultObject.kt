/*
 * Gson-parsed banner entry whose JSON key pic_url_h fills picUrlH, and whose raw limited string is
 * mapped to an ActionBannerLimited value.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

data class ActionBannerResultObject(@field:SerializedName("pic_url_h") val picUrlH: String?,
                                    val type: String?,
                                    val url: String?,
                                    val limited: String?) {
    fun limited(): ActionBannerLimited {
        return if ("premium" == this.limited) {
            ActionBannerLimited.Premium
        } else if ("non_premium" == this.limited) {
            ActionBannerLimited.NonPremium
        } else {
            // Null or any other string, such as "PREMIUM", yields All.
            ActionBannerLimited.All
        }
    }
}
