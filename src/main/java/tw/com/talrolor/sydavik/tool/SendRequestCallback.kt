/*
 * Reads the response body as text, removes an empty data array, parses the text into a JsonObject
 * using the type from SendRequestTypeToken, and passes the parsed object to deliverResult on the
 * main thread. A transport failure or an exception while reading reports NetworkFailed. A parse
 * error is logged and the object becomes null.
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

class SendRequestCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) : Callback {

    /**
     * Internal rather than private so the deliverResult extension in this module can call it; each
     * call posts completion to the main dispatcher.
     */
    internal fun sendResult(result: HttpTool.Result, data: Any?) {
        CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, data) }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed,null)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?: return
        try {
            body.byteStream().use { inputStream ->
                val reader = BufferedReader(inputStream.reader())
                val json = reader.use { it.readText() }
                // 取代掉[]
                val cleanedJson = json.replace(",\"data\":[]", "")
                val resultObject: JsonObject? = try {
                    // Gson errors stay inside this try, so malformed JSON yields DataParsingFailed
                    // through deliverResult instead of NetworkFailed.
                    Gson().fromJson<JsonObject>(cleanedJson, SendRequestTypeToken().type)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool",e.message?:"")
                    null
                }
                LogTool.printLog("request result", cleanedJson)
                CoroutineScope(Dispatchers.Main).launch { deliverResult(resultObject) }
            }
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed,null)
        }
    }
}
