/*
 * Binds the top-level record detail response: booking identifiers, pick code, nested data and
 * status.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

data class TicketPlusRecordDetailResultObject(
  @SerializedName("bg_id")
  val bgId: String?,
  @SerializedName("booking_id")
  val bookingId: String?,
  val data: TicketPlusRecordDetailDataResultObject?,
  val message: String?,
  @SerializedName("pick_code")
  val pickCode: String?,
  val status: String?
) {
    /**
     * 是否成功
     */
    fun isSuccess(): Boolean {
        // Only the exact string "200" counts; null or "500" gives false.
        return status == "200"
    }
}
