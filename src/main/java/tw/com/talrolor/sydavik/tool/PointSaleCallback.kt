/*
 * Handles the OkHttp reply to the pointSale request. It decodes the body stream as UTF-8, strips
 * an empty data array, converts the text to a PointSaleResultObject through
 * GsonTool.stringToObject and passes the outcome to completion on the main dispatcher. A failed
 * call or any exception reports NetworkFailed, and a null conversion result reports
 * DataParsingFailed. Every result except a missing body reaches completion through sendResult.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleResultObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * pointSale 請求的回呼
 *
 * @property completion 執行方法
 */
internal class PointSaleCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) :
    Callback {

    /**
     * 依請求結果回傳
     *
     * @param result 請求結果
     * @param data 資料
     */
    fun sendResult(result: HttpTool.Result, data: Any?) {
        // Each call launches its own main-dispatcher coroutine, so the completion runs on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, data)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A missing body ends the method silently, and completion is never invoked.
        val responseBody = response.body ?: return
        val inputStream = try {
            responseBody.byteStream()
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
            return
        }
        try {
            // use closes the stream even if readText or parsing throws.
            inputStream.use { stream ->
                val text = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8 * 1024).use {
                    it.readText()
                }
                // 移除空的 data 陣列後再解析
                val jsonString = text.replace(",\"data\":[]", "")
                // The input has ',"data":[]' removed only as that exact text:
                // {"msg":"ok","data":[]} becomes {"msg":"ok"}, while a spaced ', "data": []' stays
                // in.
                val dataObject = GsonTool.stringToObject<PointSaleResultObject>(jsonString)
                LogTool.printLog("request result", jsonString)
                CoroutineScope(Dispatchers.Main).launch {
                    dataObject?.also { data ->
                        sendResult(HttpTool.Result.Success, data)
                    } ?: run {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in reading or converting is reported as NetworkFailed.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
