/*
 * Turns the OkHttp reply to the registration request into a HttpTool.Result and an optional parsed
 * BaseResultObject for the caller's completion. Transport failures and exceptions while reading
 * report NetworkFailed, a null parse result reports DataParsingFailed, and every report reaches
 * the completion through the main dispatcher.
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

/**
 * 註冊資料庫
 */
class RegisterCallback (private val completion:((HttpTool.Result, Any?) -> Unit)?= null) : Callback{
    /**
     * Posts the result to Dispatchers.Main whatever thread calls it; with no completion given,
     * nothing is delivered.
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
        // A response without a body returns here and the completion is never called.
        val responseBody = response.body ?: return
        try {
            // Before parsing, the literal text ,"data":[] is removed, so {"code":0,"data":[]} is
            // parsed as {"code":0}; use closes the stream even when reading or parsing throws, and
            // the catch then reports NetworkFailed.
            responseBody.byteStream().use { stream ->
                /* 讀取請求結果 */
                val responseString = stream.bufferedReader().use(BufferedReader::readText).replace(",\"data\":[]", "")
                /* 解析請求結果 */
                resultObejct = GsonTool.parseToObject(responseString, RegisterResultType().type){ errorMsg ->
                    LogTool.printErrorLog("GsonTool", errorMsg)
                    null
                }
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
