/*
 * Reads an OkHttp response body, parses it with Gson as a BaseResultObject and reports to an
 * optional completion through the main dispatcher. Success carries the parsed object, and a parse
 * that throws or yields null gives DataParsingFailed. onFailure and any exception while reading
 * give NetworkFailed with null.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.BaseResultObject

class SubsPayCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {
    private fun sendResult(result: HttpTool.Result, t: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, t)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // The outer catch turns read errors into NetworkFailed. Gson errors are caught separately
        // below, so they report DataParsingFailed instead.
        try {
            val inputStream = response.body?.byteStream() ?: return
            inputStream.use { it1 ->
                val body = inputStream.bufferedReader().use { it2 ->
                    it2.readText()
                }
                val bodyString = body.replace(",\"data\":[]", "")
                // The anonymous TypeToken subclass supplies the target type. A thrown parse error
                // is logged under the GsonTool tag and becomes null.
                val stringToObject = try {
                    Gson().fromJson<BaseResultObject>(bodyString, object : TypeToken<BaseResultObject?>() {}.type)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message?:"")
                    null
                }
                // The stripped body is logged whether or not parsing succeeded.
                LogTool.printLog("request result", bodyString)
                CoroutineScope(Dispatchers.Main).launch {
                    if (stringToObject != null) {
                        sendResult(HttpTool.Result.Success, stringToObject)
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
