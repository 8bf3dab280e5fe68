package tw.com.talrolor.sydavik.gson.ticketPlus

//線上訂票-票券-訂單清單-訂單詳情-回傳內容-訂單資訊
data class TicketPlusRecordDetailCartResultObject(
    val addition: TicketPlusRecordDetailSessionResultObject?,
    val session: TicketPlusRecordDetailSessionResultObject?,
    val subtotal: TicketPlusRecordDetailSubtotalResultObject?,
)
