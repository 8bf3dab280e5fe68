/*
 * Records one subscription purchase together with flags that track how far it has got through
 * local processing.
 */
package tw.com.talrolor.sydavik.gson.subs

data class SubsIapRecordObject(
    var memberId: String,
    var orderSn: String,
    var product: SubsPlanResultObject?,
    var purchase: SubsIapPayDataRequestObject? = null,
    var insertTime: Long,
    var updateTime: Long = 0L,
    var isPay: Boolean = false,
    var isSendServer: Boolean = false,
    var isAcknowledge: Boolean = false,
    var isConsume:Boolean = false
) {
    /**
     * Checks the flags in a fixed order and the first false flag decides the result. For example,
     * isPay true with isSendServer false gives NotSendServer even when isAcknowledge is true.
     */
    fun status(): BillingStatus {
        return if (!isPay) {
            BillingStatus.NotPay  // Billing未結帳
        } else if (!isSendServer) {
            BillingStatus.NotSendServer    // 未送 server
        } else if (!isAcknowledge) {
            BillingStatus.NotAcknowledge    // 未確認
        } else {
            BillingStatus.Finish    // 結束
        }
    }

}
