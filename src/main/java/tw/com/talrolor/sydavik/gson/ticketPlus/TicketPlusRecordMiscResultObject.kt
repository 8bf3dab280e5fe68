package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and numeric values like fee and qty are typed as text, so callers must
 * null-check and parse them.
 */
data class TicketPlusRecordMiscResultObject(
    @b_2("bank_id")
    val bankId: String?,
    @b_2("chat_id")
    val chatId: String?,
    val device: String?,
    val fee: String?,
    val identity: String?,
    @b_2("pack_id")
    val packId: String?,
    val qty: String?,
    val session: TicketPlusRecordMiscSessionResultObject?,
    val sn: String?,
    val type: String?
)
