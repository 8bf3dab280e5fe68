package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts and times such as nominal, total, pay_due and insert_time stay raw nullable strings;
 * parse and null-check them before any arithmetic or comparison.
 */
data class SubsOrderDataResultObject(
    @field:b_2(value = "cart") val cart: SubsOrderCartResultObject?,
    @field:b_2(value = "deliver_by") val deliverBy: String?,
    @field:b_2(value = "deliver_status") val deliverStatus: String?,
    @field:b_2(value = "id") val id: String?,
    @field:b_2(value = "insert_time") val insertTime: String?,
    @field:b_2(value = "member_id") val memberId: String?,
    @field:b_2(value = "misc") val misc: SubsOrderMiscResultObject?,
    @field:b_2(value = "nominal") val nominal: String?,
    @field:b_2(value = "order_sn") val orderSn: String?,
    @field:b_2(value = "pay_by") val payBy: String?,
    @field:b_2(value = "pay_due") val payDue: String?,
    @field:b_2(value = "pay_status") val payStatus: String?,
    @field:b_2(value = "phase") val phase: String?,
    @field:b_2(value = "refund_status") val refundStatus: String?,
    @field:b_2(value = "subscribe_id") val subscribeId: String?,
    @field:b_2(value = "total") val total: String?,
    @field:b_2(value = "update_time") val updateTime: String?,
)
