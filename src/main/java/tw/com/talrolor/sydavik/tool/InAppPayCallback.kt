/*
 * Reads an OkHttp response body as text, parses it into an InAppPayResultObject and hands the
 * outcome to an optional completion on the main dispatcher. Failures report NetworkFailed, a null
 * parse reports DataParsingFailed, and a missing body returns without calling completion.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class InAppPayCallback(
    private val completion: ((HttpTool.Result, Any?) -> Unit?)?
) : Callback {
    private fun sendResult(result: HttpTool.Result, data: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            // A null completion drops the result, and each call opens a fresh main-thread scope.
            completion?.let { it(result, data) }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val resultStream = response.body?.byteStream() ?: return
            resultStream.use { input ->
                val result = input.bufferedReader().use { it.readText() }
                // Empty data arrays are dropped before parsing
                val finalString = result.replace(",\"data\":[]", "")
                // For example {"code":0,"data":[]} becomes {"code":0}, while {"data":[]} has no
                // leading comma and is left as is.
                val obj = GsonTool.stringToObject<InAppPayResultObject>(finalString)
                LogTool.printLog("request result", finalString)
                CoroutineScope(Dispatchers.Main).launch {
                    if (obj != null) {
                        sendResult(HttpTool.Result.Success, obj)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // An exception thrown while reading or parsing is also reported as NetworkFailed.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
