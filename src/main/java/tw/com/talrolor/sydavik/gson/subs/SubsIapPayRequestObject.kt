/*
 * Wraps the receipt with member and order identifiers and turns it into JSON with Gson, where
 * receiptData is written under the key "receipt-data". apiToken hashes that same JSON, so
 * setAccount must run first for the identifiers to be included.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.android.billingclient.api.AccountIdentifiers

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

data class SubsIapPayRequestObject(
    var member_id : String = "",
    var order_sn : String = "",
    @SerializedName("receipt-data")
    val receiptData: SubsIapPayDataRequestObject
) {

    fun postData():String{
        var result = ""
        try {
            result = Gson().toJson(this)
            LogTool.printLog("GsonTool", result)
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message?:"")
            // If serialization fails, the result is an empty string, and apiToken then hashes that
            // empty string.
            result = ""
        }
        return result
    }

    fun apiToken(): String {
        return HashTool.gpHash(postData())
    }

    fun setAccount(account: AccountIdentifiers?) {
        if (account != null) {
            member_id = account.obfuscatedAccountId.orEmpty()
            order_sn = account.obfuscatedProfileId.orEmpty()
        }
    }

}
