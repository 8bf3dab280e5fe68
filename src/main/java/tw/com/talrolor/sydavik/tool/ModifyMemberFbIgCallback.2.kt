/*
 * Turns the text body of an OkHttp response into a ModifyMemberFbIgResultObject and reports it to
 * the optional completion on the main dispatcher. onFailure and any exception thrown while reading
 * or parsing give NetworkFailed. A null parse gives DataParsingFailed, and any other result gives
 * Success, whatever the HTTP status.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ModifyMemberFbIgCallback(
    private val completion: ((
        result: HttpTool.Result,
        resultObject: Any?
    ) -> Unit)? = null
): Callback {
    private fun sendResult(
        result: HttpTool.Result,
        resultObject: Any?
    ) {
        // A fresh coroutine on Dispatchers.Main moves the completion off OkHttp's callback thread;
        // with a null completion it does nothing.
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, resultObject)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        var responseString: String

        try {
            // If the body is null, this block is skipped and completion is never called.
            response.body?.byteStream()?.use { byteStream ->
                byteStream.bufferedReader()
                    .use { bufferedReader ->
                        responseString = bufferedReader.readText()

                        // An empty "data" array is dropped before parsing
                        val removeString = ",\"data\":[]"

                        // Only this exact text is cut, so {"code":1,"data":[]} becomes {"code":1},
                        // but "data": [] with a space stays.
                        responseString = responseString.replace(removeString, "")

                        val resultObject = GsonTool.parseObject<ModifyMemberFbIgResultObject>(
                            responseString,
                            ModifyMemberFbIgTypeToken().type
                        )

                        LogTool.printLog("request result", responseString)

                        CoroutineScope(Dispatchers.Main).launch {
                            if(resultObject == null) {
                                sendResult(HttpTool.Result.DataParsingFailed, null)
                            }
                            else {
                                sendResult(HttpTool.Result.Success, resultObject)
                            }
                        }
                    }
            }
        }
        catch (e: Exception) {
            // Read and parse errors end up here too and are reported as NetworkFailed.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
