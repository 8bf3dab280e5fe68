/*
 * Request body for a completed purchase: postData serializes it with Gson, and apiHash feeds that
 * JSON to HashTool.gpHash.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

data class BillingCompleteRequestObject(
    val member_id: String,
    val order_sn: String,
    @SerializedName("receipt-data")
    val receipt_data: BillingCompleteDataRequestObject
) {
    fun postData(): String {
        return try {
            val json = Gson().toJson(this)
            LogTool.printLog("GsonTool", json)
            json
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
    }

    fun apiHash(): String {
        return HashTool.gpHash(postData())
    }
}
