/*
 * Gson result object for miscellaneous order fields; JSON "bank_id" maps to bankId, and every
 * field is nullable.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName

data class TicketEzdingOrderMiscResultObject (
    @SerializedName("bank_id") val bankId: String?,
    val device: String?,
    val fee: String?,
    val group: Boolean?,
    val qty: String?
)
