/*
 * Turns an OkHttp response into a parsed VodResultObject and reports the outcome through the
 * completion lambda on the main dispatcher. The body is read and parsed on the thread that calls
 * onResponse, and only delivery is posted to Main; failures map to NetworkFailed and a null parse
 * to DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.vod.VodResultObject
import java.io.IOException

class VodCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) : Callback {

    private fun sendResult(result: HttpTool.Result, model: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, model)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // When the response body is null, the use block is skipped, so no result of any kind is
        // sent.
        try {
            //Read data in the worker thread
            response.body?.byteStream()?.use { stream ->

                val data = stream.bufferedReader().use { it.readText() }
                // Drops the exact text ,"data":[] before parsing, so {"msg":"ok","data":[]}
                // becomes {"msg":"ok"}.
                val dataString = data.replace(",\"data\":[]", "")

                val resultObject: Any? = GsonTool.stringToObject<VodResultObject>(dataString)

                LogTool.printLog("request result", dataString)

                //Deliver the result in the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    resultObject?.let {
                        sendResult(HttpTool.Result.Success, it)
                    } ?: run {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
