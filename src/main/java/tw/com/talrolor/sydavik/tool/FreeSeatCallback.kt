/*
 * Reads an OkHttp response body as text, drops empty data arrays, parses it with Gson as a
 * BaseResultObject and hands the outcome to FreeSeatResultDelivery on the main dispatcher.
 * Transport failures and exceptions while reading reach sendResult as NetworkFailed. A parse
 * failure gives null, reported as DataParsingFailed.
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

class FreeSeatCallback(private var completion: ((result: HttpTool.Result, t: Any?) -> Unit)?): Callback {
    internal fun sendResult(result: HttpTool.Result, t: Any?) {
        // Launched on Dispatchers.Main, so the completion runs there whichever thread reports the
        // result.
        CoroutineScope(Dispatchers.Main).launch {
            FreeSeatSendResult(completion, result, t).invoke()
        }
    }
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }
    override fun onResponse(call: Call, response: Response) {
        try {
            val input = response.body?.byteStream() ?: return
            input.use {
                var content = input.bufferedReader().use { it.readText() }
                // Empty data arrays are dropped before parsing
                content = content.replace(",\"data\":[]", "")
                // After the replace, {"code":0,"data":[]} has become {"code":0}. A Gson error is
                // logged and turned into null, so it ends as DataParsingFailed rather than the
                // outer NetworkFailed.
                val resultObject: Any? = try {
                    Gson().fromJson<Any>(content, FreeSeatResultType().type)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                    null
                }
                LogTool.printLog("request result", content)
                CoroutineScope(Dispatchers.Main).launch {
                    FreeSeatResultDelivery(resultObject, this@FreeSeatCallback).invoke()
                }
            }
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
