/*
 * Parses an OkHttp response body into a SubsOrderResultObject and passes it, tagged Success, to a
 * nullable completion on the main dispatcher. A null parse gives DataParsingFailed, and transport
 * errors and exceptions give NetworkFailed. A null body ends onResponse with no callback.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.subs.SubsOrderResultObject

class InAppV2OrderCallback(private val completion: ((HttpTool.Result, Any?)-> Unit?)?) : Callback {

    /**
     * The Unit? value that completion returns is ignored, and with a null completion nothing is
     * reported.
     */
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
                // The body is logged only after parsing, using the text with empty data arrays
                // already removed, and the replace matches only the exact text with no spaces.
                val obj = GsonTool.stringToObject<SubsOrderResultObject>(finalString)
                LogTool.printLog("request result", finalString)
                CoroutineScope(Dispatchers.Main).launch {
                    if (obj != null) {
                        sendResult(HttpTool.Result.Success, obj)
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
