/*
 * Reads an OkHttp response body as text, strips an empty data array, parses the result with Gson
 * into a JsonObject and reports the outcome to the caller on the main thread. A transport failure
 * or an exception while reading gives NetworkFailed. Text Gson cannot parse is logged and gives
 * DataParsingFailed. Otherwise Success carries the JsonObject.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException

class PostCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) : Callback {

    private fun sendResult(result: HttpTool.Result, data: Any?) {
        CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, data) }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed,null)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?: return
        try {
            // use closes the stream even when reading throws; that exception reaches the outer
            // catch and is reported as NetworkFailed.
            body.byteStream().use { inputStream ->
                val reader = BufferedReader(inputStream.reader())
                val json = reader.use { it.readText() }
                // 取代掉[]
                val cleanedJson = json.replace(",\"data\":[]", "")
                // Parse errors are caught here so they become DataParsingFailed rather than the
                // outer NetworkFailed; an empty body makes Gson return null, which leads to the
                // same result.
                val jsonObject: JsonObject? = try {
                    Gson().fromJson(cleanedJson, JsonObject::class.java)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool",e.message?:"")
                    null
                }
                LogTool.printLog("request result", cleanedJson)
                CoroutineScope(Dispatchers.Main).launch {
                    if (jsonObject != null) {
                        sendResult(HttpTool.Result.Success, jsonObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed,null)
        }
    }
}
