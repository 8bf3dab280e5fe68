/*
 * Keeps unfinished billing requests keyed by member id, held in memory and mirrored to one file.
 * The map is read once when the object is first used. add and remove edit that same map and then
 * assign it back, because only the property setter writes the file.
 */
package tw.com.talrolor.sydavik.data

import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.gson.BillingCompleteRequestObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object BillingTool {
    private const val Unfinished_Billing_Tag = "Unfinished_Billing"

    var unfinishedBillingObject: HashMap<String, BillingCompleteRequestObject> = loadUnfinishedBillingObject()
        set(value) {
            field = value
            saveUnfinishedBillingObject(field)
        }

    private fun loadUnfinishedBillingObject(): HashMap<String, BillingCompleteRequestObject> {
        val jsonString = FileTool.readFile(Unfinished_Billing_Tag, true)
        return GsonTool.stringToObject<HashMap<String, BillingCompleteRequestObject>>(jsonString) ?: HashMap()
    }

    /**
     * A second add for the same member id replaces the earlier request in both the map and the
     * file.
     */
    fun add(memberId: String, requestObject: BillingCompleteRequestObject) {
        val data = unfinishedBillingObject
        data[memberId] = requestObject
        unfinishedBillingObject = data
    }

    fun remove(memberId: String) {
        val data = unfinishedBillingObject
        // An absent id skips the assignment, so the file is not rewritten.
        if (data.containsKey(memberId)) {
            data.remove(memberId)
            unfinishedBillingObject = data
        }
    }

    private fun saveUnfinishedBillingObject(value: HashMap<String, BillingCompleteRequestObject>) {
        FileTool.writeFile(Unfinished_Billing_Tag, GsonTool.objectToString(value), true)
    }

}
