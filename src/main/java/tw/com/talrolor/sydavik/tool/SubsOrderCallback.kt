/*
 * Reads an OkHttp response body in full, parses it with Gson into SubsOrderResultObject and hands
 * the outcome to an optional completion on the main dispatcher. Transport failures and any
 * exception while reading report NetworkFailed with null. A parse that throws or yields null
 * reports DataParsingFailed.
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
import tw.com.talrolor.sydavik.gson.subs.SubsOrderResultObject

class SubsOrderCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {
    private fun sendResult(result: HttpTool.Result, t: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, t)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val inputStream = response.body?.byteStream() ?: return
            inputStream.use { it1 ->
                val body = inputStream.bufferedReader().use { it2 ->
                    it2.readText()
                }
                // Only this exact text is removed before parsing, with no spaces, so
                // {"a":1,"data":[]} becomes {"a":1} and Gson sees no data key at all.
                val bodyString = body.replace(",\"data\":[]", "")
                val stringToObject = try {
                    Gson().fromJson<SubsOrderResultObject>(bodyString, object : TypeToken<SubsOrderResultObject?>() {}.type)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message?:"")
                    null
                }
                LogTool.printLog("request result", bodyString)
                // stringToObject is null both when parsing threw and when Gson returned null, as
                // it does for an empty body.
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
