/*
 * Runs when the billing connection finishes setup. Any other code than OK does nothing. On OK it
 * first re-queries a paid but unfinished stored purchase by its order id, then loads products.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.android.billingclient.api.BillingResult

import tw.com.talrolor.sydavik.data.SubsTool

internal fun billingSetupFinishedResult(fragment: SubsFragment, billingResult: BillingResult) {
    if (billingResult.responseCode == 0) {
        // 檢查是否有已付款但未更新資料
        if (SubsTool.isMyPurchaseNotFinish()) {
            val myRecord = SubsTool.myRecord()
            val orderId = myRecord?.purchase?.orderId ?: ""
            fragment.performUpdatePurchase(orderId)
        }
        // 取得商品
        fragment.fetchBillingData()
    }
}
