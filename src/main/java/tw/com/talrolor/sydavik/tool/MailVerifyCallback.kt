/*
 * Handles a mail verification response the same way: the body is read as UTF-8, stripped of an
 * empty data array, parsed into a BaseResultObject, logged, and forwarded to completion on the
 * main dispatcher.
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
import tw.com.talrolor.sydavik.gson.BaseResultObject

class MailVerifyCallback(private val completion: ((HttpTool.Result, Any?)->Unit)?): Callback {
    fun sendResult(result: HttpTool.Result, value: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, value)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }
    
    override fun onResponse(call: Call, response: Response) {
        try {
            // When body is null the ?. chain skips this block and completion is never called.
            response.body?.byteStream()?.use { inputStream ->
                var resultStr = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { bufferedReader ->
                    bufferedReader.readText()
                }
                resultStr = resultStr.replace(",\"data\":[]", "")
                val result = GsonTool.stringToObject<BaseResultObject>(resultStr)
                LogTool.printLog("request result", resultStr)
                CoroutineScope(Dispatchers.Main).launch {
                    // The HTTP status code is not consulted: any body that parses yields Success,
                    // and only a null parse yields DataParsingFailed.
                    if (result != null) {
                        sendResult(HttpTool.Result.Success, result)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Read or decode exceptions are reported as NetworkFailed, the same as a transport
            // failure in onFailure.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
