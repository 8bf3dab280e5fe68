/*
 * Handles the OkHttp reply to a TicketPlus record request: reads the body as text, parses it with
 * the type from TicketPlusRecordTypeToken, and passes an HttpTool.Result with the parsed object or
 * null to the optional completion. Every outcome goes through sendResult, which runs completion in
 * a new coroutine on Dispatchers.Main. A transport failure gives NetworkFailed, a parse failure
 * gives DataParsingFailed, and a parsed object gives Success.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class TicketPlusRecordCallback(
    private val completion: ((HttpTool.Result, Any?) -> Unit)?,
) : Callback {
    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        try {
            // When there is no body, the method returns at once and completion is never called.
            val body = response.body ?: return
            body.byteStream().bufferedReader().use {
                val data = it.readText()
                // Removes every exact `,"data":[]` before parsing, so `{"code":0,"data":[]}`
                // becomes `{"code":0}`; a spaced form such as `"data": []` is left as it is.
                val str = data.replace(",\"data\":[]", "")
                val resultObject: Any? =
                    try {
                        Gson().fromJson<Any>(str, TicketPlusRecordTypeToken().type)
                    } catch (e: Exception) {
                        LogTool.printErrorLog("GsonTool", e.message ?: "")
                        null
                    }
                LogTool.printLog("request result", str)
                CoroutineScope(Dispatchers.Main).launch {
                    if (resultObject != null) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (_: Exception) {
            // Only errors from reading the stream end up here, because parse errors are caught
            // around fromJson.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    private fun sendResult(
        result: HttpTool.Result,
        data: Any?,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, data)
        }
    }
}
