/*
 * Caches subscription plans and Q&A, the time they were last fetched, and an encrypted map of
 * in-app purchase records keyed by member id. Plan data counts as stale once 15 minutes have
 * passed since markDataUpdated stamped subsDate. The current member's record is found through
 * LoginTool's member id, and isMyPurchaseNotFinish reports whether that purchase has not yet
 * reached the server or been acknowledged. Changes to the map are made in place and then written
 * out by saveBillingData.
 */
package tw.com.talrolor.sydavik.data

import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import tw.com.talrolor.sydavik.gson.subs.BillingStatus
import tw.com.talrolor.sydavik.gson.subs.SubsIapRecordObject
import tw.com.talrolor.sydavik.gson.subs.SubsPlanResultObject
import tw.com.talrolor.sydavik.gson.subs.SubsQnaResultObject
import tw.com.talrolor.sydavik.gson.subs.SubsRentResultObject
import tw.com.talrolor.sydavik.gson.subs.SubsResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object SubsTool : DataToolInterface {

    private val SUBS_TAG = "SUBS"
    private val SUBS_DATA_DATE = "SUBS_DATA_DATE"
    private val SUBS_BILLING = "SUBS_BILLING"

    var subsObject: SubsResultObject? = GsonTool.readData(SUBS_TAG)
        set(value) {
            field = value
            GsonTool.writeData(SUBS_TAG, value, isEncrypt = false)
        }

    var subsDate: Long = FileTool.readFile(SUBS_DATA_DATE).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(SUBS_DATA_DATE, value.toString())
        }

    /**
     * Starts as an empty map when nothing is stored.
     */
    var recordMap: HashMap<String, SubsIapRecordObject> = GsonTool.readData(SUBS_BILLING, isEncrypt = true) ?: HashMap()
        set(value) {
            field = value
            GsonTool.writeData(SUBS_BILLING, value, isEncrypt = true)
        }

    override fun clean() {

    }

    /**
     * Needed after in-place put or remove calls, because those bypass the property setter.
     */
    private fun saveBillingData() {
        GsonTool.writeData(SUBS_BILLING, recordMap, isEncrypt = true)
    }

    fun cleanMyRecord(memberId: String) {
        recordMap.remove(memberId)
        saveBillingData()
    }

    fun inAppProduct(): SubsRentResultObject? = subsObject?.rent

    override fun isDataEmpty(): Boolean = plans().isEmpty()

    fun isMyPurchaseNotFinish(): Boolean {
        return myRecord()?.let {
            it.status() == BillingStatus.NotSendServer || it.status() == BillingStatus.NotAcknowledge
        } ?: false
    }

    override fun isOverDuration(): Boolean {
        // With subsDate 0 (never stamped), this is always true. A fetch 16 minutes ago gives
        // 960000 ms, which exceeds 900000, so it is also true.
        return (Calendar.getInstance(Locale.TAIWAN).timeInMillis - subsDate) > 15 * 60 * 1000
    }

    override fun isRequireUpdate(): Boolean {
        return super.isRequireUpdate()
    }

    override fun markDataUpdated() {
        subsDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis
    }

    /**
     * Returns null when no member is logged in, so the purchase checks see no record.
     */
    fun myRecord(): SubsIapRecordObject? = when (LoginTool.isLogin()) {
        true -> recordMap[LoginTool.memberId()]
        false -> null
    }

    fun plans(): List<SubsPlanResultObject> = subsObject?.data?.plans ?: listOf()

    fun qna(): List<SubsQnaResultObject> = subsObject?.data?.qnas ?: listOf()

    /**
     * Replaces any earlier record stored for the same member.
     */
    fun updateRecord(memberId: String, recordItem: SubsIapRecordObject) {
        recordMap[memberId] = recordItem
        saveBillingData()
    }

}
