/*
 * Groups an order cart's session, addition and subtotal parts; each is nullable, so callers must
 * check before use.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

data class TicketPlusOrderCartResultObject(
    var session: TicketPlusOrderSessionResultObject?, // 場次
    var addition: TicketPlusOrderSessionResultObject?, // 場次附加訊息
    var subtotal: TicketPlusOrderSubtotalResultObject? // 小計
)
