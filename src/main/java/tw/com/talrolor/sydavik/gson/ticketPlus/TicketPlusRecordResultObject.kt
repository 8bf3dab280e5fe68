/*
 * Wraps record entries, a message and a status; isSuccess is true only when status is exactly
 * "200".
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import java.util.ArrayList

data class TicketPlusRecordResultObject(
    val data: ArrayList<TicketPlusRecordDataResultObject>?,
    val message: String?,
    val status: String?
) {
    /** 狀態是否成功 */
    fun isSuccess() = status == "200"
}
