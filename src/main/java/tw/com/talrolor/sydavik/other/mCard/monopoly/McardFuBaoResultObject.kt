/*
 * Gson-mapped server response holding the event list, a message and a status string.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import com.google.gson.annotations.SerializedName

data class McardFuBaoResultObject(
    @SerializedName("events")
    val events: List<McardFuBaoEventResultObject>?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("status")
    val status: String?
) {
    /**
     * Success means only the exact status string "200"; a null or any other status counts as
     * failure.
     */
    fun isSuccess(): Boolean {
        return status == "200"
    }
}
