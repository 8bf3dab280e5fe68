/*
 * Decodes an OkHttp response body into an InAppV2ResultObject and delivers it, with a
 * HttpTool.Result status, to a nullable completion on the main dispatcher. onFailure and
 * exceptions map to NetworkFailed and an unparsable body maps to DataParsingFailed. When there is
 * no body, onResponse returns and completion is never called.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.inApp.InAppV2ResultObject

class InAppV2Callback(private val completion: ((HttpTool.Result, Any?) -> Unit?)?) : Callback {

    private fun sendResult(result: HttpTool.Result, data: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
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
                val obj = GsonTool.stringToObject<InAppV2ResultObject>(finalString)
                LogTool.printLog("request result", finalString)
                // This launch only picks the status, and sendResult dispatches to the main thread
                // again, so completion runs one dispatch later.
                CoroutineScope(Dispatchers.Main).launch {
                    if (obj != null) {
                        sendResult(HttpTool.Result.Success, obj)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            // This covers I/O errors while reading the stream, not only transport failures.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
