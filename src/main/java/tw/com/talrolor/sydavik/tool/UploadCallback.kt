/*
 * Turns an OkHttp upload response into an UploadResponseData and reports it to the completion
 * lambda on the main thread. An IO failure or an exception while reading gives NetworkFailed, a
 * body that fails to parse or parses to null gives StatusFailed, and a parsed body gives Success.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UploadCallback(private val completion: (HttpTool.Result, UploadResponseData?) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.body?.byteStream()?.use {
                // an empty "data" array is dropped before parsing
                val s = it.bufferedReader().use { reader -> reader.readText() }.replace(",\"data\":[]", "")
                // Parse errors are logged and become null here, so they reach completion as
                // StatusFailed rather than NetworkFailed.
                val uploadResponseData: UploadResponseData? = try {
                    Gson().fromJson<UploadResponseData>(s, object : TypeToken<UploadResponseData>() {}.type)
                } catch (exception: Exception) {
                    LogTool.printErrorLog("GsonTool", exception.message ?: "")
                    null
                }
                LogTool.printLog("request result", s)
                // OkHttp calls back on a background thread, so completion is moved to the main
                // dispatcher, letting callers touch views.
                CoroutineScope(Dispatchers.Main).launch {
                    if (uploadResponseData != null) {
                        completion(HttpTool.Result.Success, uploadResponseData)
                    } else {
                        completion(HttpTool.Result.StatusFailed, null)
                    }
                }
            }
        } catch (exception: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    private fun sendResult(
        result: HttpTool.Result,
        uploadResponseData: UploadResponseData?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            completion(result, uploadResponseData)
        }
    }
}
