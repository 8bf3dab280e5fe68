/*
 * Reports the reply to the invite-code request to the completion as a HttpTool.Result, passing the
 * decoded BaseResultObject on success. Failed calls and exceptions while reading or decoding
 * report NetworkFailed, a null decode result reports DataParsingFailed, and each report reaches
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
 * 發送邀請碼到資料庫
 */
class SendInviteCodeCallback (private val completion:((HttpTool.Result, Any?) -> Unit)?= null) : Callback{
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
        // A response without a body ends here and the completion is never called.
        val responseBody = response.body ?: return
        try {
            // use closes the stream even on failure; the literal ,"data":[] is removed before
            // decoding, so {"code":0,"data":[]} becomes {"code":0}.
            responseBody.byteStream().use { stream ->
                /* 讀取請求結果 */
                val responseString = stream.bufferedReader().use(BufferedReader::readText).replace(",\"data\":[]", "")
                /* 解析請求結果 */
                resultObejct = GsonTool.stringToObject<tw.com.talrolor.sydavik.gson.BaseResultObject>(responseString)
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
