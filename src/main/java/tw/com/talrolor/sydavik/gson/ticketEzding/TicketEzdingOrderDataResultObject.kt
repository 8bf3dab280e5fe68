/*
 * Order reply fields, all nullable, so a key missing from the JSON stays null.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingOrderDataResultObject(
    var id: String?, // 記錄id
    var order_sn: String?, // 訂單編號
    var total: String?
)
