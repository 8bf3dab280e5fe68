/*
 * Reads an OkHttp response, parses it into a TicketPlusRecordResultObject, and reports the outcome
 * to an optional completion on the main dispatcher. A transport failure or any exception reports
 * NetworkFailed. A null parse reports DataParsingFailed, and a parsed object reports Success.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordResultObject

class TicketPlusCallback(private val completion: ((HttpTool.Result, Any?)-> Unit)?): Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // With no body it returns without ever invoking the completion.
            val inputStream = response.body?.byteStream() ?: return
            inputStream.use {
                // Strip empty "data" arrays before parsing
                val responseString = it.bufferedReader().use { reader -> reader.readText() }.replace(",\"data\":[]", "")
                val resultObject = GsonTool.stringToObject<TicketPlusRecordResultObject>(responseString)

                LogTool.printLog("request result", responseString)

                // sendResult launches again, so the completion runs in a second main-thread task.
                CoroutineScope(Dispatchers.Main).launch {
                    if (resultObject != null) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else sendResult(HttpTool.Result.DataParsingFailed, null)
                }
            }
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    fun sendResult(result: HttpTool.Result, obj: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, obj)
        }
    }
}
