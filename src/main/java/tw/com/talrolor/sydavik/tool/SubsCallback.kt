/*
 * Handles the reply to the subscription request: the body text is decoded into a SubsResultObject
 * and handed to the completion with Success, or with DataParsingFailed when decoding yields null.
 * Request failures and exceptions thrown while reading or decoding report NetworkFailed, and all
 * results go out on the main dispatcher.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException

class SubsCallback(private val completion:((HttpTool.Result, Any?) -> Unit)?= null) : Callback{
    /**
     * Without a completion the posted coroutine does nothing.
     */
    fun sendResult(result: HttpTool.Result, e: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        var resultObejct: Any? = ""
        // No body means an early return with no report.
        val responseBody = response.body ?: return
        try {
            // Stripping ,"data":[] turns {"code":0,"data":[]} into {"code":0} before decoding.
            responseBody.byteStream().use { stream ->
                /* 讀取請求結果 */
                val responseString = stream.bufferedReader().use(BufferedReader::readText).replace(",\"data\":[]", "")
                /* 解析請求結果 */
                resultObejct = GsonTool.stringToObject<tw.com.talrolor.sydavik.gson.subs.SubsResultObject>(responseString)
                LogTool.printLog("request result", responseString)
                CoroutineScope(Dispatchers.Main).launch {
                    /* 回傳請求結果 */
                    resultObejct?.let {
                        sendResult(
                            HttpTool.Result.Success,
                            it
                        )
                    } ?: sendResult(HttpTool.Result.DataParsingFailed, null)
                }
            }
        }catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
