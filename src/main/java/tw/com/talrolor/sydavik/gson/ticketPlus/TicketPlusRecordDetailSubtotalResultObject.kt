/*
 * Binds a record's coupon and product subtotals, both kept as strings.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusRecordDetailSubtotalResultObject(
  val coupon: String?,
  val product: String?
)
