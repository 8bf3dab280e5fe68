/*
 * Top-level seat selection object that nests the seat list under args.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketSeatSelectedObject(
    var args: TicketSeatSelectedArgsObject
)
