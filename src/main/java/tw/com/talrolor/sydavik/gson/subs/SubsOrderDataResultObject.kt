/*
 * Describes one subscription order decoded from JSON by Gson, with nested "cart" and "misc"
 * objects parsed into their own result types. Every scalar, including "total", "pay_due" and both
 * timestamps, is kept as a string.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so any missing key decodes to null. Callers must check for null and
 * convert string fields such as total or insertTime themselves before doing arithmetic or date
 * handling.
 */
data class SubsOrderDataResultObject(
    @field:SerializedName(value = "cart") val cart: SubsOrderCartResultObject?,
    @field:SerializedName(value = "deliver_by") val deliverBy: String?,
    @field:SerializedName(value = "deliver_status") val deliverStatus: String?,
    @field:SerializedName(value = "id") val id: String?,
    @field:SerializedName(value = "insert_time") val insertTime: String?,
    @field:SerializedName(value = "member_id") val memberId: String?,
    @field:SerializedName(value = "misc") val misc: SubsOrderMiscResultObject?,
    @field:SerializedName(value = "nominal") val nominal: String?,
    @field:SerializedName(value = "order_sn") val orderSn: String?,
    @field:SerializedName(value = "pay_by") val payBy: String?,
    @field:SerializedName(value = "pay_due") val payDue: String?,
    @field:SerializedName(value = "pay_status") val payStatus: String?,
    @field:SerializedName(value = "phase") val phase: String?,
    @field:SerializedName(value = "refund_status") val refundStatus: String?,
    @field:SerializedName(value = "subscribe_id") val subscribeId: String?,
    @field:SerializedName(value = "total") val total: String?,
    @field:SerializedName(value = "update_time") val updateTime: String?,
)
