/*
 * Holds in-app product data and a per-member purchase record map, and persists each to its own
 * file through property setters or saveBillingData. selectMenu chooses which slice of the product
 * list products() returns by tag prefix (iap, points or card_blindbox). getTitle maps the same
 * choice to a string resource. The product cache counts as stale fifteen minutes after inAppDate,
 * and markDataUpdated is what resets that clock after new data is stored. Purchase records are
 * keyed by member id and looked up for the logged-in member.
 */
package tw.com.talrolor.sydavik.data.inApp

import androidx.annotation.StringRes

import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.Locale

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.DataToolInterface
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.inApp.BillingStatus
import tw.com.talrolor.sydavik.gson.inApp.InAppV2DataResultObject
import tw.com.talrolor.sydavik.gson.inApp.InAppV2RecordObject
import tw.com.talrolor.sydavik.gson.inApp.InAppV2ResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object InAppV2Tool: DataToolInterface {
    private const val IN_APP_V2 = "IN_APP_V2"
    private const val IN_APP_V2_DATA_DATE = "IN_APP_V2_DATA_DATE"
    private const val IN_APP_V2_RECORD = "IN_APP_V2_RECORD"

    /**
     * The setter serializes the value to IN_APP_V2, and a parse result that is null or of another
     * type leaves the property null.
     */
    var inAppObject: InAppV2ResultObject? = GsonTool.stringToObject<InAppV2ResultObject>(
        FileTool.readFile(IN_APP_V2)
    ) as? InAppV2ResultObject
        set(value) {
            field = value
            FileTool.writeFile(IN_APP_V2, GsonTool.objectToString(value))
        }
    
    /**
     * Defaults to 0 when the file is missing or not a number, so the data counts as over duration
     * until markDataUpdated runs.
     */
    var inAppDate: Long = FileTool.readFile(IN_APP_V2_DATA_DATE).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(IN_APP_V2_DATA_DATE, value.toString())
        }

    //region Local Value
    var recordMap: HashMap<String, InAppV2RecordObject> = (GsonTool.stringToObject<HashMap<String?, InAppV2RecordObject?>?>(
        FileTool.readFile(IN_APP_V2_RECORD, true)
    ) as? HashMap<String, InAppV2RecordObject>) ?: HashMap()
        set(value) {
            field = value
            FileTool.writeFile(IN_APP_V2_RECORD, GsonTool.objectToString(value), true)
        }

    /**
     * Not persisted, so it starts as SingleOrder_IAP each time the object is initialized.
     */
    var selectMenu: Type = Type.SingleOrder_IAP // App紀錄上次選的類型
    //endregion

    //region DataToolInterface
    override fun isDataEmpty(): Boolean = products().isEmpty()
    /**
     * 900,000 ms is 15 minutes, and with inAppDate at 0 this check is true on first use.
     */
    override fun isOverDuration(): Boolean = Calendar.getInstance(Locale.TAIWAN).timeInMillis - inAppDate > 900000L
    override fun markDataUpdated() { inAppDate = Calendar.getInstance(Locale.TAIWAN).timeInMillis }

    override fun clean() {}
    //endregion

    //region Save Data
    private fun saveBillingData(){
        FileTool.writeFile(IN_APP_V2_RECORD, GsonTool.objectToString(recordMap), true)
    }
    //endregion

    //region Expose
    fun cleanMyRecord(memberId: String){
        recordMap.remove(memberId)
        saveBillingData()
    }

    /**
     * Searches products() for the current selectMenu, takes the first item whose tag starts with
     * iap, and returns its picUrlV as a string.
     */
    fun getSingleOrderPic(): String {
        return products().filter { it.tag?.startsWith("iap") == true }.firstOrNull()?.picUrlV.toString()
    }

    fun getSingleOrderPicM(): String {
        return products().filter { it.tag?.startsWith("points") == true }.firstOrNull()?.picUrlV.toString()
    }

    @StringRes
    fun getTitle(): Int = when(selectMenu) {
        Type.SingleOrder_IAP -> R.string.single_vod_buy
        Type.SingleOrder_Point -> R.string.single_vod_exchange
        Type.M_Card_Random -> R.string.m_card_blind_box
    }

    /**
     * Uses the same three unfinished statuses as InAppTool, and returns false when the member is
     * logged out or has no record.
     */
    fun isMyPurchaseNotFinish(): Boolean { // IAP
        return myRecord().let {
            it != null && (it.status() == BillingStatus.NotSendServer ||
                    it.status() == BillingStatus.NotAcknowledge || it.status() == BillingStatus.NotConsume)
        }
    }

    fun myRecord(): InAppV2RecordObject? {
        LoginTool.let { if(it.isLogin()) return recordMap.get(it.memberId()) }
        return null
    }

    /**
     * The when covers every Type, so adding a constant needs a branch here and in getTitle.
     */
    fun products(): List<InAppV2DataResultObject>{
        return when(selectMenu) {
            Type.SingleOrder_IAP -> productIAP()
            Type.SingleOrder_Point -> productPoints()
            Type.M_Card_Random -> productCardBlindBox()
        }
    }

    fun productIAP(): List<InAppV2DataResultObject> {
        // Items with a null tag, or a null data list, are left out, and any tag beginning with
        // iap, such as iap_basic, matches.
        return inAppObject?.data?.filter { it.tag?.startsWith("iap") == true } ?: listOf()
    }

    fun productPoints(): List<InAppV2DataResultObject> {
        return inAppObject?.data?.filter { it.tag?.startsWith("points") == true } ?: listOf()
    }

    fun productCardBlindBox(): List<InAppV2DataResultObject> {
        return inAppObject?.data?.filter { it.tag?.startsWith("card_blindbox") == true } ?: listOf()
    }

    fun updateRecord(memberId: String, recordItem: InAppV2RecordObject){
        recordMap.put(memberId, recordItem)
        saveBillingData()
    }
    //endregion

    enum class Type(val typeValue: Int){
        SingleOrder_IAP(1),
        SingleOrder_Point(2),
        M_Card_Random(3)
    }

}
