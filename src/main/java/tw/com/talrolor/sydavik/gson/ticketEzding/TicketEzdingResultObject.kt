/*
 * Top-level response holding data, lux_coming items, banners, message and status, which Gson fills
 * by field name.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingResultObject(
    val data: TicketEzdingDataResultObject?,

    @SerializedName("lux_coming")
    val luxComing: List<TicketEzdingLuxComingResultObject>?,

    val message: String?,

    val status: String?,

    val banner: List<TicketEzdingBannerResultObject>?
)
{
    /**
     * Success requires the exact string "200", so a null status counts as failure.
     */
    fun isSuccess() = status == "200"
}
