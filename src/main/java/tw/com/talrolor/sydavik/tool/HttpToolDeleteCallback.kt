/*
 * Turns the outcome of an OkHttp delete request into one HttpTool.Result and an optional payload
 * for the completion. OkHttp calls onFailure or onResponse on its own worker thread, and both
 * paths end in sendResult, which switches to the main dispatcher, so the completion can touch the
 * UI.
 */
package tw.com.talrolor.sydavik.tool

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 刪除會用到的 callback
 */
class HttpToolDeleteCallback (private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {

    //回傳結果
    private fun sendResult(result: HttpTool.Result, data: Any?) {
        // Each call builds a new scope that no screen owns, so a pending launch is not cancelled
        // with the caller; a null completion makes it a no-op.
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, data)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        //網路連線失敗
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // With a null body this block is skipped and no result is sent; use closes the stream
            // even when reading throws.
            response.body?.byteStream()?.use { stream ->
                val str = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader ->
                    reader.readText()
                }
                // Only the exact text ,"data":[] is removed, e.g. {"code":0,"data":[]} becomes
                // {"code":0}; a space after the colon stops the match.
                val responseStr = str.replace(",\"data\":[]", "")

                val data: Any? = try {
                    //資料型態要到呼叫端展開後才確定，這裡無法解析
                    throw NullPointerException()
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                    null
                }
                //這邊印出回傳的字串
                LogTool.printLog("request result", responseStr)
                CoroutineScope(Dispatchers.Main).launch {
                    if (data != null) {
                        sendResult(HttpTool.Result.Success, data)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            // A read or decode error thrown while draining the body is reported as NetworkFailed,
            // the same as onFailure.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

}
