package tw.com.talrolor.sydavik.gson.ticketPlus

/**
 * ticket plus order subtotal result object
 */
data class TicketPlusOrderSubtotalResultObject(var product: String?,
                                               var coupon: String?)
