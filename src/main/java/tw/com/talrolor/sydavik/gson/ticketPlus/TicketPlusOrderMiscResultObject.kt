/*
 * Nullable extra order details; the fee and quantity are strings, not numbers.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusOrderMiscResultObject (
    var session: TicketPlusOrderMiscSessionResultObject?,
    var device: String?,
    var bank_id: String?,
    var fee: String?, // 金流手續費
    var qty: String? // 商品數量
)
