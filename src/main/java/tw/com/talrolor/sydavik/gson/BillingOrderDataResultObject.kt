/*
 * Holds one billing order as Gson parses it from a response. Every field is a nullable String, so
 * amounts, times and statuses arrive as raw text, and a key that is absent leaves its field null.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class BillingOrderDataResultObject (
        val comment         : String?,
        @SerializedName("deliver_by")
        val deliverBy       : String?,
        @SerializedName("deliver_status")
        val deliverStatus   : String?,
        val id              : String?,
        @SerializedName("insert_time")
        val insertTime      : String?,
        @SerializedName("member_id")
        val memberId        : String?,
        val mutation        : String?,
        val nominal         : String?,
        @SerializedName("order_sn")
        val orderSn         : String?,
        @SerializedName("pay_by")
        val payBy           : String?,
        @SerializedName("pay_due")
        val payDue          : String?,
        @SerializedName("pay_status")
        val payStatus       : String?,
        val phase           : String?,
        @SerializedName("refund_status")
        val refundStatus    : String?,
        @SerializedName("subscribe_id")
        val subscribeId     : String?,
        val total           : String?,
        @SerializedName("update_time")
        val updateTime      : String?
)
