/*
 * Parses a response into McardFuBaoResultObject through the same steps as the other callbacks:
 * UTF-8 read, removal of an empty data array, Gson parse, log, then a main-dispatcher hand-off to
 * the optional completion.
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
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoResultObject

class McardFuBaoCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {
    fun sendResult(result: HttpTool.Result, value: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, value)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Transport errors such as a timeout or refused connection arrive here rather than in
        // onResponse.
        sendResult(HttpTool.Result.NetworkFailed, null)
    }
    
    override fun onResponse(call: Call, response: Response) {
        try {
            response.body?.byteStream()?.use { inputStream ->
                var resultStr = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { bufferedReader ->
                    bufferedReader.readText()
                }
                // Only the exact text ,"data":[] is removed, so a body like {"data":[]} with no
                // preceding comma is parsed unchanged.
                resultStr = resultStr.replace(",\"data\":[]", "")
                val result: McardFuBaoResultObject? = GsonTool.stringToObject<McardFuBaoResultObject>(resultStr)
                LogTool.printLog("request result", resultStr)

                // This launch only hops to Main before sendResult, which launches again, so
                // completion runs in a later main-thread dispatch.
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
