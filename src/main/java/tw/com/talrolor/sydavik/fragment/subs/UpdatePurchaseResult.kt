/*
 * Handles re-queried purchases for one order id. The found purchase replaces the stored purchase
 * data and its acknowledged flag. The unfinished-purchase dialog is shown if the record is still
 * unfinished.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.android.billingclient.api.Purchase

import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayDataRequestObject

internal fun performUpdatePurchaseResult(fragment: SubsFragment, purchases: List<Purchase>, orderId: String){
    // 更新本地資料
    val item = purchases.find { it.orderId == orderId }
    item?.let {
        val iapData = SubsIapPayDataRequestObject().copy(item)
        SubsTool.myRecord()?.let { itemLocal ->
            if (itemLocal.purchase?.orderId == iapData.orderId){
                SubsTool.updateRecord(itemLocal.memberId,
                    itemLocal.copy(
                        purchase = iapData,
                        isAcknowledge = item.isAcknowledged
                    )
                )
            }
        }
    }
    if (SubsTool.isMyPurchaseNotFinish()) {
        fragment.showPurchaseNotFinishDialog()
    }
}
