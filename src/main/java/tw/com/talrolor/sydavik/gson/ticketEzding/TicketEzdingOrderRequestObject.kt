/*
 * Order request body: Gson turns this object into JSON, using property names such as member_id as
 * keys, and apiHash hashes that same string.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.Gson

import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

data class TicketEzdingOrderRequestObject(
    var member_id: String,
    val pay_by: String = "allpay_credit",
    val deliver_by: String = "LUX",
    var rcvName: String,
    var rcvPhone: String,
    var rcvEmail: String,
    val device: String = "android",
    val code: String = "",
    val donate: String = "0",
    var cart: List<TicketEzdingOrderCartRequestObject>
) {
    /**
     * Changing any field, including the defaults, changes both the posted JSON and this hash.
     */
    fun apiHash(): String {
        return HashTool.gpHash(postData())
    }

    fun postData(): String {
        var result: String = ""
        try {
            result = Gson().toJson(this)
            LogTool.printLog("GsonTool", result)
        } catch (e: java.lang.Exception) {
            // If serialization fails, postData returns an empty result, and apiHash still hashes
            // it.
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            result = ""
        }
        return result
    }
}
