/*
 * Groups the chosen seats, each carrying an id, a row and a column.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketSeatSelectedArgsObject(
    var seats: List<TicketSeatSelectedDetailObject>
)
