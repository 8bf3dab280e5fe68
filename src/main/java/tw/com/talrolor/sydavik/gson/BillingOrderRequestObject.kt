/*
 * Builds a billing order request body. postData turns the object into JSON through GsonTool and
 * logs it, and apiHash passes that same string to HashTool.gpHash.
 */
package tw.com.talrolor.sydavik.gson

import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

data class BillingOrderRequestObject (
        val member_id       : String,

        val deliver_by      : String  = "NONE",

        val cart            : ArrayList<BillingOrderCartRequestObject> = arrayListOf( BillingOrderCartRequestObject() ),

        val device          : String = "android",
        val pay_by          : String = "iap_android"
) {
    fun apiHash()       : String {
        return HashTool.gpHash( postData() )
    }

    fun postData()      : String {
        return try {
            GsonTool.objectToString( this ).also {
                LogTool.printLog( "GsonTool", it )
            }
        } catch ( e: Exception ) {
            // If serialization fails, the error is logged and an empty string is returned, so
            // apiHash then hashes the empty string.
            LogTool.printErrorLog( "GsonTool", e.message ?: "" )
            ""
        }
    }
}
