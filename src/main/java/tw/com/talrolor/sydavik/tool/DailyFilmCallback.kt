/*
 * Handles an OkHttp reply for daily film data. The body text is cleaned, parsed into a
 * DailyFilmResultObject and reported to an optional completion on the main thread. I/O failures
 * and exceptions both map to NetworkFailed, and a null parse maps to DataParsingFailed.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.dailyFilm.DailyFilmResultObject
import java.io.IOException

class DailyFilmCallback(private val completion: ((result: HttpTool.Result, collect: DailyFilmResultObject?) -> Unit)?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        response.body?.let { body ->
            try {
                // The whole body is read into memory, and the use block closes the reader even if
                // reading throws.
                val jsonStr = body.byteStream().bufferedReader().use {  it.readText() }.replace(",\"data\":[]", "")  // drop an empty "data" array before parsing
                val resultObject: DailyFilmResultObject? = GsonTool.stringToObject(jsonStr)
                LogTool.printLog("request result", jsonStr)

                CoroutineScope(Dispatchers.Main).launch {
                    if (null != resultObject) {
                        sendResult(HttpTool.Result.Success, resultObject)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            } catch (e: Exception) {
                // Reading or parsing errors are reported as NetworkFailed, the same as a failed
                // connection.
                sendResult(HttpTool.Result.NetworkFailed, null)
            }
        }
    }

    private fun sendResult(result: HttpTool.Result, resultObject: DailyFilmResultObject?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, resultObject)
        }
    }
}
