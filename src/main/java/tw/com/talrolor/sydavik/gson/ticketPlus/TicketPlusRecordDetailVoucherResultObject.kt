package tw.com.talrolor.sydavik.gson.ticketPlus

//線上訂票-票券-訂單清單-訂單詳情-回傳內容-訂單資訊-票券
data class TicketPlusRecordDetailVoucherResultObject(
    val id: String?,
    val name: String?,
    val qty: String?,
    val ibon: TicketPlusRecordDetailIbonResultObject?
)
