/*
 * Holds a banner image URL that Gson reads from the banner_url key.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingBannerResultObject(
        @SerializedName("banner_url")
        val bannerUrl :String?
)
