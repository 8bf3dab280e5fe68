/*
 * Converts the OkHttp reply to a login request into a HttpTool.Result and a LoginResultObject for
 * the optional completion. The body is read fully and an empty data array is cut out. The text is
 * then parsed, logged and reported on the main dispatcher, and any error thrown on the way,
 * including from reading, reports NetworkFailed.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.member.LoginResultObject

class LoginCallback(
    private val completion: ((HttpTool.Result, Any?) -> Unit)?
): Callback {
    internal fun sendResult(result: HttpTool.Result, resultObject: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, resultObject)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        response.body?.run {
            // If the body stream cannot be opened, NetworkFailed is sent and onResponse returns at
            // once.
            val inputStream = try {
                byteStream()
            } catch (e: Exception) {
                sendResult(HttpTool.Result.NetworkFailed, null)
                return
            }

            try {
                inputStream.use { input ->
                    val txtValue = input.bufferedReader().use { it.readText() }.replace(",\"data\":[]","")
                    val parsingData = GsonTool.stringToObject<LoginResultObject>(
                        txtValue
                    )

                    // The logged text is the one after the data-array removal, not the raw body.
                    LogTool.printLog("request result", txtValue)

                    CoroutineScope(Dispatchers.Main).launch {
                        // Only a null from stringToObject yields DataParsingFailed.
                        if (parsingData != null) {
                            sendResult(HttpTool.Result.Success, parsingData)
                        } else {
                            sendResult(HttpTool.Result.DataParsingFailed, null)
                        }
                    }
                }
            } catch (e: Exception) {
                sendResult(HttpTool.Result.NetworkFailed, null)
            }
        }
    }
}
