/*
 * Cart part of a record: one session plus its subtotal, both nullable.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusRecordCartResultObject(val session:TicketPlusRecordCartSessionResultObject?,val subtotal:TicketPlusRecordCartSubtotalResultObject?)
