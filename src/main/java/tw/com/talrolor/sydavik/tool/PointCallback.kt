/*
 * Reads an OkHttp response body as text, removes an empty data array and parses the rest into a
 * PointResultObject. It then hands Success, DataParsingFailed or NetworkFailed to the optional
 * completion on the main dispatcher. The status code is never checked, so an error body that still
 * parses counts as Success.
 */
package tw.com.talrolor.sydavik.tool

import java.io.IOException

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import tw.com.talrolor.sydavik.gson.point.PointResultObject

class PointCallback(
    private val completion: ((
        result: HttpTool.Result,
        resultObject: Any?
    ) -> Unit)? = null
): Callback {
    private fun sendResult(
        result: HttpTool.Result,
        resultObject: Any?
    ) {
        // onResponse already runs inside a Main coroutine when it calls this, so the completion is
        // posted one dispatch later.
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
            // Reading happens on OkHttp's callback thread; if there is no body, no result is
            // delivered.
            response.body?.byteStream()?.use { byteStream ->
                byteStream.bufferedReader()
                    .use { bufferedReader ->
                        responseString = bufferedReader.readText()

                        // An empty "data" array is dropped before parsing
                        val removeString = ",\"data\":[]"

                        // Every occurrence is removed, including one inside a nested object.
                        responseString = responseString.replace(removeString, "")

                        val resultObject = GsonTool.stringToObject<PointResultObject>(
                            responseString
                        )

                        LogTool.printLog("request result", responseString)

                        CoroutineScope(Dispatchers.Main).launch {
                            resultObject?.let {
                                sendResult(HttpTool.Result.Success, resultObject)
                            }?: kotlin.run {
                                sendResult(HttpTool.Result.DataParsingFailed, null)
                            }
                        }
                    }
            }
        }
        catch (e: Exception) {
            // Exceptions from readText, parsing or logging are reported as NetworkFailed.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
