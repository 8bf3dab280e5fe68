/*
 * Holds a seat response whose status is matched as an exact string: "200" means success and "410"
 * means expired.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketSeatResultObject(
    var status: String,
    var message: String?,
    var data: String?
) {
    /** @return 已到期 */
    fun isExpire(): Boolean {
        return status == "410"
    }

    /** @return OK */
    fun isSuccess(): Boolean {
        return status == "200"
    }
}
