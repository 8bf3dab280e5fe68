package tw.com.talrolor.sydavik.gson.ticketPlus

//線上訂票-票券-訂單清單-訂單詳情-回傳內容-訂單資訊-影城
data class TicketPlusRecordDetailTixResultObject(
    val id: String?,
    val name: String?
)
