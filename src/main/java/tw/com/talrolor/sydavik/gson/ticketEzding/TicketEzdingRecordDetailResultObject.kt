/*
 * Gson shape of an order-detail reply: the pick code, status, message, and the seats, totals and
 * sessions.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingRecordDetailResultObject(
    @SerializedName("pick_code") val pickCode: String?,
    val data: TicketEzdingRecordDetailDataResultObject?,
    val message: String?,
    val status: String?
) {
    /**
     * True only when status is exactly the string "200"; a null or numeric-looking other value
     * gives false.
     */
    fun isSuccess() = status == "200"
}

data class TicketEzdingRecordDetailDataResultObject(
    val seats: List<String>?,
    val total: String?,
    val session: List<TicketEzdingRecordDetailSessionResultObject>?,
    val subtotal: TicketEzdingRecordDetailSubtotalResultObject?
)
