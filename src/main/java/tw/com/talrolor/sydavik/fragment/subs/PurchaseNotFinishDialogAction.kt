/*
 * Dialog callback that resumes an unfinished purchase at the step its stored record shows. A
 * record not yet sent to the server is resent with its member id, order number and purchase data.
 * One sent but not acknowledged is acknowledged with its purchase token. Other statuses do
 * nothing.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.afollestad.materialdialogs.MaterialDialog

import tw.com.talrolor.sydavik.gson.subs.BillingStatus
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapRecordObject

class PurchaseNotFinishDialogAction(
    private val recordItem: SubsIapRecordObject,
    private val fragment: SubsFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        if (recordItem.status() == BillingStatus.NotSendServer) {
            val requestData = recordItem.purchase?.let { SubsIapPayRequestObject(recordItem.memberId, recordItem.orderSn, it) }
            // Without stored purchase data nothing is sent.
            if (requestData != null) {
                fragment.performSendPurchaseToServer(requestData)
            }
        } else if (recordItem.status() == BillingStatus.NotAcknowledge) {
            fragment.performAcknowledgeToGoogle(recordItem.purchase?.purchaseToken ?: "")
        }
    }
}
