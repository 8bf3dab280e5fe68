/*
 * Holds a free-seat request. postData builds a map of all seven fields, while apiHash hashes only
 * session_id, event_id, pick_by and member_id, joined in that order with no separator.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import java.util.HashMap

import tw.com.talrolor.sydavik.tool.HashTool

data class TicketFreeSeatRequestObject(
    var member_id: String, // MEMBER ID
    var session_id: String, // SESSION ID
    var event_id: String, // EVENT ID
    val pick_by: String = "LUX",
    val subtag: String = "vending",
    var order_id: String,
    var quota: String
) {

    fun apiHash(): String {
        // order_id and quota are not in the hash, so changing them leaves its value unchanged.
        return HashTool.gpHash(session_id + event_id + pick_by + member_id)
    }

    fun postData(): HashMap<String, String> {
        return hashMapOf(
            "member_id" to member_id,
            "session_id" to session_id,
            "event_id" to event_id,
            "order_id" to order_id,
            "quota" to quota,
            "subtag" to "vending",
            "pick_by" to pick_by
        )
    }

}
