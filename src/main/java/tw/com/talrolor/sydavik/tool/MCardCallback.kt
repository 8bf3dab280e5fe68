/*
 * Receives an OkHttp response on its background thread, reads the body as UTF-8 text, parses it
 * into an MCardResultObject and reports the outcome to the optional completion on the main
 * dispatcher.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MCardCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {
    /**
     * Delivers every outcome on Dispatchers.Main; when completion is null the outcome is dropped.
     */
    fun sendResult(result: HttpTool.Result, value: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, value)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A response without a body returns here, so completion is never called for that request.
        val body = response.body ?: return
        try {
            body.byteStream().use { inputStream ->
                var resultStr = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { bufferedReader ->
                    bufferedReader.readText()
                }
                // Drops an empty data array before parsing, e.g. {"code":0,"data":[]} becomes
                // {"code":0}; variants with spaces are left untouched.
                resultStr = resultStr.replace(",\"data\":[]", "")
                val result: MCardResultObject? = GsonTool.stringToObject<MCardResultObject>(resultStr)
                LogTool.printLog("request result", resultStr)

                CoroutineScope(Dispatchers.Main).launch {
                    if (result != null) {
                        sendResult(HttpTool.Result.Success, result)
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
