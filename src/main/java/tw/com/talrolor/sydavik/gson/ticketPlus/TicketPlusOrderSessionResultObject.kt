package tw.com.talrolor.sydavik.gson.ticketPlus

/**
 * ticket plus order session result object
 */
data class TicketPlusOrderSessionResultObject(var name: String?,
                                              var price: String?,
                                              var qty: String?)
