/*
 * Decoded order response; isSuccess is true only when status is exactly the string "200", so a
 * null status fails.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingOrderResultObject (
    val data: TicketEzdingOrderDataResultObject?,
    val message: String?,
    val redirect: String?,
    val status: String?
) {
    fun isSuccess(): Boolean {
        return status == "200"
    }
}
