/*
 * Same shape as the record response, except that its list may hold null entries.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusResultObject(
    val data: List<TicketPlusDataResultObject?>?,
    val message: String?,
    val status: String?,
) {
    /** 狀態是否成功 */
    fun isSuccess() = status == "200"
}
