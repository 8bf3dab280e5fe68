package tw.com.talrolor.sydavik.gson.ticketEzding

import md.SerializedName

/**
 * bannerUrl is nullable, so callers must check it before loading.
 */
data class TicketEzdingBannerResultObject(
        @SerializedName("banner_url")
        val bannerUrl :String?
)
