/*
 * Receives an OkHttp response, reads its body as UTF-8 text, removes an empty "data" array
 * fragment and parses the rest with GsonTool into an untyped object. Every outcome is sent to the
 * optional completion on the Main dispatcher. Success carries the parsed entry. A transport
 * failure, or an error while reading or parsing, sends NetworkFailed with null.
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
import java.io.InputStreamReader

class RequestToolYtCallback(
    private val completion: ((HttpTool.Result, Any?) -> Unit)?
) : Callback {

    private fun sendResult(result: HttpTool.Result, entry: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, entry)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        val data = try {
            // A null body returns here, so completion is never invoked for that response.
            response.body?.byteStream() ?: return
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
            return
        }

        try {
            data.use {
                val reader = BufferedReader(InputStreamReader(it, Charsets.UTF_8))
                // Drop an empty "data" array before parsing
                val buffer = reader.use { r -> r.readText() }.replace(",\"data\":[]","")

                val entry = GsonTool.stringToObject<Any>(buffer)
                LogTool.printLog("request result", buffer)

                CoroutineScope(Dispatchers.Main).launch { sendResult(HttpTool.Result.Success, entry) }
            }
        } catch (e: Exception) {
            // A parse error also lands here, so callers see NetworkFailed rather than a separate
            // parsing result.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
