/*
 * Handles the billing library's reply to acknowledging a purchase. On the OK code (0) it marks the
 * stored record acknowledged with a new timestamp, reloads account data and shows a success
 * dialog. On any other code it hides loading and offers the unfinished-purchase dialog.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.android.billingclient.api.BillingResult

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.tool.LogTool

internal fun acknowledgeToGoogleResult(fragment: SubsFragment, billingResult : BillingResult) {
    if (billingResult.responseCode == 0) {
        // 更新本地資料
        SubsTool.myRecord()?.let {
            LogTool.printLog(fragment.TAG, "updateRecord, memberId=${it.memberId}, orderSn=${it.orderSn}, isAcknowledge=true")
            SubsTool.updateRecord(it.memberId, it.copy(
                updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                isAcknowledge = true
            ))
        }
        fragment.fetchAccountData()
        val message = fragment.getString(R.string.success_purchase)
        fragment.showDialog(message = message)
    } else {
        fragment.dismissLoading()
        fragment.showPurchaseNotFinishDialog()
    }
}
