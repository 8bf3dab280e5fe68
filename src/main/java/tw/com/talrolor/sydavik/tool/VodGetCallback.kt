/*
 * Handles an OkHttp reply meant to hold a VodResultObject. The body is read in full, stripped of
 * an empty data array, parsed and logged, then passed to the optional completion as Success, or as
 * DataParsingFailed when parsing gives null. onFailure and any thrown exception report
 * NetworkFailed with no content.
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

import tw.com.talrolor.sydavik.gson.vod.VodResultObject

//  VodGetCallback回傳實作

class VodGetCallback(private val completion : ((result: HttpTool.Result, resultContent:Any?)-> Unit)?): Callback{

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val body = response.body ?: return
            body.byteStream().use { stream ->
                val rd = BufferedReader(stream.reader())
                // readText loads the entire body into memory. The inner use closes the reader and
                // the outer use closes the byte stream.
                val html = rd.use { it.readText() }

                //API回傳部分資料為空*修正
                val newResponse = html.replace(",\"data\":[]", "")
                val reMsg = GsonTool.stringToObject<VodResultObject>(newResponse)
                LogTool.printLog("request result", newResponse)

                CoroutineScope(Dispatchers.Main).launch {
                    reMsg?.let { sendResult(HttpTool.Result.Success, it) }
                        ?: sendResult(HttpTool.Result.DataParsingFailed, null)
                }
            }
        } catch (exception: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    /**
     * Every result is posted to Dispatchers.Main whichever thread OkHttp calls back on, and with a
     * null completion nothing is invoked.
     */
    private fun sendResult(result: HttpTool.Result, resultContent: Any?) {
        CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, resultContent) }
    }
}
