/*
 * Dialog callback that deletes the stored purchase record for the record's member, discarding the
 * unfinished purchase.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.afollestad.materialdialogs.MaterialDialog

import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.gson.subs.SubsIapRecordObject

class PurchaseNotFinishCleanAction(
    private val recordItem: SubsIapRecordObject
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        SubsTool.cleanMyRecord(memberId = recordItem.memberId)
    }
}
