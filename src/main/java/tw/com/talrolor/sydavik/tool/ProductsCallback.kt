/*
 * Adapts OkHttp's Callback to a completion lambda, parsing the response text into an
 * ExclusiveResultObject. An IOException from the transport reports NetworkFailed with null.
 * Otherwise the whole body is read as text, an empty data array is stripped, and the result is
 * parsed with GsonTool and logged. A non-null object yields Success, and a null one yields
 * DataParsingFailed. Every outcome reaches the caller through sendResult on the main dispatcher.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.ExclusiveResultObject

class ProductsCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {
    private fun sendResult(result: HttpTool.Result, resultObject: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, resultObject)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        // When the body is null, nothing is reported and the completion never fires.
        val responseBody = response.body ?: return

        try {
            responseBody.byteStream().use { inputStream ->
                val context = inputStream.bufferedReader().use(BufferedReader::readText)
                // An empty "data" array is stripped before parsing
                val resultObject = context.replace(",\"data\":[]","").let {
                    val typeToken = object: TypeToken<ExclusiveResultObject>() {}
                    // For example, {"status":0,"data":[]} is parsed as {"status":0}, and only that
                    // exact unspaced substring matches.
                    GsonTool.stringToObject<ExclusiveResultObject>(it)
                }

                // The replacement runs again here, so the logged text is the same text that was
                // parsed.
                LogTool.printLog("request result", context.replace(",\"data\":[]",""))

                CoroutineScope(Dispatchers.Main).launch {
                    if (resultObject != null) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        }
        catch (throwable: Exception) {
            // Read or parse exceptions are reported as NetworkFailed, so the caller cannot tell
            // them apart from transport errors.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }
}
