/*
 * Adapts an OkHttp Callback so the caller's completion gets an HttpTool.Result plus, on success, a
 * TicketPlusRecordResultObject. The body is read as UTF-8 text, an empty data array is cut out and
 * GsonTool parses the rest. Every result, success or failure, is delivered through sendResult on
 * Dispatchers.Main.
 */
package tw.com.talrolor.sydavik.tool

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordResultObject

class TicketPreorderRecordCallback(private val completion: ((result: HttpTool.Result, response: Any?) -> Unit)?): Callback {

    private fun sendResult(result: HttpTool.Result, response: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, response)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A null body ends the call silently, and the completion is never invoked; non-2xx
        // statuses fall through to parsing.
        val responseBody = response.body ?: return
        val inputStream = try {
            responseBody.byteStream()
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
            return
        }

        try {
            inputStream.use {
                val responseString = BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use { reader ->
                    reader.readText()
                }
                // An empty "data" array is removed before parsing
                val afterString = responseString.replace(",\"data\":[]", "")
                val result: TicketPlusRecordResultObject? = try {
                    GsonTool.stringToObject(afterString)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message.orEmpty())
                    null
                }
                LogTool.printLog("request result", afterString)
                // sendResult launches its own Main coroutine, so the completion runs one dispatch
                // after this one.
                CoroutineScope(Dispatchers.Main).launch {
                    if (result != null) {
                        sendResult(HttpTool.Result.Success, result)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
