/*
 * Holds nullable coupon and product strings for a record detail subtotal.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingRecordDetailSubtotalResultObject(val coupon: String?, val product: String?)
