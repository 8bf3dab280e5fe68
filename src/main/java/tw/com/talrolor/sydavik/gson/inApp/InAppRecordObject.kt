/*
 * Tracks one in-app order through four flags: paid, sent to the server, acknowledged and consumed;
 * status() reports the first of these still false.
 */
package tw.com.talrolor.sydavik.gson.inApp

import tw.com.talrolor.sydavik.gson.subs.SubsIapPayDataRequestObject

data class InAppRecordObject(
    var memberId: String,
    var orderSn: String,
    var product: Any?,
    var purchase: SubsIapPayDataRequestObject? = null,
    var insertTime: Long,
    var updateTime: Long = 0,
    var isPay: Boolean = false,
    var isSendServer: Boolean = false,
    var isAcknowledge: Boolean = false,
    var isConsume: Boolean = false
) {
    /**
     * The first false flag decides the result. For example, isPay true and isSendServer false give
     * NotSendServer even when isAcknowledge is already true; Finish needs all four set.
     */
    fun status(): BillingStatus {
        return when {
            isPay.not() -> BillingStatus.NotPay
            isSendServer.not() -> BillingStatus.NotSendServer
            isAcknowledge.not() -> BillingStatus.NotAcknowledge
            isConsume.not() -> BillingStatus.NotConsume
            else -> BillingStatus.Finish
        }
    }
}
