/*
 * Nullable string name, price and quantity for one record detail session.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingRecordDetailSessionResultObject(val name: String?, val price: String?, val qty: String?)
