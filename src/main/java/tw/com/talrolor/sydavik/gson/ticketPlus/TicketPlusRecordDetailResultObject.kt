package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

data class TicketPlusRecordDetailResultObject(
  @JsonNameAnnotation("bg_id")
  val bgId: String?,
  @JsonNameAnnotation("booking_id")
  val bookingId: String?,
  val data: TicketPlusRecordDetailDataResultObject?,
  val message: String?,
  @JsonNameAnnotation("pick_code")
  val pickCode: String?,
  val status: String?
) {
    /**
     * 是否成功
     */
    fun isSuccess(): Boolean {
        // Compares against the string "200". A null status or any other string gives false.
        return status == "200"
    }
}
