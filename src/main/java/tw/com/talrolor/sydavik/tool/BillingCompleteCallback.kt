/*
 * Handles an HTTP response and reports a Result with a BaseResultObject to an optional completion
 * on the main dispatcher. The body text is parsed by Gson. A null parse result becomes
 * DataParsingFailed, while a failed call or any exception thrown while reading or parsing becomes
 * NetworkFailed. Success and failure both travel through sendResult.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.tool.HttpTool.Result
import tw.com.talrolor.sydavik.gson.BaseResultObject
import java.io.IOException

class BillingCompleteCallback(
    private val completion: ((Result, Any?) -> Unit)?,
): Callback {

    /**
     * Posts to Dispatchers.Main so the caller's completion can work with main-thread state; with a
     * null completion nothing happens.
     */
    private fun sendResult(result: Result, any: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, any)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.body != null) {
            try {
                response.body!!.byteStream().use { inputStream ->
                    inputStream.bufferedReader().use {
                        // An empty "data" array is dropped before parsing
                        val resultStr = it.readText().replace(",\"data\":[]", "")
                        // Parses straight into BaseResultObject; a null here selects
                        // DataParsingFailed below.
                        val resultObject = GsonTool.stringToObject<BaseResultObject>(resultStr)

                        LogTool.printLog("request result", resultStr)

                        CoroutineScope(Dispatchers.Main).launch {
                            if (resultObject != null) {
                                sendResult(Result.Success, resultObject)
                            } else {
                                sendResult(Result.DataParsingFailed, null)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                sendResult(Result.NetworkFailed, null)
            }
        }
    }
}
