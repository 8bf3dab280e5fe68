/*
 * Session line of a cart; price and quantity arrive as strings, not numbers.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusRecordCartSessionResultObject(val name:String?,val price:String?,val qty:String?)
