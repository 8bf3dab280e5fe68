/*
 * Reads the body of an OkHttp response as UTF-8 JSON, parses it into a TicketEzdingResultObject
 * with Gson, and reports the outcome to an optional completion handler. OkHttp calls either
 * onFailure or onResponse, and both report through sendResult, which runs the handler on the main
 * dispatcher rather than on OkHttp's callback thread. The handler receives NetworkFailed,
 * DataParsingFailed, or Success along with the parsed object.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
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

internal class TicketEzdingGetCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?) : Callback {
    /**
     * Each call creates a fresh coroutine scope on the main dispatcher; when completion is null,
     * the launched block does nothing.
     */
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
            var dataObject: Any? = null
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
                val bReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                // Strips the exact text ,"data":[] so that an empty data array is parsed as if the
                // member were absent. For example, {"code":0,"data":[]} becomes {"code":0}, but
                // {"data":[],"code":0} or ,"data": [] with a space is left unchanged.
                val edittedJsonString = bReader.use { it.readText() }.replace(",\"data\":[]", "")

                try {
                    dataObject = Gson().fromJson(edittedJsonString, tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingResultObject::class.java)
                } catch (error: Exception) {
                    LogTool.printErrorLog("GsonTool", error.message ?: "")
                }

                LogTool.printLog("request result", edittedJsonString)

                CoroutineScope(Dispatchers.Main).launch {
                    if (dataObject !== null) {
                        sendResult(HttpTool.Result.Success, dataObject)
                    }
                    else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (_: Exception) {
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
