/*
 * Holds a ticket record's miscellaneous fields as Gson reads them from JSON, with the event
 * details in a nested session object.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

/**
 * Every value, including qty and fee, stays a nullable String for callers to convert.
 */
data class TicketPlusRecordMiscResultObject(
    @SerializedName("bank_id")
    val bankId: String?,
    @SerializedName("chat_id")
    val chatId: String?,
    val device: String?,
    val fee: String?,
    val identity: String?,
    @SerializedName("pack_id")
    val packId: String?,
    val qty: String?,
    val session: TicketPlusRecordMiscSessionResultObject?,
    val sn: String?,
    val type: String?
)
