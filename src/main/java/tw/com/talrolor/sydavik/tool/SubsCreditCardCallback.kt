/*
 * Turns an OkHttp response into a parsed result that goes to an optional completion on the main
 * dispatcher. Transport failures and read errors report NetworkFailed. Otherwise the body is read
 * in full, stripped of an empty data array, and parsed with Gson into the type held by
 * SubsCreditCardTypeToken. It is then logged and reported as Success with the object, or as
 * DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SubsCreditCardCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {
    /**
     * Each call starts a new main-dispatcher coroutine, so the completion runs on the main thread
     * even when the result comes from a network thread.
     */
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
            // A missing body returns here without calling the completion at all.
            val inputStream = response.body?.byteStream() ?: return
            inputStream.use { it1 ->
                val body = inputStream.bufferedReader().use { it2 ->
                    it2.readText()
                }
                val bodyString = body.replace(",\"data\":[]", "")
                val stringToObject = try {
                    Gson().fromJson<Any>(bodyString, SubsCreditCardTypeToken().type)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message?:"")
                    null
                }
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
