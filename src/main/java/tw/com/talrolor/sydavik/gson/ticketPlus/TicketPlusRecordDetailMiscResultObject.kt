package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

//線上訂票-票券-訂單清單-訂單詳情-回傳內容-訂單資訊
data class TicketPlusRecordDetailMiscResultObject(
    @SerializedName("bank_id") val bankId: String?,
    val device: String?,
    val fee: String?,
    val group: Boolean?,
    val qty: String?,
    val session: TicketPlusRecordDetailMiscSessionResultObject?,
    val voucher: TicketPlusRecordDetailVoucherResultObject?,
    val tix: TicketPlusRecordDetailTixResultObject?,
    val movies: List<TicketPlusRecordDetailMovieResultObject>?
)
