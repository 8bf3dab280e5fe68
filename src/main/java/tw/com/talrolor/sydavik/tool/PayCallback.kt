/*
 * Hands an OkHttp response to the caller as a result code plus the raw body text, always on the
 * main thread; a transport failure or an exception while reading the body gives NetworkFailed with
 * null text.
 */
package tw.com.talrolor.sydavik.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class PayCallback(private val completion: ((HttpTool.Result, String?) -> Unit)?) : Callback {

    private fun sendResult(result: HttpTool.Result, t: String?) {
        // Each call starts a new main-dispatcher coroutine, so completion runs after this method
        // returns.
        CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, t) }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed,null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // Example: {"code":1,"data":[]} becomes {"code":1}; a missing body becomes an empty
            // string and still reports Success.
            val json = response.body?.string()?.replace(",\"data\":[]", "") ?: ""
            LogTool.printLog("request result", json)
            sendResult(HttpTool.Result.Success,json)
        } catch (e: Exception) {
            sendResult(HttpTool.Result.NetworkFailed,null)
        }
    }
}
