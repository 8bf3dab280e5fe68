package tw.com.talrolor.sydavik.gson.ticketPlus

//線上訂票-票券-訂單清單-訂單詳情-回傳內容-機台
data class TicketPlusRecordDetailIbonResultObject(
    val code1: String?,
    val code2: String?
)
