/*
 * Holds the fields of a seat-booking request and turns the whole object into a JSON body through
 * GsonTool. apiHash hashes that same body, so the hash always matches whatever postData returns.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

data class TicketBookSeatRequestObject(
    var member_id: String, // MEMBER ID
    var session_id: String, // SESSION ID
    var event_id: String, // EVENT ID
    val pick_by: String = "LUX",
    val subtag: String = "vending",
    var order_id: String,
    var seats: String
) {

    fun apiHash(): String {
        return HashTool.gpHash(postData())
    }

    fun postData(): String {
        return try {
            val json = GsonTool.objectToString(this)

            LogTool.printLog(
                tag = "GsonTool",
                message = json
            )

            json
        } catch (e: Exception) {
            // If serialization throws, the message is logged and an empty string is returned, and
            // apiHash then hashes that empty string too.
            LogTool.printErrorLog(
                tag = "GsonTool",
                message = e.message ?: ""
            )

            ""
        }
    }

}
