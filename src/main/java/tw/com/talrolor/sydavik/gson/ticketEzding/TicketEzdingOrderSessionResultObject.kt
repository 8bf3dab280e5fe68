/*
 * Nullable session line from a response, with name, price and quantity all kept as strings.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingOrderSessionResultObject (
    val name: String?,
    val price: String?,
    val qty: String?
)
