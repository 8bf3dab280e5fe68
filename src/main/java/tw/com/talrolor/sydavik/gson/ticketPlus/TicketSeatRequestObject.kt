/*
 * Builds a seat request, with subtag defaulting to "vending", as a field map, a hash or a query
 * string.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import tw.com.talrolor.sydavik.tool.HashTool

data class TicketSeatRequestObject(
    var member_id: String,
    var session_id: String,
    var event_id: String,
    val subtag: String = "vending",
    var quota: String
) {
    fun apiBody(): HashMap<String, String> {
        return hashMapOf(
            Pair("member_id", member_id),
            Pair("session_id", session_id),
            Pair("event_id", event_id),
            Pair("subtag", subtag),
            Pair("quota", quota)
        )
    }

    fun apiHash(): String {
        // Only the member, session and event ids feed the hash, joined with no separators; subtag
        // and quota are left out.
        return HashTool.gpHash("$member_id${session_id}$event_id")
    }

    override fun toString(): String {
        // Holds the same five fields as apiBody, joined as query pairs with values inserted as
        // they are.
        return "member_id=$member_id&session_id=$session_id&event_id=$event_id&subtag=$subtag&quota=$quota"
    }
}
