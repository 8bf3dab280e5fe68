/*
 * Handles an OkHttp reply by decoding the body as UTF-8, removing an empty data array and parsing
 * the text into a DrmResultObject with DrmResultTypeToken. Results reach the optional completion
 * only through sendResult, on the main dispatcher. A failed call or stream error reports
 * NetworkFailed. A Gson error or a null parse reports DataParsingFailed, and success passes the
 * parsed object.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.vod.DrmResultObject

class DrmPostCallback(
    private val completion: ((HttpTool.Result, Any?) -> Unit)?
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A missing body ends the method with no result sent to completion.
        val body = response.body ?: return
        val input = try {
            body.byteStream()
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
            return
        }

        try {
            input.use { stream ->
                val bodyString = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
                    .use { it.readText() }
                // Remove an empty "data" array before parsing
                val formattedBody = bodyString.replace(",\"data\":[]", "")
                // For example, {"ok":1,"data":[]} reaches Gson as {"ok":1}. Gson yields null for
                // empty text. Its exceptions are logged and also turned into null.
                val resultObject: DrmResultObject? = try {
                    Gson().fromJson<DrmResultObject>(formattedBody, DrmResultTypeToken().type)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                    null
                }
                LogTool.printLog("request result", formattedBody)
                // sendResult itself switches to Main, so completion runs one coroutine launch
                // after this block.
                CoroutineScope(Dispatchers.Main).launch {
                    if (resultObject != null) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            // This covers IO errors from readText and from closing the reader or stream.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    internal fun sendResult(result: HttpTool.Result, value: DrmResultObject?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, value)
        }
    }
}
