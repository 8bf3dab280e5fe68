/*
 * Nullable coupon and product subtotals from a response, both kept as strings.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingOrderSubtotalResultObject (
    val coupon: String?,
    val product: String?
)
