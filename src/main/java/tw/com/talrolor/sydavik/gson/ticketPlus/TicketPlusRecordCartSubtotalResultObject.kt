/*
 * Cart subtotal holding coupon and product amounts as nullable strings.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusRecordCartSubtotalResultObject(val coupon:String?,val product:String?)
