/*
 * Reads an OkHttp response body, parses it into a CollectObject and passes a HttpTool.Result with
 * the object, or null, to an optional completion on the main thread. The status code is not
 * checked, so any body goes to parsing.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.CollectObject
import java.io.IOException

class CollectListCallback(private val completion: ((result: HttpTool.Result, resultObject: CollectObject?) -> Unit)?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // Only a non-null body is handled; without one the completion never fires.
        response.body?.let { body ->
            try {
                val jsonStr = body.byteStream().bufferedReader().use {  it.readText() }.replace(",\"data\":[]", "")  // drop an empty "data" array before parsing
                val resultObject: CollectObject? = GsonTool.stringToObject(jsonStr)
                LogTool.printLog("request result", jsonStr)

                // The outcome is chosen on Main, and sendResult then posts the completion to Main
                // once more.
                CoroutineScope(Dispatchers.Main).launch {
                    if (null != resultObject) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            } catch (e: Exception) {
                sendResult(HttpTool.Result.NetworkFailed, null)
            }
        }
    }

    /**
     * A null completion means every result is dropped without notice.
     */
    private fun sendResult(result: HttpTool.Result, resultObject: CollectObject?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, resultObject)
        }
    }
}
