/*
 * Turns an OkHttp reply for a ticket preorder record detail into a
 * TicketPlusRecordDetailResultObject and hands the outcome to an optional completion. OkHttp calls
 * onFailure or onResponse on its own thread, and both funnel through sendResult, so whenever
 * completion runs it runs on Dispatchers.Main.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject
import java.io.BufferedReader
import java.io.IOException

/**
 * Completion gets Success with the parsed TicketPlusRecordDetailResultObject, DataParsingFailed
 * when parsing yields null, else NetworkFailed.
 */
class TicketPreorderRecordDetailCallback(private val completion: ((result: HttpTool.Result, resultObject: Any?) -> Unit)?) : Callback {

    /**
     * Each call starts a fresh main-dispatcher coroutine, so completion runs after this call
     * returns and never on the OkHttp thread.
     */
    private fun sendResult(result : HttpTool.Result, resultObject: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, resultObject)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        val responseBody = response.body
        // With a null body nothing is sent, so completion is not called for this response.
        if (responseBody != null) {
            try {
                responseBody.byteStream().use { stream ->
                    // An empty "data" array is dropped before parsing
                    val resultData =
                        stream.bufferedReader().use(BufferedReader::readText)
                            .replace(",\"data\":[]", "")
                    // String.replace removes every exact match, e.g. {"code":0,"data":[]} becomes
                    // {"code":0}; a spaced form such as "data": [] is left as is.
                    val resultObject = GsonTool.translate(
                        resultData,
                        object : TypeToken<TicketPlusRecordDetailResultObject?>() {}.type
                    )
                    LogTool.printLog("request result", resultData)
                    CoroutineScope(Dispatchers.Main).launch {
                        if (resultObject != null) {
                            sendResult(HttpTool.Result.Success, resultObject)
                        } else {
                            sendResult(HttpTool.Result.DataParsingFailed, null)
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any exception thrown while reading, parsing or logging the body is reported as
                // NetworkFailed, not DataParsingFailed.
                sendResult(HttpTool.Result.NetworkFailed, null)
            }
        }
    }
}
