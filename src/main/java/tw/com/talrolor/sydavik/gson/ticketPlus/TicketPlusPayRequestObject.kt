/*
 * Builds the pay request for an order: Gson turns member_id, order_sn and the defaulted v and json
 * fields into JSON, and apiHash hashes that string with HashTool.gpHash.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

/**
 * ticket plus pay request object
 */
data class TicketPlusPayRequestObject(val member_id: String,
                                      val order_sn: String,
                                      val v: String = "5",
                                      val json: String = "1") {
    fun postData(): String {
        return try {
            val result = com.google.gson.Gson().toJson(this)
            LogTool.printLog("GsonTool", result)
            result
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
    }

    fun apiHash(): String {
        return HashTool.gpHash(postData())
    }

}
