/*
 * Handles purchases reported after the purchase screen. A null list or non-OK code does nothing.
 * Acknowledged purchases are skipped. Each other purchase marks the matching stored record paid
 * with its purchase data. It then closes the unfinished-purchase dialog and sends the purchase to
 * the server.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayDataRequestObject
import tw.com.talrolor.sydavik.tool.LogTool

internal fun purchasesUpdatedResult(
    fragment: SubsFragment,
    billingResult: BillingResult,
    purchases: MutableList<Purchase>?,
) {
    if (billingResult.responseCode == 0) {
        purchases?.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                // 更新本地資料
                val tool = SubsTool
                tool.myRecord()?.let {
                    // The member id comes from the purchase, not the stored record, and is empty
                    // when its identifiers are missing.
                    val memberId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
                    // Only a record whose order number equals the profile id set at launch is
                    // updated. The dialog dismissal and server send below run even without a
                    // match.
                    if (it.orderSn == purchase.accountIdentifiers?.obfuscatedProfileId){
                        val iapData = SubsIapPayDataRequestObject().copy(purchase)
                        LogTool.printLog(fragment.TAG, "updateRecord, memberId=${it.memberId}, orderSn=${it.orderSn}, isPay=true")
                        tool.updateRecord(memberId, it.copy(
                            isPay = true,
                            updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                            purchase = iapData
                        ))
                    }
                }
                // 移除 Dialog
                fragment.billingNotFinishDialog?.dismiss()
                // 回傳 GP 購買訊息
                fragment.performSendPurchaseToServer(purchase)
            }
        }
    }
}
