/*
 * Tracks one order for a member, its product and its payment data, with a flag for each billing
 * step.
 */
package tw.com.talrolor.sydavik.gson.inApp

import tw.com.talrolor.sydavik.gson.subs.SubsIapPayDataRequestObject

data class InAppV2RecordObject(
    var memberId: String,
    var orderSn: String,
    var product: InAppV2DataResultObject?,
    var purchase: SubsIapPayDataRequestObject? = null,
    var insertTime: Long,
    var updateTime: Long = 0L,
    var isPay: Boolean = false,
    var isSendServer: Boolean = false,
    var isAcknowledge: Boolean = false,
    var isConsume: Boolean = false,
) {
    fun status(): BillingStatus {
        // The first false flag, checked in pay, send, acknowledge, consume order, decides the
        // status; all true gives Finish.
        return if (!isPay) BillingStatus.NotPay
        else if (!isSendServer) BillingStatus.NotSendServer
        else if (!isAcknowledge) BillingStatus.NotAcknowledge
        else if (!isConsume) BillingStatus.NotConsume
        else BillingStatus.Finish
    }
}
