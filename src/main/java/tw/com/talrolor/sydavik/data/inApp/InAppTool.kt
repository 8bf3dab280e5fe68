/*
 * Keeps in-app purchase records keyed by member id in a map that is persisted to the
 * IN_APP_BILLING file, and reports whether the logged-in member's purchase is still pending.
 * updateRecord and cleanMyRecord change the map and then rewrite the whole file.
 */
package tw.com.talrolor.sydavik.data.inApp

import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.gson.inApp.BillingStatus
import tw.com.talrolor.sydavik.gson.inApp.InAppRecordObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object InAppTool {
    private const val IN_APP_BILLING = "IN_APP_BILLING"

    /**
     * If parsing gives null or something other than a HashMap, the as? cast falls back to an empty
     * map.
     */
    var recordMap: HashMap<String, InAppRecordObject> = (GsonTool.stringToObject<HashMap<String, InAppRecordObject>>(
            FileTool.readFile(IN_APP_BILLING, true)
        ) as? HashMap<String, InAppRecordObject>) ?: HashMap()
            set(value) {
                field = value
                FileTool.writeFile(IN_APP_BILLING, GsonTool.objectToString(value), true)
            }

    /**
     * put and remove change the map in place without going through the recordMap setter, so this
     * write is what persists those edits.
     */
    private fun saveBillingData(){
        FileTool.writeFile(IN_APP_BILLING, GsonTool.objectToString(recordMap), true)
    }

    fun cleanMyRecord(memberId: String){
        recordMap.remove(memberId)
        saveBillingData()
    }

    /**
     * Only NotSendServer, NotAcknowledge and NotConsume count as unfinished, and a logged-out
     * member or a missing record gives false.
     */
    fun isMyPurchaseNotFinish(): Boolean {
        return myRecord().let {
            it != null && (it.status() == BillingStatus.NotSendServer ||
                    it.status() == BillingStatus.NotAcknowledge || it.status() == BillingStatus.NotConsume)
        }
    }

    fun myRecord(): InAppRecordObject? {
        LoginTool.let { if(it.isLogin()) return recordMap.get(it.memberId()) }
        return null
    }

    /**
     * Returns an empty string when SubsTool has no in-app product.
     */
    fun productId(): String = SubsTool.inAppProduct()?.iapProductId ?: ""

    fun updateRecord(memberId: String, recordItem: InAppRecordObject){
        recordMap.put(memberId, recordItem)
        saveBillingData()
    }
}
