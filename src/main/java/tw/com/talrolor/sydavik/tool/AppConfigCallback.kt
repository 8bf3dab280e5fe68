/*
 * Converts an HTTP response into an AppConfigResultObject and passes the status and data to a
 * nullable completion, always dispatched onto the main thread. Network and stream-read failures
 * both report NetworkFailed. A parser result of null reports DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.AppConfigResultObject

class AppConfigCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {

    /**
     * With a null completion, each result is dropped, but a coroutine is still launched.
     */
    private fun sendResult(result: HttpTool.Result, data: Any?) = CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, data) }

    override fun onFailure(call: Call, e: IOException) {

        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {

        // A body that cannot be read sends NetworkFailed before returning. A missing body ends the
        // call silently.
        val string = response.body?.let { try { it.byteStream().bufferedReader().use { it.readText() } } catch (e: Exception) { sendResult(HttpTool.Result.NetworkFailed, null); null } } ?: return

        // Only the literal ,"data":[] is removed: {"ok":1,"data":[]} becomes {"ok":1}, while a
        // non-empty array stays.
        val jsonData = string.replace(",\"data\":[]", "")

        val gson = GsonTool.stringToObject<AppConfigResultObject>(jsonData)

        LogTool.printLog("request result", jsonData)

        CoroutineScope(Dispatchers.Main).launch {

            if (gson != null) {

                sendResult(HttpTool.Result.Success, gson)
            }
            else {

                sendResult(HttpTool.Result.DataParsingFailed, null)
            }
        }
    }
}
