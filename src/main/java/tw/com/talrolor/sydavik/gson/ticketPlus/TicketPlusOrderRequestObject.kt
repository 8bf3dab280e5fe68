/*
 * Builds the order request body: Gson serializes every property, including the defaulted payment,
 * delivery, device, code and donate fields, into JSON, and apiHash passes that same JSON string to
 * HashTool.gpHash.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

/**
 * ticket plus order request object
 */
data class TicketPlusOrderRequestObject(var member_id: String,
                                        val pay_by: String = "allpay_credit",
                                        val deliver_by: String = "LUX",
                                        var rcvName: String,
                                        var rcvPhone: String,
                                        var rcvEmail: String,
                                        val device: String = "android",
                                        val code: String = "",
                                        val donate: String = "0",
                                        var cart: MutableList<TicketPlusOrderCartRequestObject>) {
    fun postData(): String {
        // On a serialization exception the message is logged and an empty string is returned, so
        // apiHash hashes that empty result instead of throwing.
        return try {
            val result = com.google.gson.Gson().toJson(this)
            LogTool.printLog("GsonTool", result)
            result
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
    }

    /**
     * Serializes again on each call, so changes to the var properties made after postData show up
     * in the hash, and the JSON is logged a second time.
     */
    fun apiHash(): String {
        return HashTool.gpHash(postData())
    }
}
