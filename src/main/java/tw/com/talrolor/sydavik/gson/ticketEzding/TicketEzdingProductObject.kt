package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

/**
 * Per-product ibon fees of a movie; null when the server sends none.
 */
data class TicketEzdingProductObject(
    @SerializedName("ibon_fee") val IbonFee: Int?,
    @SerializedName("ibon_fee_2") val ibonFee_2: Int?
)
