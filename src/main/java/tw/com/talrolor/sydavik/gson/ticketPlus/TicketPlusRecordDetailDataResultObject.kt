package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

//線上訂票-票券-訂票清單-訂票詳情-回傳內容-訂票詳情
data class TicketPlusRecordDetailDataResultObject(
    val cart: TicketPlusRecordDetailCartResultObject?,
    @SerializedName("deliver_by") val deliverBy: String?,
   @SerializedName("deliver_status") val deliverStatus: String?,
    val id: String?,
    @SerializedName("insert_time") val insertTime: String?,
    val misc: TicketPlusRecordDetailMiscResultObject?,
    @SerializedName("order_sn") val orderSn: String?,
    @SerializedName("pay_by") val payBy: String?,
   @SerializedName("pay_status") val payStatus: String?,
    val phase: String?,
  @SerializedName("refund_status")  val refundStatus: String?,
    val seats: List<String>?,
    val total: String?
)
