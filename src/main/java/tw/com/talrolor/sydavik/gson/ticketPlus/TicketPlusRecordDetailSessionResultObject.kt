/*
 * Binds one session line of a record, with price and quantity as strings.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusRecordDetailSessionResultObject(
  val name: String?,
  val price: String?,
  val qty: String?
)
