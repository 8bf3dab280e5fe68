/*
 * Reads the whole OkHttp response body as text, parses it as a BaseResultObject, logs it, and
 * reports the outcome to the optional completion on Dispatchers.Main. onFailure and any exception
 * while reading both map to NetworkFailed, and a null parse maps to DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import java.io.BufferedReader
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import tw.com.talrolor.sydavik.gson.BaseResultObject

//  ViewerCheckCallback回傳實作

class ViewerCheckCallback(private val completion : ((result: HttpTool.Result, resultContent:Any?)-> Unit)?): Callback{

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val body = response.body ?: return
            body.byteStream().use { stream ->
                val rd = BufferedReader(stream.reader())
                val html = rd.use { it.readText() }

                //API回傳部分資料為空*修正
                val newResponse = html.replace(",\"data\":[]", "")
                val reMsg = GsonTool.stringToObject<BaseResultObject>(newResponse)
                LogTool.printLog("request result", newResponse)

                // This launch only chooses the result. Because sendResult launches again on Main,
                // completion runs in a later coroutine rather than inline.
                CoroutineScope(Dispatchers.Main).launch {
                    reMsg?.let { sendResult(HttpTool.Result.Success, it) }
                        ?: sendResult(HttpTool.Result.DataParsingFailed, null)
                }
            }
        } catch (exception: Exception) {
            // Any exception that reaches this point from reading, parsing or logging is reported
            // as NetworkFailed, not DataParsingFailed.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    private fun sendResult(result: HttpTool.Result, resultContent: Any?) {
        CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, resultContent) }
    }
}
