/*
 * Session details for an order; Gson would use these property names unchanged as keys.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingOrderSessionRequestObject (
    var event_location: String,
    var event_cname: String,
    var Session_Time: String,
    var Session_ID: String
)
