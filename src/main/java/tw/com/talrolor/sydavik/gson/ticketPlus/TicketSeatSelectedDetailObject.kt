/*
 * Identifies one chosen seat by id, row and column, all kept as strings.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketSeatSelectedDetailObject(
    var id: String,
    var row: String,
    var col: String
)
