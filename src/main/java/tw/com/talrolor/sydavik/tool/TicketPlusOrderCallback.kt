/*
 * Reads an OkHttp response, parses it into a TicketPlusOrderResultObject, and reports the outcome
 * to an optional completion on the main dispatcher. A transport failure or any exception reports
 * NetworkFailed with null. A null parse reports DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusOrderResultObject

class TicketPlusOrderCallback(private val completion: ((HttpTool.Result, Any?)-> Unit)?): Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // A missing body ends here, and no result is reported.
            val inputStream = response.body?.byteStream() ?: return
            inputStream.use {
                // Strip empty "data" arrays before parsing
                val responseString = it.bufferedReader().use { reader -> reader.readText() }.replace(",\"data\":[]", "")
                val resultObject = GsonTool.stringToObject<TicketPlusOrderResultObject>(responseString)

                LogTool.printLog("request result", responseString)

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
        // Moves the callback off OkHttp's worker thread; a null completion makes this a no-op.
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, obj)
        }
    }
}
