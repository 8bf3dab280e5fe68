/*
 * Receives the product query result and hides loading, stopping there if the screen is gone.
 * Products are stored only on the OK code, but plans are built either way.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

import tw.com.talrolor.sydavik.tool.LogTool

internal fun fetchBillingDataResult(
    fragment: SubsFragment,
    details: List<ProductDetails>,
    result: BillingResult,
) {
    fragment.dismissLoading()
    if (fragment.isOutOfScreen()) return
    LogTool.printLog(fragment.TAG, "products: $details")
    if (result.responseCode == 0) {
        fragment.products = details
    }
    // 取得方案
    fragment.initPlan()
}
