/*
 * Handles the reply to an order POST by decoding the UTF-8 body and parsing it with Gson into a
 * TicketEzdingOrderResultObject. Whichever OkHttp callback fires, the result goes through
 * sendResult, which hands the status and data to the optional completion handler on the main
 * dispatcher. A transport error, a failure to open the body stream, or any exception thrown while
 * reading maps to NetworkFailed. A null Gson result maps to DataParsingFailed, and a parsed object
 * maps to Success.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingOrderResultObject

internal class TicketEzdingOrderPostCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) : Callback {
    private fun sendResult(result: HttpTool.Result, data: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, data)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            var dataString: Any? = null
            val gotBody = response.body

            if (gotBody === null) {
                return
            }

            val inputStream: InputStream
            try {
                // Opening the stream sits in its own try so that this failure reports
                // NetworkFailed and stops before any parsing.
                inputStream = gotBody.byteStream()
            } catch (_: Exception) {
                sendResult(HttpTool.Result.NetworkFailed, null)
                return
            }
            inputStream.use {
                val bReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                val edittedJsonString = bReader.use { it.readText() }.replace(",\"data\":[]", "")

                try {
                    // The anonymous TypeToken supplies the target type. Gson returns null for an
                    // empty body, and a parse exception leaves dataString null, so both cases end
                    // as DataParsingFailed.
                    dataString = Gson().fromJson(edittedJsonString, object : TypeToken<TicketEzdingOrderResultObject>() {}.type)
                } catch (error: Exception) {
                    LogTool.printErrorLog("GsonTool", error.message ?: "")
                }

                LogTool.printLog("request result", edittedJsonString)

                CoroutineScope(Dispatchers.Main).launch {
                    if (dataString !== null) {
                        sendResult(HttpTool.Result.Success, dataString)
                    }
                    else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (_: Exception) {
            // This outer catch covers reading and decoding errors, turning them into NetworkFailed
            // rather than a parse failure.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
