/*
 * OkHttp callback that reads the response body as text, removes an empty data array, parses the
 * rest with GsonTool into a VodAdultResultObject and passes the outcome to the completion lambda
 * on the main dispatcher. Transport failures and any exception while reading or parsing become
 * NetworkFailed, and a null parse result becomes DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.vod.VodAdultResultObject
import java.io.IOException

class VodAdultCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) : Callback {

    /**
     * Each call starts a new Main-dispatcher coroutine, so completion runs on the main thread, and
     * nothing happens when completion is null.
     */
    private fun sendResult(result: HttpTool.Result, model: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, model)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {

            //Read data in the worker thread
            response.body?.byteStream()?.use { stream ->

                val data = stream.bufferedReader().use { it.readText() }
                // Removes every exact ",\"data\":[]" substring, so {"code":0,"data":[]} becomes
                // {"code":0}; the same text with spaces in it is left as it is.
                val dataString = data.replace(",\"data\":[]", "")

                val resultObject: Any? = GsonTool.stringToObject<VodAdultResultObject>(dataString)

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
