/*
 * Pairs a product_id with a quantity, both held as strings.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusOrderCartRequestObject(
    var product_id: String,
    var qty: String
)
