/*
 * Processes the GET response for a record detail. The body is read as UTF-8 text, an empty data
 * array is removed, and Gson parses the rest into a TicketEzdingRecordDetailResultObject. The
 * outcome reaches the optional completion handler through sendResult on the main dispatcher.
 * Network errors and stream exceptions produce NetworkFailed, a missing parse result produces
 * DataParsingFailed, and a parsed object produces Success together with that object.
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
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingRecordDetailResultObject

internal class TicketEzdingRecordDetailGetCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) : Callback {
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
                inputStream = gotBody.byteStream()
            } catch (_: Exception) {
                sendResult(HttpTool.Result.NetworkFailed, null)
                return
            }

            inputStream.use {
                // The buffered reader wraps the stream passed into use, and the nested use calls
                // close the reader first and then the stream once reading ends.
                val bReader = BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192)
                val edittedJsonString = bReader.use { lReader -> lReader.readText() }.replace(",\"data\":[]", "")

                try {
                    // If parsing throws, the error message is logged and dataString stays null.
                    // That null is then reported as DataParsingFailed after the raw text has been
                    // logged.
                    dataString = Gson().fromJson(edittedJsonString, object : TypeToken<TicketEzdingRecordDetailResultObject>() {}.type)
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
            // Any exception from reading the stream reaches this catch and reports NetworkFailed.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
