/*
 * Turns an OkHttp reply into a CollectObject and reports the outcome to an optional completion on
 * the main thread. A failed call, or any exception while reading or parsing, gives NetworkFailed.
 * A null parse gives DataParsingFailed, and a parsed object gives Success with that object.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.CollectObject
import java.io.IOException

class CollectCallback(private val completion: ((result: HttpTool.Result, collect: CollectObject?) -> Unit)?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // With a null body nothing is reported, so the completion is never called for that
        // request.
        response.body?.let { body ->
            try {
                // drop an empty "data" array before parsing
                val jsonStr = body.byteStream().bufferedReader().use {  it.readText() }.replace(",\"data\":[]", "")
                val collect: CollectObject? = GsonTool.stringToObject(jsonStr)
                LogTool.printLog("request result", jsonStr)

                CoroutineScope(Dispatchers.Main).launch {
                    if (null != collect) {
                        sendResult(HttpTool.Result.Success, collect)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            } catch (e: Exception) {
                sendResult(HttpTool.Result.NetworkFailed, null)
            }
        }
    }

    private fun sendResult(result: HttpTool.Result, collect: CollectObject?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, collect)
        }
    }
}
