/*
 * Handles the OkHttp reply to a TicketPlus record-detail request: reads the body as text and
 * parses it into TicketPlusRecordDetailResultObject through TicketPlusRecordDetailTypeToken. The
 * outcome, an HttpTool.Result together with the object or null, reaches the optional completion on
 * Dispatchers.Main through sendResult. If the parse throws or gives null, the result is
 * DataParsingFailed, and an I/O failure gives NetworkFailed.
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

class TicketPlusRecordDetailCallback(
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
            // A null body ends the method with no call to completion.
            val body = response.body ?: return
            body.byteStream().bufferedReader().use {
                val data = it.readText()
                val str = data.replace(",\"data\":[]", "")
                val resultObject: Any? =
                    try {
                        // Gson returns null for empty text, so an empty body is reported as
                        // DataParsingFailed rather than Success.
                        Gson().fromJson<Any>(str, TicketPlusRecordDetailTypeToken().type)
                    } catch (e: Exception) {
                        LogTool.printErrorLog("GsonTool", e.message ?: "")
                        null
                    }
                LogTool.printLog("request result", str)
                // This coroutine calls sendResult, which launches another one, so completion runs
                // only after two dispatches onto the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    if (resultObject != null) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (_: Exception) {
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
