/*
 * Handles the OkHttp reply to a TicketPlus seat request: reads the body as text, strips the exact
 * `,"data":[]` fragment, and parses the rest into TicketSeatResultObject through
 * TicketPlusTypeToken. Each path reports through sendResult, which invokes the optional completion
 * on Dispatchers.Main. The result is Success with the object, DataParsingFailed with null when
 * parsing fails, or NetworkFailed with null when the call or the read fails.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class TicketPlusSeatCallback(
    private val completion: ((HttpTool.Result, Any?) -> Unit)?,
) : Callback {
    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        try {
            // With a null body the method returns and no result is delivered.
            val body = response.body ?: return
            body.byteStream().bufferedReader().use {
                val data = it.readText()
                val str = data.replace(",\"data\":[]", "")
                val resultObject: Any? =
                    try {
                        Gson().fromJson<Any>(str, TicketPlusTypeToken().type)
                    } catch (e: Exception) {
                        LogTool.printErrorLog("GsonTool", e.message ?: "")
                        null
                    }
                LogTool.printLog("request result", str)
                // A failed parse reaches this point as null, so the parse failure never shows up
                // as NetworkFailed.
                CoroutineScope(Dispatchers.Main).launch {
                    if (resultObject != null) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (_: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    /**
     * Unlike in the other callbacks, this method is public, so callers outside the class can also
     * send a result to completion on the main thread; a null completion drops the result.
     */
    fun sendResult(
        result: HttpTool.Result,
        data: Any?,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, data)
        }
    }
}
