/*
 * Reads an OkHttp response body in full, cuts an empty data array, logs the text and parses it
 * into a PhoneVerifyResultObject through GsonTool.stringToObject. The outcome goes to the optional
 * completion on the main dispatcher. A non-null object yields Success and null yields
 * DataParsingFailed, while a transport failure or any thrown exception yields NetworkFailed.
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

import tw.com.talrolor.sydavik.gson.PhoneVerifyResultObject

class PhoneVerifyCallback(
    private val completion: ((
        result: HttpTool.Result,
        resultObject: Any?
    ) -> Unit)? = null
): Callback {
    private fun sendResult(
        result: HttpTool.Result,
        resultObject: Any?
    ) {
        // Every report launches its own coroutine, and the completion may be null.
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
            // use closes the stream and the reader even when parsing throws; a null body reports
            // nothing at all.
            response.body?.byteStream()?.use { byteStream ->
                byteStream.bufferedReader()
                    .use { bufferedReader ->
                        responseString = bufferedReader.readText()

                        // An empty "data" array is dropped before parsing
                        val removeString = ",\"data\":[]"

                        // A data array that opens the object, as in {"data":[],"code":1}, has no
                        // leading comma and is kept.
                        responseString = responseString.replace(removeString, "")

                        val resultObject =
                            GsonTool.stringToObject<PhoneVerifyResultObject>(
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
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
