/*
 * Wraps an OkHttp request outcome into a nullable completion invoked on the main dispatcher.
 * Transport errors, and exceptions while reading the body, map to NetworkFailed. A body that Gson
 * cannot turn into a BaseResultObject maps to DataParsingFailed. A parsed object is delivered with
 * Success.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tw.com.talrolor.sydavik.gson.BaseResultObject

class ModifyMemberFbIgCallback(
    private val completion: ((HttpTool.Result, BaseResultObject?) -> Unit)?
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendResult(HttpTool.Result.NetworkFailed, null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // The use blocks close both the stream and the reader. As an example, ,"data":[] is
            // removed only as that exact substring, so {"k":2,"data":[]} turns into {"k":2}.
            response.body?.byteStream()?.use { inputStream ->
                // an empty "data" array is stripped before parsing
                val jsonStr = inputStream.bufferedReader().use { it.readText() }
                    .replace(",\"data\":[]", "")
                val listType = object : TypeToken<BaseResultObject>() {}.type
                val data: BaseResultObject? = try {
                    // Gson gives null for an empty body instead of throwing, and that null leads
                    // to DataParsingFailed below.
                    Gson().fromJson<BaseResultObject>(jsonStr, listType)
                } catch (e: Exception) {
                    LogTool.printErrorLog("GsonTool", e.message ?: "")
                    null
                }
                LogTool.printLog("request result", jsonStr)
                CoroutineScope(Dispatchers.Main).launch {
                    if (data != null) {
                        sendResult(HttpTool.Result.Success, data)
                    } else {
                        sendResult(HttpTool.Result.DataParsingFailed, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from reading the body is mapped to NetworkFailed, like a failed call.
            sendResult(HttpTool.Result.NetworkFailed, null)
        }
    }

    /**
     * With a null completion, nothing receives the result.
     */
    private fun sendResult(result: HttpTool.Result, data: BaseResultObject?) {
        CoroutineScope(Dispatchers.Main).launch {
            completion?.invoke(result, data)
        }
    }
}
