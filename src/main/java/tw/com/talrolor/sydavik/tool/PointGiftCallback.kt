/*
 * Parses a gift reply body as a PointGiftObject, unlike the other point callbacks, and passes it
 * with a HttpTool.Result status to the optional completion lambda. OkHttp calls onFailure or
 * onResponse off the main thread, and every report passes through sendResult, which launches on
 * Dispatchers.Main. An error in the transport or while reading the body gives NetworkFailed. An
 * unparsable or empty body gives DataParsingFailed, and a parsed object gives Success.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.point.PointGiftObject

/**
 * Parses the point gift response and reports the result on the main thread.
 */
class PointGiftCallback(private val completion: ((HttpTool.Result, Any?) -> Unit)?): Callback {

    /**
     * A fresh Main-dispatcher scope is created per call, and a null completion means nothing is
     * invoked.
     */
    private fun sendResult(result: HttpTool.Result, any: Any?) {
        CoroutineScope(Dispatchers.Main).launch { completion?.invoke(result, any) }
    }

    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        var resultObj: Any? = null
        response.body?.let {
            try {
                it.byteStream().use { stream ->
                    // an empty "data" array is stripped before parsing
                    val responseS = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8 * 1024).use { br ->
                        br.readText()
                    }.replace(",\"data\":[]", "")
                    // For example, {"code":0,"data":[]} turns into {"code":0} before Gson sees it;
                    // "data": [] written with a space is left in place.
                    try {
                        val itemType = object: TypeToken<PointGiftObject>(){}.type
                        resultObj = Gson().fromJson(responseS, itemType)
                    } catch (exception: Exception) {
                        LogTool.printErrorLog("GsonTool", exception.message ?: "")
                    }
                    LogTool.printLog("request result", responseS)
                    CoroutineScope(Dispatchers.Main).launch {
                        // resultObj is null here when Gson threw, which is logged above, or when
                        // the body text was empty.
                        if (resultObj != null) {
                            sendResult(HttpTool.Result.Success, resultObj)
                        } else {
                            sendResult(HttpTool.Result.DataParsingFailed, null)
                        }
                    }
                }
            } catch (exception: Exception) {
                sendResult(HttpTool.Result.NetworkFailed, null)
                return
            }
        }
    }
}
