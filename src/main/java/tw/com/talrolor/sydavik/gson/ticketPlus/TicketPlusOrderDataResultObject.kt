package tw.com.talrolor.sydavik.gson.ticketPlus

/**
 * Only id and insert_time are non-null; every other field, including total, is a nullable String
 * and must be parsed before arithmetic.
 */
data class TicketPlusOrderDataResultObject (
    var id: String, // 記錄id
    var order_sn: String?, // 訂單編號
    var phase: String?, // 狀態
    var member_id: String?, // 會員id
    var nominal: String?,
    var deliver_by: String?, // 物流方式
    var pay_by: String?, // 付款方式
    var total: String?,
    var invoice_id: String?, // 發票
    var pay_due: String?, // 付款期限
    var cart: TicketPlusOrderCartResultObject?, // 車
    var comment: String?, // 註解
    var misc: TicketPlusOrderMiscResultObject?, // 雜物
    var insert_time: String, // 建立時間
    var update_time: String? // 更新時間
)
